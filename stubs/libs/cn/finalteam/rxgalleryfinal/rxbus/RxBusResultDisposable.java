// Stand-in for the RxGalleryFinal library (not the real one), written for this app's calls only.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/** Receives a picker result in onEvent; an exception thrown there is logged. */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "onEvent failed", e);
        }
    }
}
