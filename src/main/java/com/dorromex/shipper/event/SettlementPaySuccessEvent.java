package com.dorromex.shipper.event;

/**
 * 批量结算完成
 */
public class SettlementPaySuccessEvent {
}
