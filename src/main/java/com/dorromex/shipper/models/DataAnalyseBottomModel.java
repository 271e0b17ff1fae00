/*
 * Three lists from the server; nothing here checks that their lengths match, and
 * ArithUtils.getMin/getMax give 0 for an empty one.
 */
package com.dorromex.shipper.models;

import java.util.List;

/**
 * 数据分析-运费情况：每天的最低、最高单价
 */
public class DataAnalyseBottomModel {
    private List<Float> low;
    private List<Float> high;
    private List<String> day;

    public List<Float> getLow() {
        return low;
    }

    public List<Float> getHigh() {
        return high;
    }

    public List<String> getDay() {
        return day;
    }
}
