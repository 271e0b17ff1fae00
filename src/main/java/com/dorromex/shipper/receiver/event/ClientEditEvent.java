/*
 * Carries the list row index of the client to edit.
 */
package com.dorromex.shipper.receiver.event;

/**
 * 编辑第几行的客户
 */
public class ClientEditEvent {
    private int position;

    public ClientEditEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
