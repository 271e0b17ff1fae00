/*
 * Carries the formatted total for the selected unsettled rows.
 */
package com.dorromex.shipper.event;

/**
 * 待结算选中合计
 */
public class SettlementPayConShowEvent {
    private String total;

    public SettlementPayConShowEvent(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }
}
