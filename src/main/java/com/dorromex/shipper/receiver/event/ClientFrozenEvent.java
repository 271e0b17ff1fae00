/*
 * Carries the list row index of the client to freeze or unfreeze.
 */
package com.dorromex.shipper.receiver.event;

/**
 * 冻结或解冻第几行的客户
 */
public class ClientFrozenEvent {
    private int position;

    public ClientFrozenEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
