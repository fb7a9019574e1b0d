/*
 * A WebView that handles every gesture itself and decides for each event whether its parent may
 * intercept. The parent is blocked on touch down and, unless setAllowParentScroll(true) was
 * called, on every move as well.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {
    private boolean allowParentScroll;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAllowParentScroll(boolean allowParentScroll) {
        this.allowParentScroll = allowParentScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Every event except UP is intercepted, so it reaches this view's onTouchEvent
                // rather than a child view.
                return super.onInterceptTouchEvent(ev);
            default:
                return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The default of false blocks the parent on moves; true hands later moves to a
                // scrolling parent.
                getParent().requestDisallowInterceptTouchEvent(!allowParentScroll);
        }
        return super.onTouchEvent(event);
    }
}
