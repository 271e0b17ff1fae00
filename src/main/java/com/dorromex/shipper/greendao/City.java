/*
 * Region row parsed from the server list, exposing id and name through ISelectAble and keeping pid
 * and code for the tree walk.
 */
package com.dorromex.shipper.greendao;

import chihane.jdselector.ISelectAble;

/**
 * 地区（common/region_new）：pid 为 0 的是省，其余挂在上级地区下
 */
public class City implements ISelectAble {
    private int id;
    private int pid;
    private String name;
    private int code;

    @Override
    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the row itself, so a selection hands back the whole City, including pid and code.
     */
    @Override
    public Object getArg() {
        return this;
    }
}
