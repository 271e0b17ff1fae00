/*
 * Carries the total text for the bottom bar when applying for invoices in batch.
 */
package com.dorromex.shipper.event;

/**
 * 批量申请开票：底栏合计文字
 */
public class AllInvoiceEvent {
    private String totalText;

    public AllInvoiceEvent(String totalText) {
        this.totalText = totalText;
    }

    public String getTotalText() {
        return totalText;
    }
}
