/*
 * Checks runtime permissions against the application context and reports whether any requested one
 * is denied.
 */
package com.dorromex.shipper.utils;

import android.content.pm.PackageManager;

import com.dorromex.shipper.base.MyApplication;

/**
 * 权限检查
 */
public class PermissionUtils {

    private static final PermissionUtils INSTANCE = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 缺少其中任一权限时返回 true
     */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission; with no arguments the loop never runs and false is
        // returned.
        for (String permission : permissions) {
            if (MyApplication.getInstances().checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
