// Stand-in for the RxGalleryFinal library (not the real one), written for this app's calls only.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plain image picker: a dialog lists the jpg/jpeg/png files under the public Pictures and DCIM
 * folders (newest first); tapping one hands it to the subscriber. No cropping.
 */
public class RxGalleryFinal {
    private static final int MAX_DEPTH = 3;
    private final Activity activity;
    private RxBusResultDisposable<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinal with(Activity activity) {
        return new RxGalleryFinal(activity);
    }

    public RxGalleryFinal image() {
        return this;
    }

    /** Cropping is not offered by this stand-in. */
    public RxGalleryFinal crop(boolean crop) {
        return this;
    }

    /** The list shows file names, so no image loader is used. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /**
     * Builds the list by walking the Pictures and DCIM folders, up to three levels down, and shows
     * file names in a dialog on the calling activity. RxGalleryFinal instead opens its own picker
     * activity with thumbnails.
     */
    public void openGallery() {
        final List<File> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0, images);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0, images);
        if (images.isEmpty()) {
            Toast.makeText(activity, "没有找到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = images.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(names, (dialog, which) -> {
                    List<MediaBean> result = new ArrayList<>();
                    result.add(new MediaBean(images.get(which).getPath()));
                    if (subscriber != null) {
                        subscriber.onNext(new ImageMultipleResultEvent(result));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void collect(File dir, int depth, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory() && depth < MAX_DEPTH) {
                collect(child, depth + 1, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(child);
            }
        }
    }
}
