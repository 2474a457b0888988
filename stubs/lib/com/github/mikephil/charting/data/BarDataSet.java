/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars of a chart with their label and colours (one colour, reused, until colours are set).
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    /**
     * Grey by default here, where the library starts with one light blue.
     */
    private List<Integer> colors = new ArrayList<>(List.of(Color.GRAY));

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }
}
