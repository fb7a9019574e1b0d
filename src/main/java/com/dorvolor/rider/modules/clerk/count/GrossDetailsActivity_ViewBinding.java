/*
 * Assigns the five view fields of GrossDetailsActivity from the inflated layout and clears them
 * again in unbind. It registers no click listeners, so unbind only has fields to reset.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class GrossDetailsActivity_ViewBinding implements Unbinder {
    private GrossDetailsActivity target;

    @UiThread
    public GrossDetailsActivity_ViewBinding(GrossDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is of a different
        // class, so a layout that drops one of these views fails at bind time.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbarRight, "field 'toolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrossDetailsActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.recycler = null;
        target.tvDate = null;
    }
}
