/*
 * Carries the index of the feedback image to remove.
 */
package com.dorromex.shipper.event;

/**
 * 意见反馈删除第几张图片
 */
public class SuggestEvent {
    private int position;

    public SuggestEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
