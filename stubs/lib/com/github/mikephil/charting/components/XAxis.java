/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * The x axis: its text colour, the position where the bars start, and the names of its positions.
 */
public class XAxis {
    /**
     * Never read here; the library colours the axis labels with it.
     */
    private int textColor;
    private float axisMinValue;
    private IndexAxisValueFormatter valueFormatter;

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
