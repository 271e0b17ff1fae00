/*
 * Holds the path the server returns after an upload.
 */
package com.dorromex.shipper.models;

/**
 * 上传结果
 */
public class UploadModel {
    private String path;

    public String getPath() {
        return path;
    }
}
