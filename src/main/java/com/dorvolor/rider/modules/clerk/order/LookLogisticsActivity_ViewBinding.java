/*
 * Looks up the activity's title, toolbar and two lists inside source by id, storing each in the
 * activity, and clears them again on unbind. A missing id or a wrong view class makes the
 * constructor throw.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class LookLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind to mark the binding released.
     */
    private LookLogisticsActivity target;

    @UiThread
    public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerPack = Utils.findRequiredViewAsType(source, R.id.recycler_pack, "field 'recyclerPack'", RecyclerView.class);
        target.recyclerLocus = Utils.findRequiredViewAsType(source, R.id.recycler_locus, "field 'recyclerLocus'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookLogisticsActivity target = this.target;
        // unbind works once per binding; a second call throws IllegalStateException. After the
        // first call the activity no longer references its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerPack = null;
        target.recyclerLocus = null;
    }
}
