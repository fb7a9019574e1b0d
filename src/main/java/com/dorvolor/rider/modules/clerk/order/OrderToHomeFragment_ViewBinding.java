/*
 * Binds OrderToHomeFragment's view fields from the inflated layout and later clears them. The
 * constructor looks up each required view by id and assigns it to the matching package-visible
 * field. It also attaches debouncing click listeners to the channel and date containers, and both
 * forward to onViewClicked. unbind reverses this by nulling the fields and detaching both
 * listeners. It works only once: a second call finds target null and throws.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class OrderToHomeFragment_ViewBinding implements Unbinder {
    private OrderToHomeFragment target;

    /**
     * Kept so unbind can still detach the click listeners after the fragment's own fields are
     * nulled.
     */
    private View lChannelView;
    private View lSelectTimeView;

    @UiThread
    public OrderToHomeFragment_ViewBinding(OrderToHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing from the
        // layout or the view has another type.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.l_channel, "field 'lChannel' and method 'onViewClicked'");
        target.lChannel = Utils.castView(view, R.id.l_channel, "field 'lChannel'", LinearLayout.class);
        lChannelView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap opens a
        // single popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        target.ivChannle = Utils.findRequiredViewAsType(source, R.id.iv_channle, "field 'ivChannle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.l_select_time, "field 'lSelectTime' and method 'onViewClicked'");
        target.lSelectTime = Utils.castView(view, R.id.l_select_time, "field 'lSelectTime'", LinearLayout.class);
        lSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_select_order_time, "field 'tvSelectOrderTime'", TextView.class);
        target.ivSelectOrderTime = Utils.findRequiredViewAsType(source, R.id.iv_select_order_time, "field 'ivSelectOrderTime'", ImageView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderToHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeated unbind hits the exception above.
        this.target = null;

        target.tab = null;
        target.swipe = null;
        target.recycler = null;
        target.lChannel = null;
        target.tvChannel = null;
        target.ivChannle = null;
        target.lSelectTime = null;
        target.tvSelectOrderTime = null;
        target.ivSelectOrderTime = null;
        target.tvOrderNum = null;
        target.tvDateType = null;

        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are already null.
        lChannelView.setOnClickListener(null);
        lChannelView = null;
        lSelectTimeView.setOnClickListener(null);
        lSelectTimeView = null;
    }
}
