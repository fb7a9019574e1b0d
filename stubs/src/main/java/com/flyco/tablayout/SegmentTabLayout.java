// Stand-in for FlycoTabLayout 2.1.2's SegmentTabLayout: a row of segments from a String[] inside a
// border of the indicator colour, the current segment filled with it, and OnTabSelectListener calls on
// taps (see TabStrip).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#222831"), Color.WHITE, Color.parseColor("#222831"));
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        addTabs(titles);
    }

    @Override
    protected void updateTabs() {
        super.updateTabs();
        int stroke = Math.max(1, (int) getResources().getDisplayMetrics().density);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(stroke, indicatorColor);
        tabsContainer.setBackground(border);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setBackgroundColor(i == currentTab ? indicatorColor : Color.TRANSPARENT);
        }
    }
}
