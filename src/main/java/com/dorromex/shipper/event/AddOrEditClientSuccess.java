package com.dorromex.shipper.event;

/**
 * 新增或编辑客户成功
 */
public class AddOrEditClientSuccess {
}
