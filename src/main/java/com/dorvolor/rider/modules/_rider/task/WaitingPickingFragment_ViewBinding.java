/*
 * Connects WaitingPickingFragment's swipe and recycler fields to the views with matching ids in
 * the inflated layout, and sets them back to null on unbind.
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

public class WaitingPickingFragment_ViewBinding implements Unbinder {
    private WaitingPickingFragment target;

    @UiThread
    public WaitingPickingFragment_ViewBinding(WaitingPickingFragment target, View source) {
        this.target = target;

        // Both lookups are required: if the layout lacks either id, or the view has the wrong
        // type, an exception naming the field is thrown.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitingPickingFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.recycler = null;
    }
}
