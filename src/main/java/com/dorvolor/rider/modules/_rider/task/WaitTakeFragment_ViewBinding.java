/*
 * Connects WaitTakeFragment's swipe and recycler fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.dorvolor.rider.modules._rider.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class WaitTakeFragment_ViewBinding implements Unbinder {
    private WaitTakeFragment target;

    @UiThread
    public WaitTakeFragment_ViewBinding(WaitTakeFragment target, View source) {
        this.target = target;

        // These lookups are required: a missing view or one of the wrong type throws an exception
        // naming the field, so the layout must contain both ids.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitTakeFragment target = this.target;
        // unbind can run only once; the first call clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.recycler = null;
    }
}
