/*
 * Shared constants: the intent key and two values that pick the login mode, and the labels for
 * choosing a picture source.
 */
package com.dorromex.shipper.utils;

/**
 * 常量
 */
public class Constant {

    /**
     * 登录页的登录方式（Intent 参数名）
     */
    public static final String LOGIN_TYPE = "login_type";
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_ACCOUNT = 2;

    /**
     * 选择图片的方式：0 拍照，1 相册
     */
    public static final String[] picItems = {"拍照", "从相册选择"};
}
