package com.dorromex.shipper.models;

/**
 * 账户信息（common/config 的另一种解析）
 */
public class AccountDetailInfoModel {
}
