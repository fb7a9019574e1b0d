/*
 * Finds SendingFragment's swipe layout and recycler in the inflated root by id, and
 * Utils.findRequiredViewAsType fails if either is missing or of another type. unbind clears both
 * fields once and throws on a repeat call.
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

public class SendingFragment_ViewBinding implements Unbinder {
    private SendingFragment target;

    @UiThread
    public SendingFragment_ViewBinding(SendingFragment target, View source) {
        this.target = target;
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SendingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind is caught by the null check.
        this.target = null;

        target.swipe = null;
        target.recycler = null;
    }
}
