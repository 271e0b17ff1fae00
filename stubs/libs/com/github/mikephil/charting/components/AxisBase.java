// Stand-in for the MPAndroidChart library (not the real one), written for this app: only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

/**
 * Axis settings. The stand-in chart draws no axes, so the setters store nothing.
 */
public abstract class AxisBase extends ComponentBase {

    public void setAxisLineColor(int color) {
    }

    public void setGridColor(int color) {
    }

    public void setAxisMinValue(float min) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
    }
}
