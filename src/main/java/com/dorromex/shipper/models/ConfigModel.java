/*
 * Holds default configuration strings, namely a service hotline and the addresses of the user
 * agreement and privacy policy pages, behind plain getters and setters.
 */
package com.dorromex.shipper.models;

/**
 * 默认配置项
 */

public class ConfigModel {
    /**
     * Each field stays null until its setter is called.
     */
    private String server_mobile;//服务热线
    private String user_agreement_url;//用户协议
    private String privacy_url;//隐私政策

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public void setUser_agreement_url(String user_agreement_url) {
        this.user_agreement_url = user_agreement_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getServer_mobile() {
        return server_mobile;
    }

    public void setServer_mobile(String server_mobile) {
        this.server_mobile = server_mobile;
    }
}
