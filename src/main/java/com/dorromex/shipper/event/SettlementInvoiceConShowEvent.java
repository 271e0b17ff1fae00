/*
 * Carries the formatted total for the selected invoice rows as a single string.
 */
package com.dorromex.shipper.event;

/**
 * 开票选中合计
 */
public class SettlementInvoiceConShowEvent {
    private String total;

    public SettlementInvoiceConShowEvent(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }
}
