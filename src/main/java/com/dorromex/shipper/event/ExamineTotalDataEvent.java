/*
 * Carries the review totals as one string, set once in the constructor.
 */
package com.dorromex.shipper.event;

/**
 * 审核列表合计："单数|提货量|运费"，加载失败为空
 */
public class ExamineTotalDataEvent {
    private String total;

    public ExamineTotalDataEvent(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }
}
