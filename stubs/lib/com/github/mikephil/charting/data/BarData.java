/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.data;

/**
 * What a bar chart shows: one data set.
 */
public class BarData {
    /**
     * A single set, where the library's BarData holds several.
     */
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
