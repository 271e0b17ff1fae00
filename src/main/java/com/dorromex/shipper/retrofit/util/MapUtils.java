/*
 * Builds the common request parameters from the saved token, either as a map for plain calls or as
 * multipart form parts.
 */
package com.dorromex.shipper.retrofit.util;

import com.dorromex.shipper.base.MyApplication;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 请求公共参数：登录后带上 token
 */
public class MapUtils {

    public static Map<String, String> createMap() {
        Map<String, String> map = new HashMap<>();
        // The key is always present; the value is empty when no token is saved.
        map.put("token", MyApplication.getInstances().getToken());
        return map;
    }

    public static MultipartBody.Builder formSign(MultipartBody.Builder builder) {
        // Copies each common entry into the given builder and returns that same builder for
        // chaining.
        for (Map.Entry<String, String> entry : createMap().entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder;
    }
}
