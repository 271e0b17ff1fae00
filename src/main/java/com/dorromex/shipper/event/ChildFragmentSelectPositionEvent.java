/*
 * Carries the index of the invoice status page currently selected inside the settled page, set
 * once in the constructor.
 */
package com.dorromex.shipper.event;

/**
 * 已结算页当前的开票状态页
 */
public class ChildFragmentSelectPositionEvent {
    private int fragmentSelectPosition;

    public ChildFragmentSelectPositionEvent(int fragmentSelectPosition) {
        this.fragmentSelectPosition = fragmentSelectPosition;
    }

    public int getFragmentSelectPosition() {
        return fragmentSelectPosition;
    }
}
