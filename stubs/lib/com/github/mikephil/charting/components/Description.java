/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description settings; the stand-in keeps its text colour.
 */
public class Description {
    /**
     * Never read: the stub draws no description.
     */
    private int textColor;

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
