/*
 * Stores and reads values in one private SharedPreferences file, always as strings.
 */
package com.dorromex.shipper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写（字符串值）
 */
public class SPUtils {

    private static final String FILE_NAME = "shipper_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        // Every value is saved as its String.valueOf text, so a null becomes the text null, and
        // get hands back a String rather than the original type.
        sp(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return sp(context).getString(key, String.valueOf(defaultObject));
    }

    /**
     * Removes every key in this preferences file.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
