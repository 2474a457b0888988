/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.data;

/**
 * One bar: its position on the x axis and its value.
 */
public class BarEntry {
    private final float y;
    private final float x;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }
}
