package com.dorvolor.rider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Two stacked faces that turn over about the horizontal axis like a card: child 0 is the front,
 * child 1 the back. Only the face turned up is visible. When scrolling is enabled, a vertical
 * fling also turns the card.
 */
public class StereoView extends FrameLayout {

    private int depth = 1;
    private Interpolator interpolator = new LinearInterpolator();
    private int duration = 300;
    private boolean canScroll = true;
    private int shownFace = 0;
    private final GestureDetector gestureDetector;

    public StereoView(Context context) {
        this(context, null);
    }

    public StereoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                if (shownFace == 0) {
                    flipToBack();
                } else {
                    flipToFront();
                }
                return true;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showFace(shownFace);
    }

    /**
     * How far the viewer stands from the card, in multiples of Android's default camera distance
     * (1280 dp): the larger, the flatter the turn looks.
     */
    public StereoView setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public StereoView setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Length of one turn in milliseconds.
     */
    public StereoView setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public StereoView setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public void flipToFront() {
        flipTo(0);
    }

    public void flipToBack() {
        flipTo(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canScroll && gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
                || canScroll && event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /**
     * Shows the face at once, then turns the card from edge-on to flat, downwards for the back
     * and upwards for the front. Turning to the face already shown does nothing.
     */
    private void flipTo(int face) {
        if (face == shownFace) {
            return;
        }
        showFace(face);
        setCameraDistance(depth * 1280 * getResources().getDisplayMetrics().density);
        animate().cancel();
        setRotationX(face == 1 ? -90 : 90);
        animate().rotationX(0).setInterpolator(interpolator).setDuration(duration).start();
    }

    private void showFace(int face) {
        shownFace = face;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == face ? VISIBLE : GONE);
        }
    }
}
