/*
 * A ViewPager whose swipe paging is off unless setScanScroll(true) is called. While it is off, the
 * pager neither intercepts nor consumes touches, so they go to the child pages or to the parent.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * true 可以左右滑动  false 无法左右滑动
     */
    private boolean scanScrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The flag is checked on each event, so changing it mid-gesture takes effect on the next
        // event.
        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(event);

        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (scanScrollEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }

    }

    /**
     * 设置是否可以滑动
     *
     * @param scanScrollEnabled true 可以左右滑动  false 无法左右滑动
     */
    public void setScanScroll(boolean scanScrollEnabled) {
        this.scanScrollEnabled = scanScrollEnabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // Changing pages from code still works while swiping is off, because this delegates
        // unchanged.
        super.setCurrentItem(item);
    }
}
