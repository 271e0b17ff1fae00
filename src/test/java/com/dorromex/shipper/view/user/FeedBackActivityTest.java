package com.dorromex.shipper.view.user;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import static com.dorromex.shipper.view.home.HomeFragmentTest.row;
import static com.dorromex.shipper.view.home.HomeFragmentTest.rv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends AppTestBase {

    static void png(File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static FeedBackActivity open() {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(FeedBackActivity.class);
    }

    /** Taps the add control and the picture sheet's item (0 camera, 1 album). */
    static void sheet(FeedBackActivity a, int item) {
        a.findViewById(R.id.suggest_iv).performClick();
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        items.performItemClick(items.getChildAt(item), item, item);
    }

    static ListView find(View v) {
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

    static void album(FeedBackActivity a, int shown) {
        png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png"));
        sheet(a, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        row(a.easyrecycleview, shown - 1);
    }

    /** A photo comes back from the camera (request 19001) into RxGalleryFinalApi.fileImagePath. */
    static void camera(FeedBackActivity a, int shown) {
        RxGalleryFinalApi.fileImagePath = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_1.jpg");
        png(RxGalleryFinalApi.fileImagePath);
        a.onActivityResult(19001, Activity.RESULT_OK, null);
        row(a.easyrecycleview, shown - 1);
    }

    @Test
    public void feedbackWithImageIsStored() {
        FeedBackActivity a = open();
        album(a, 1);
        a.suggestEt.setText("希望增加导出功能");
        a.tvSubmit.performClick();
        waitForToast("反馈成功");
        assertTrue(a.isFinishing());
        Map<String, String> f = server.feedback().get(0);
        assertEquals("希望增加导出功能", f.get("content"));
        assertEquals(server.baseUrl() + "upload/user_1.png", f.get("image_path"));
    }

    @Test
    public void emptyTextIsRefusedAndRemovingAnImageDropsItsPath() {
        FeedBackActivity a = open();
        camera(a, 1);
        album(a, 2);
        a.tvSubmit.performClick();
        waitForToast("请输入内容");
        row(a.easyrecycleview, 0).findViewById(R.id.tvDelete).performClick();
        waitFor("one image", () -> rv(a.easyrecycleview).getAdapter().getItemCount() == 1);
        a.suggestEt.setText("图片只留一张");
        a.tvSubmit.performClick();
        waitForToast("反馈成功");
        assertEquals(1, server.feedback().size());
        assertEquals(server.baseUrl() + "upload/user_2.png", server.feedback().get(0).get("image_path"));
    }
}
