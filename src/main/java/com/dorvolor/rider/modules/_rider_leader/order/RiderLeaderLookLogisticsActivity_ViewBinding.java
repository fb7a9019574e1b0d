/*
 * Connects RiderLeaderLookLogisticsActivity's four view fields to the views in its inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id in source and
 * assigns it to the target. unbind drops the target reference first, so a second unbind throws.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderLookLogisticsActivity_ViewBinding implements Unbinder {

    private RiderLeaderLookLogisticsActivity target;

    @UiThread
    public RiderLeaderLookLogisticsActivity_ViewBinding(RiderLeaderLookLogisticsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerLocus = Utils.findRequiredViewAsType(source, R.id.recycler_locus, "field 'recyclerLocus'", RecyclerView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RiderLeaderLookLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind reaches the
        // IllegalStateException check.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerLocus = null;
        target.tvOrderNo = null;
    }
}
