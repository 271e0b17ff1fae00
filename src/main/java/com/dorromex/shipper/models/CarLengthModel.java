/*
 * Adapts a car length record to the ISelectAble interface, offering length_name as the display
 * name and the id parsed to an int.
 */
package com.dorromex.shipper.models;

import chihane.jdselector.ISelectAble;

/**
 * Description: 车长正对象
 */
public class CarLengthModel implements ISelectAble {

    private String id;
    private String length_name;
    private String status;

    /**
     * Reads the id field despite the accessor name; getId returns the same value as an int.
     */
    public String getCar_length_id() {
        return id;
    }

    public void setCar_length_id(String id) {
        this.id = id;
    }

    public String getCar_length_value() {
        return length_name;
    }

    public void setCar_length_value(String length_name) {
        this.length_name = length_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return length_name;
    }

    @Override
    public int getId() {
        // "12" gives 12; null or "abc" makes parseInt throw, the trace is printed and 0 is
        // returned.
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getArg() {
        return null;
    }

}
