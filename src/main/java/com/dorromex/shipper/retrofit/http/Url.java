/*
 * Chooses server base URLs by build type: getUrl returns the test or release API base, and
 * getAlctBase returns the staging or production base for the second service.
 */
package com.dorromex.shipper.retrofit.http;

import com.dorromex.shipper.base.MyApplication;

public class Url {
    public static final String BASE_TEST_URL = "http://shipper.test.example/";//接口测试
    public static final String BASE_RELEASE_URL = "https://shipper.release.example/";//正式版 https

    /**
     * Stays empty until getAlctBase runs, which rewrites it on every call.
     */
    public static String ALCT_BASE = "";

    public static String getUrl() {
        if (MyApplication.isApkInDebug()) {
            return Url.BASE_TEST_URL;
        } else {
            return Url.BASE_RELEASE_URL;
        }
    }

    public static String getAlctBase() {
        if (MyApplication.isApkInDebug()) {
            ALCT_BASE = "https://oapi-staging.alct56.com";
        } else {
            ALCT_BASE = "https://oapi.alct56.com";
        }
        return ALCT_BASE;
    }
}
