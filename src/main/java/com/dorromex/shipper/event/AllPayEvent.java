/*
 * Carries the total text for the bottom bar during batch settlement.
 */
package com.dorromex.shipper.event;

/**
 * 批量结算：底栏合计文字
 */
public class AllPayEvent {
    private String totalText;

    public AllPayEvent(String totalText) {
        this.totalText = totalText;
    }

    public String getTotalText() {
        return totalText;
    }
}
