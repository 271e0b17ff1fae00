// Stand-in for the MPAndroidChart library (not the real one), written for this app: only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * One line of a chart: its points plus the colour and width (in dp) the stand-in chart draws it with.
 */
public class LineDataSet {

    /** How the line joins its points; the stand-in always draws straight segments. */
    public enum Mode {
        HORIZONTAL_BEZIER
    }

    private final List<Entry> values;
    private int color = Color.BLACK;
    private float lineWidth = 1;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setMode(Mode mode) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setValueTextColor(int color) {
    }
}
