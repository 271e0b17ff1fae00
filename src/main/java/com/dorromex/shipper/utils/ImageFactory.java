/*
 * Encodes a bitmap as JPEG, lowering quality in steps of 10 from 100 while the output is over 200
 * KB, and writes the final bytes to a timestamp-named file in the application cache directory.
 */
package com.dorromex.shipper.utils;

import android.graphics.Bitmap;

import com.dorromex.shipper.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：JPEG 质量逐步降低，直到小于约 200 KB，写入应用缓存目录。
 */
public class ImageFactory {

    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality never goes below 10, so the loop makes at most ten encodes (100, 90, … 10) and
        // the last one may still be over 200 KB.
        while (out.size() > 200 * 1024 && quality > 10) {
            // reset drops the previous attempt so only the latest encoding is kept and written.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(MyApplication.getInstances().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
