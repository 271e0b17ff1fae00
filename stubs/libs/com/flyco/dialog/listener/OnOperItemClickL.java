// Stand-in for the FlycoDialog library (not the real one), written for this app's calls only.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/** Tap on an action sheet item. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
