/*
 * Thin wrappers over android.util.Log at debug and warning level, passing the tag and message
 * through unchanged.
 */
package com.dorromex.shipper.retrofit.util;

import android.util.Log;

/**
 * 推送等模块的日志
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
