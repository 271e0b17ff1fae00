// Stand-in for the RxGalleryFinal library (not the real one), written for this app's calls only.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Camera: starts the system capture intent writing to a new file under the app's pictures dir, handed out as a
 * content:// URI of the app's FileProvider (authority &lt;package&gt;.fileprovider) with write permission granted
 * (request code 19001); the activity handles the result and reads {@link #fileImagePath}.
 */
public class RxGalleryFinalApi {
    /** The file the last camera capture writes to. */
    public static File fileImagePath;

    public static void openZKCamera(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getCacheDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        fileImagePath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", fileImagePath));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 19001);
    }
}
