/*
 * Assigns the fragment's recycler and swipe fields from the views with those ids under the given
 * root view, and nulls them again on unbind. Both views are required by the constructor, and
 * unbind may be called only once.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderWaitTakeFragment_ViewBinding implements Unbinder {
    private RiderLeaderWaitTakeFragment target;

    @UiThread
    public RiderLeaderWaitTakeFragment_ViewBinding(RiderLeaderWaitTakeFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RiderLeaderWaitTakeFragment target = this.target;
        // target is nulled first, so a repeated unbind throws here instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.swipe = null;
    }
}
