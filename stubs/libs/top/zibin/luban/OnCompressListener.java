// Stand-in for the Luban 1.x library (not the real one), written for this app's calls only.
package top.zibin.luban;

import java.io.File;

/** onStart once, then onSuccess per file (or onError for a file that failed). */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
