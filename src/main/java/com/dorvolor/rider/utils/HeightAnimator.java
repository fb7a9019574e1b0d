package com.dorvolor.rider.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens or closes a view by animating its layout height.
 */
public class HeightAnimator {

    private static final long DURATION = 300;

    private ValueAnimator animator;

    /**
     * A new animator each time, so screens do not cancel each other's animations.
     */
    public static HeightAnimator getInstance() {
        return new HeightAnimator();
    }

    /**
     * mode 1 grows view from 0 to height; mode 0 shrinks it from height to 0. A running animation
     * of this instance is cancelled first.
     */
    public void animateHeight(int height, int mode, final View view) {
        cancel();
        animator = mode == 1 ? ValueAnimator.ofInt(0, height) : ValueAnimator.ofInt(height, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    public void animate(int height, int mode, View view) {
        animateHeight(height, mode, view);
    }

    /**
     * Stops the animation where it is; the view keeps the height it had reached.
     */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
