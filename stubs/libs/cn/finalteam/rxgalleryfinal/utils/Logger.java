// Stand-in for the RxGalleryFinal library (not the real one), written for this app's calls only.
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

/** Info logging under the tag "RxGalleryFinal". */
public class Logger {

    public static void i(String message) {
        Log.i("RxGalleryFinal", message);
    }
}
