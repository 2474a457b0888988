/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend settings; the stand-in keeps them and draws no legend.
 */
public class Legend {
    /**
     * The library's LegendPosition and LegendForm have more values; only these exist here.
     */
    public enum LegendPosition { BELOW_CHART_CENTER }

    public enum LegendForm { SQUARE }

    private boolean enabled = true;
    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private LegendForm form = LegendForm.SQUARE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
