/*
 * Writes error-level messages to the Android log through one shared instance.
 */
package com.dorromex.shipper.utils;

import android.util.Log;

/**
 * 网络请求错误日志
 */
public class LogUtils {

    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
