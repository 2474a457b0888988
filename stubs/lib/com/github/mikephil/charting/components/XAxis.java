/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.components;

/**
 * The x axis: its text colour, and the position where the bars start.
 */
public class XAxis {
    private int textColor;
    private float axisMinValue;

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }
}
