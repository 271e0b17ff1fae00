/*
 * Tests the feedback screen with real image files. It adds one photo through the camera path and
 * one through the album, refuses to submit with empty text, deletes the first image, then submits.
 * The test server must record the text and the one remaining image, and that image must be served
 * at under half the size of the picked file. The public helpers that fake a camera, an album file
 * and a served file are shared with other tests.
 */
package com.dorromex.shipper.view.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import static com.dorromex.shipper.view.home.HomeFragmentTest.row;
import static com.dorromex.shipper.view.home.HomeFragmentTest.rv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets Bitmap.compress write a real JPEG, which the size checks rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackActivityTest extends AppTestBase {

    /** A photo as a phone takes it: a 1600×1200 JPEG of over 1 MB, too big for Luban to skip. */
    public static void photo(OutputStream out) throws IOException {
        // 1600 × 1200 = 1,920,000 pixels.
        int[] pixels = new int[1600 * 1200];
        // A fixed seed gives the same bytes on every run.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // Forces full alpha on a random 24-bit colour. Noise like this compresses poorly,
            // which keeps the JPEG large.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        // Try-with-resources closes the caller's stream, so callers pass a fresh stream and do not
        // close it themselves.
        try (OutputStream o = out) {
            Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 85, o);
        }
    }

    /** A photo in the public Pictures folder, where the album looks. */
    public static File albumPhoto(String name) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // Creates the Pictures folder, which may not exist yet in fresh test storage.
        file.getParentFile().mkdirs();
        photo(new FileOutputStream(file));
        return file;
    }

    /** Plays the camera app: writes a photo to the output the capture intent hands out and answers RESULT_OK. */
    public static File takePhoto(Activity a, Intent capture) throws IOException {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target must be a content URI, which is then written through the content
        // resolver.
        assertEquals("content", output.getScheme());
        photo(app().getContentResolver().openOutputStream(output));
        // Hands RESULT_OK back to the activity as if the camera app had returned.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        return RxGalleryFinalApi.fileImagePath;
    }

    /** Size of a file the replacement server serves. */
    public static long served(String url) throws IOException {
        // Fetches the URL over HTTP and counts the whole body.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        }
    }

    /** Taps the add control and the picture sheet's item (0 camera, 1 album). */
    static void sheet(FeedBackActivity a, int item) {
        a.findViewById(R.id.suggest_iv).performClick();
        // The picture sheet is the latest dialog, and its list is found by walking that dialog's
        // view tree.
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The child view, position and id all use the same index.
        items.performItemClick(items.getChildAt(item), item, item);
    }

    static ListView find(View v) {
        // Depth-first and pre-order, so the first ListView found wins. It gives null when the tree
        // holds none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    static void thumbnail(FeedBackActivity a, int i) {
        // A drawable in row i's image view means that image has loaded into the list.
        waitFor("thumbnail " + i, () -> ((ImageView) row(a.easyrecycleview, i).findViewById(R.id.ivImage)).getDrawable() != null);
    }

    @Test
    public void feedbackWithPhotosRefusesEmptyTextAndSendsTheRemainingImage() throws IOException {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedBackActivity a = launch(FeedBackActivity.class);
        Rect shown = new Rect();
        // The add control must be fully visible horizontally, or tapping it would not reflect what
        // a user can reach.
        assertTrue("add control on screen", a.suggestIv.getGlobalVisibleRect(shown) && shown.width() == a.suggestIv.getWidth());
        sheet(a, 0);
        takePhoto(a, shadowOf(a).getNextStartedActivityForResult().intent);
        thumbnail(a, 0);
        // Written before the album opens, since the gallery scans the folders only when it opens.
        File picked = albumPhoto("a.jpg");
        sheet(a, 1);
        // Item 0 is the newest file, and a.jpg was written last.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        thumbnail(a, 1);
        a.tvSubmit.performClick();
        // The text is still empty, so submit is refused even with two images attached.
        waitForToast("请输入内容");
        // Deletes the camera photo in row 0, leaving only the album photo.
        row(a.easyrecycleview, 0).findViewById(R.id.tvDelete).performClick();
        waitFor("one image", () -> rv(a.easyrecycleview).getAdapter().getItemCount() == 1);
        a.suggestEt.setText("图片只留一张");
        a.tvSubmit.performClick();
        waitForToast("反馈成功");
        assertTrue(a.isFinishing());
        // The first feedback the test server recorded.
        Map<String, String> f = server.feedback().get(0);
        assertEquals("图片只留一张", f.get("content"));
        assertEquals(server.baseUrl() + "upload/user_2.jpg", f.get("image_path"));
        // Proves the upload was compressed: the served file is under half the size of the picked
        // photo.
        assertTrue("compressed", served(f.get("image_path")) < picked.length() / 2);
    }
}
