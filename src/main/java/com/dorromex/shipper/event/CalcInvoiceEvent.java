package com.dorromex.shipper.event;

/**
 * 开票勾选变化，重新计算合计
 */
public class CalcInvoiceEvent {
}
