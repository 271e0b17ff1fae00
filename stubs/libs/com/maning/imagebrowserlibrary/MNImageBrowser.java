// Stand-in for the MNImageBrowser library (not the real one), written for this app's calls only.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Shows one image full screen; a tap closes it. */
public class MNImageBrowser {

    /** Shows urls[position] (loaded with Glide); the source view is not used. */
    public static void showImageBrowser(Context context, View view, int position, ArrayList<String> urls) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        if (position >= 0 && position < urls.size()) {
            Glide.with(context).load(urls.get(position)).into(image);
        }
        dialog.show();
    }
}
