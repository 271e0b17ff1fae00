/*
 * Decimal-exact addition and multiplication of doubles, plus min and max over a Float list. The
 * instance methods go through a singleton created on first use, while getMin and getMax are
 * static.
 */
package com.dorromex.shipper.utils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * 金额运算用 BigDecimal，避免 double 相加相乘的精度误差；以及取列表最小/最大值。
 */
public class ArithUtils {

    private static ArithUtils instance;

    public static ArithUtils getInstance() {
        if (instance == null) {
            instance = new ArithUtils();
        }
        return instance;
    }

    public double add(double v1, double v2) {
        // Double.toString first turns 0.1 into the decimal "0.1" instead of its binary value, so
        // add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static float getMin(List<Float> list) {
        // An empty list gives 0; a null list or a null element throws.
        return list.isEmpty() ? 0 : Collections.min(list);
    }

    public static float getMax(List<Float> list) {
        return list.isEmpty() ? 0 : Collections.max(list);
    }
}
