/*
 * Stand-in for a class of the chart library that the report screens call: no registry here serves
 * it. Written from those callers only; see README.md (stubs/).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * A bar chart: one bar per entry, at its position, as high as its value, in the data set's colours.
 */
public class BarChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint();
    /**
     * Stored and never drawn here; the library's chart draws the description text on the chart.
     */
    private Description description;
    private BarData data;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /** Grows the bars from the bottom over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * The stub draws only bars and x labels; the library also draws axes, grid lines, the legend
     * and value labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) {
            return;
        }
        List<BarEntry> entries = getData().getDataSet().getEntries();
        float max = 0f;
        float slots = xAxis.getAxisMinValue();
        for (BarEntry e : entries) {
            max = Math.max(max, e.getY());
            slots = Math.max(slots, e.getX() + 1);
        }
        if (max <= 0f || slots <= xAxis.getAxisMinValue()) {
            return;
        }
        float slot = getWidth() / (slots - xAxis.getAxisMinValue());
        List<Integer> colors = getData().getDataSet().getColors();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            paint.setColor(colors.get(i % colors.size()));
            float left = (e.getX() - xAxis.getAxisMinValue()) * slot + slot * 0.1f;
            float top = getHeight() - getHeight() * e.getY() / max * phaseY;
            canvas.drawRect(left, top, left + slot * 0.8f, getHeight(), paint);
            if (xAxis.getValueFormatter() != null) {
                paint.setColor(Color.BLACK);
                // Drawn in black from the bar's left edge on the bottom line; the library places
                // labels below the bars in the axis text colour.
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), left, getHeight(), paint);
            }
        }
    }
}
