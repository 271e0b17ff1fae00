// Stand-in for the MPAndroidChart library (not the real one), written for this app: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * Horizontal axis.
 */
public class XAxis extends AxisBase {

    /** Where the axis labels go. */
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
