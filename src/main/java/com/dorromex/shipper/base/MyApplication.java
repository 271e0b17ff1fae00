/*
 * Application entry that keeps itself in a static field, builds Hawk storage at startup, and
 * leaves push, share and verification SDK setup to initAll(). getToken reads the saved token,
 * which MapUtils adds to the common parameters of each request.
 */
package com.dorromex.shipper.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.orhanobut.hawk.Hawk;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：Hawk 在启动时初始化（闪屏读取配置前就要用），
 * 推送、分享与一键登录等三方 SDK 在用户同意隐私政策后由 initAll() 初始化。
 */
public class MyApplication extends Application {

    /**
     * Stays null until onCreate runs; getInstances and isApkInDebug depend on it.
     */
    private static MyApplication instance;

    public static MyApplication getInstances() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }

    public static boolean isApkInDebug() {
        // Tests the installed package's debuggable flag rather than a build-time constant.
        return (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 登录令牌，未登录时为空字符串
     */
    public String getToken() {
        String token = Hawk.get("token");
        // A missing token becomes an empty string, so callers never get null.
        return token == null ? "" : token;
    }

    /**
     * 同意隐私政策后再初始化三方 SDK
     */
    public void initAll() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JShareInterface.init(this);
        JVerificationInterface.init(this);
    }
}
