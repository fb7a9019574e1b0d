/*
 * Fills MyTaskFragment's view fields from the inflated root by id, and
 * Utils.findRequiredViewAsType fails if a view is missing or of another type. It also loads the
 * two typed arrays from the root's resources. unbind clears only the six view fields, leaving the
 * typed arrays set, and it may run just once.
 */
package com.dorvolor.rider.modules._rider.task;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class MyTaskFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private MyTaskFragment target;

    @UiThread
    public MyTaskFragment_ViewBinding(MyTaskFragment target, View source) {
        this.target = target;
        target.tabTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", TabLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarL = Utils.findRequiredViewAsType(source, R.id.toolbar_l, "field 'toolbarL'", LinearLayout.class);
        target.toolbarDate = Utils.findRequiredViewAsType(source, R.id.toolbar_date, "field 'toolbarDate'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

        // Resources come from the root view's context, so the arrays follow that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.bottomTabTitles = res.obtainTypedArray(R.array.bottom_tab_titles);
        target.bottomTabIcons = res.obtainTypedArray(R.array.bottom_tab_icons);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyTaskFragment target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call is caught by the check above.
        this.target = null;

        target.tabTask = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.toolbarL = null;
        target.toolbarDate = null;
        target.vp = null;
    }
}
