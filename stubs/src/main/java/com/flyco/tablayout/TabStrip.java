// Part of the FlycoTabLayout 2.1.2 stand-in (not a library class): the row of tab views shared by
// CommonTabLayout and SegmentTabLayout. A tap on another tab selects it and calls onTabSelect; a tap
// on the current tab calls onTabReselect. Colours come from the layout's tl_* attributes when given.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Keeps the selection in currentTab and restyles through updateTabs, which subclasses extend.
 * addTabs, setCurrentTab, the colour setters and a tap on another tab each run it after changing
 * state. setCurrentTab itself calls no listener.
 */
abstract class TabStrip extends FrameLayout {
    protected final LinearLayout tabsContainer;
    protected int currentTab;
    protected int indicatorColor;
    protected int textSelectColor;
    protected int textUnselectColor;
    private OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs, int indicator, int select, int unselect) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only these three colours are read, from a colour resource or a literal string. The
        // library's other tl_* attributes, such as tl_textsize or tl_indicator_height, are ignored
        // here.
        indicatorColor = color(attrs, "tl_indicator_color", indicator);
        textSelectColor = color(attrs, "tl_textSelectColor", select);
        textUnselectColor = color(attrs, "tl_textUnselectColor", unselect);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        if (attrs == null) {
            return fallback;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    return getResources().getColor(res);
                }
                try {
                    return Color.parseColor(attrs.getAttributeValue(i));
                } catch (IllegalArgumentException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    /** Adds one tab view per title; icons may be null. */
    protected void addTabs(CharSequence[] titles) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** Restyles every tab view for the current selection. */
    protected void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        updateTabs();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }
}
