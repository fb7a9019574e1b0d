/*
 * Connects SelectStoreActivity's annotated fields and click handler to views in a given root view.
 * The constructor looks up the toolbar title, toolbar, filter field, swipe layout and recycler and
 * assigns them to the activity. It also routes clicks on the select and clear buttons to
 * onViewClicked. unbind reverses all of it and may run only once.
 */
package com.dorvolor.rider.modules.clerk.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SelectStoreActivity_ViewBinding implements Unbinder {
    private SelectStoreActivity target;

    /**
     * Keeps the tv_select view so unbind can detach its click listener.
     */
    private View view2131296651;
    /**
     * Keeps the tv_clear view for the same reason.
     */
    private View view2131296609;

    @UiThread
    public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at bind time if the layout lacks the id or the view has a
        // different type; the quoted name appears in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
        view2131296651 = view;
        // A debouncing listener collapses rapid repeated taps, so a double tap on select does not
        // start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStoreActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.edContact = null;
        target.swipe = null;
        target.recycler = null;

        // Removing the listeners drops their references to the activity through the captured
        // target.
        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
