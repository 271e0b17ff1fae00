/*
 * Holds the signed-in user's profile and session token as String fields. ApiService's login,
 * bind_phone, user_info, jverify, sms_login and third_login each return lists of it. It implements
 * Serializable, so standard Java serialization writes out every field, the token included.
 */
package com.dorromex.shipper.models;

import java.io.Serializable;

public class UserModel implements Serializable {
    private String profile_photos;
    private String company_name;
    private String phone;
    /**
     * The three insurance flags are text, and this class gives them no meaning; callers decide
     * what each value signals.
     */
    private String driver_insure_force_status;
    private String driver_insure_use_status;
    private String goods_insure_force_status;
    /**
     * token is a plain field; it is stored here and never checked or expired.
     */
    private String token;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDriver_insure_force_status() {
        return driver_insure_force_status;
    }

    public void setDriver_insure_force_status(String driver_insure_force_status) {
        this.driver_insure_force_status = driver_insure_force_status;
    }

    public String getDriver_insure_use_status() {
        return driver_insure_use_status;
    }

    public void setDriver_insure_use_status(String driver_insure_use_status) {
        this.driver_insure_use_status = driver_insure_use_status;
    }

    public String getGoods_insure_force_status() {
        return goods_insure_force_status;
    }

    public void setGoods_insure_force_status(String goods_insure_force_status) {
        this.goods_insure_force_status = goods_insure_force_status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public void setProfile_photos(String profile_photos) {
        this.profile_photos = profile_photos;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
