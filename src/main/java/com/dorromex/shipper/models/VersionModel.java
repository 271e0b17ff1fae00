package com.dorromex.shipper.models;

/**
 * 版本信息
 */
public class VersionModel {
}
