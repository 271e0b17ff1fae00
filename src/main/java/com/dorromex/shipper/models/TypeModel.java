/*
 * Id and title pair, Serializable so it can travel in Intent extras.
 */
package com.dorromex.shipper.models;

import java.io.Serializable;

/**
 * 类型（客户类型、货物类型、司机保险）
 */
public class TypeModel implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
