// Stand-in for the MPAndroidChart library (not the real one), written for this app: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * Vertical axis.
 */
public class YAxis extends AxisBase {

    public void setZeroLineColor(int color) {
    }
}
