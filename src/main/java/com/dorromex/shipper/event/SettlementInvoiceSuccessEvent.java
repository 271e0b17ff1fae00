package com.dorromex.shipper.event;

/**
 * 批量申请开票完成
 */
public class SettlementInvoiceSuccessEvent {
}
