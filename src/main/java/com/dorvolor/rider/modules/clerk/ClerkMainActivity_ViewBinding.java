/*
 * Connects ClerkMainActivity to its layout. The constructor finds the pager and the three tab
 * views in source, stores them in the activity's fields, and routes clicks on each tab to
 * onViewClicked; unbind reverses all of it. The clickable views are also kept in this binding's
 * own fields, so unbind can still remove their listeners after clearing the activity's fields.
 */
package com.dorvolor.rider.modules.clerk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.view.ImageTextView;

public class ClerkMainActivity_ViewBinding implements Unbinder {
    private ClerkMainActivity target;

    private View viewItvTask;
    private View viewItvScan;
    private View viewItvSetting;

    @UiThread
    public ClerkMainActivity_ViewBinding(final ClerkMainActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView lookups throw if an id is missing from source or the view has
        // another type, so a mismatched layout fails at bind time rather than later through a null
        // field.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.itv_task, "field 'itvTask' and method 'onViewClicked'");
        target.itvTask = Utils.castView(view, R.id.itv_task, "field 'itvTask'", ImageTextView.class);
        viewItvTask = view;
        // The debouncing listener delivers a rapid double tap once, so a quick repeat does not
        // switch pages or start a scan twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_scan, "field 'itvScan' and method 'onViewClicked'");
        target.itvScan = Utils.castView(view, R.id.itv_scan, "field 'itvScan'", ImageTextView.class);
        viewItvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_setting, "field 'itvSetting' and method 'onViewClicked'");
        target.itvSetting = Utils.castView(view, R.id.itv_setting, "field 'itvSetting'", ImageTextView.class);
        viewItvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClerkMainActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vp = null;
        target.itvTask = null;
        target.itvScan = null;
        target.itvSetting = null;
        // Clearing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewItvTask.setOnClickListener(null);
        viewItvTask = null;
        viewItvScan.setOnClickListener(null);
        viewItvScan = null;
        viewItvSetting.setOnClickListener(null);
        viewItvSetting = null;
    }
}
