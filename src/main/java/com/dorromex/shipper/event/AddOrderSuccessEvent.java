package com.dorromex.shipper.event;

/**
 * 新增运单成功
 */
public class AddOrderSuccessEvent {
}
