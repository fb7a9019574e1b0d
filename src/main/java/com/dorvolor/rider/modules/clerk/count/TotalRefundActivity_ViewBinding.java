/*
 * Connects TotalRefundActivity's view fields to the inflated layout and routes clicks on the two
 * expand rows and the date row to its onViewClicked(View). Each clicked view is kept in its own
 * field, so unbind can detach the listeners after clearing the activity's fields. unbind may be
 * called at most once.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class TotalRefundActivity_ViewBinding implements Unbinder {
    private TotalRefundActivity target;
    private View moreTodayView;
    private View moreHistoryView;
    /**
     * The date row has click handling but no field in the activity, so this reference is the only
     * one kept for it.
     */
    private View queryView;

    @UiThread
    public TotalRefundActivity_ViewBinding(final TotalRefundActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTotalRefund = Utils.findRequiredViewAsType(source, R.id.tvTotalRefund, "field 'tvTotalRefund'", TextView.class);
        target.tvTodayRefund = Utils.findRequiredViewAsType(source, R.id.tvTodayRefund, "field 'tvTodayRefund'", TextView.class);
        target.recyclerToday = Utils.findRequiredViewAsType(source, R.id.recyclerToday, "field 'recyclerToday'", RecyclerView.class);
        View view;
        // A missing id or a view of the wrong class throws at bind time, with a message naming the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.lMoreToday, "field 'lMoreToday' and method 'onViewClicked'");
        target.lMoreToday = Utils.castView(view, R.id.lMoreToday, "field 'lMoreToday'", LinearLayout.class);
        this.moreTodayView = view;
        // Passes the clicked view through so onViewClicked can switch on its id; the debouncing
        // listener ignores a click that comes while another is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvHistoryRefund = Utils.findRequiredViewAsType(source, R.id.tvHistoryRefund, "field 'tvHistoryRefund'", TextView.class);
        target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.lMoreHistory, "field 'lMoreHistory' and method 'onViewClicked'");
        target.lMoreHistory = Utils.castView(view2, R.id.lMoreHistory, "field 'lMoreHistory'", LinearLayout.class);
        this.moreHistoryView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3;
        // Looked up only for its click, with no cast, because the activity holds no field for it.
        view3 = Utils.findRequiredView(source, R.id.lDate, "method 'onViewClicked'");
        this.queryView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalRefundActivity target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvDate = null;
        target.tvTotalRefund = null;
        target.tvTodayRefund = null;
        target.recyclerToday = null;
        target.lMoreToday = null;
        target.tvHistoryRefund = null;
        target.recyclerHistory = null;
        target.lMoreHistory = null;

        // Removing the listeners means the views no longer call back into the activity after
        // unbind.
        moreTodayView.setOnClickListener(null);
        this.moreTodayView = null;
        moreHistoryView.setOnClickListener(null);
        this.moreHistoryView = null;
        queryView.setOnClickListener(null);
        this.queryView = null;
    }
}
