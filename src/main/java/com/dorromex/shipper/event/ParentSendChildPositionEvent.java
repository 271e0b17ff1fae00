/*
 * Carries a tab index only; the receiving page decides what each index means.
 */
package com.dorromex.shipper.event;

/**
 * 结算页通知已结算页切换到第几个开票状态
 */
public class ParentSendChildPositionEvent {
    private int position;

    public ParentSendChildPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
