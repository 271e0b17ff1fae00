package com.dorromex.shipper.event;

/**
 * 编辑运单成功
 */
public class EditOrderSuccessEvent {
}
