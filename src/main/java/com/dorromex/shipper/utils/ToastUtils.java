/*
 * Shows short toasts with the application context, so callers need no activity and the toast is
 * not tied to one.
 */
package com.dorromex.shipper.utils;

import android.widget.Toast;

import com.dorromex.shipper.base.MyApplication;

/**
 * 全局 Toast
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void toastShow(String msg) {
        Toast.makeText(MyApplication.getInstances(), msg, Toast.LENGTH_SHORT).show();
    }
}
