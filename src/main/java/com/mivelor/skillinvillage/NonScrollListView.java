/*
 * ListView that reports a height tall enough for all of its rows, so it never scrolls internally
 * and a surrounding container does the scrolling. Its three constructors pass straight through to
 * ListView, so it can be created from code or from XML.
 */
package com.mivelor.skillinvillage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {


    public NonScrollListView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context) {
        super(context);
    }

    // Measure with an unbounded height so every row is laid out and the list never scrolls itself
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the remaining
        // 30. Shifting MAX_VALUE right by two gives the largest size that fits, and AT_MOST lets
        // the list take only the height its rows need.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params makes later layout passes see the
        // full height. This needs the view to have layout params, which it has once it is attached
        // to a parent.
        params.height = getMeasuredHeight();
    }
}
