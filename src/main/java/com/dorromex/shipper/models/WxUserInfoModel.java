/*
 * Keeps only unionid from the authorization response; Gson ignores other keys.
 */
package com.dorromex.shipper.models;

/**
 * 微信授权返回的用户信息
 */
public class WxUserInfoModel {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
