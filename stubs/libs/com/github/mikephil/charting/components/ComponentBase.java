// Stand-in for the MPAndroidChart library (not the real one), written for this app: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * Common part of the chart components. The stand-in chart draws no components, so the setters
 * store nothing.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
