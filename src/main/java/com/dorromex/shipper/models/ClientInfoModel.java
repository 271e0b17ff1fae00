/*
 * Id and display name pair, Serializable so it can travel in Intent or Bundle extras.
 */
package com.dorromex.shipper.models;

import java.io.Serializable;

/**
 * 抄送相关人（装卸货方）
 */
public class ClientInfoModel implements Serializable {
    private String id;
    private String showname;

    public ClientInfoModel(String id, String showname) {
        this.id = id;
        this.showname = showname;
    }

    public String getId() {
        return id;
    }

    public String getShowname() {
        return showname;
    }
}
