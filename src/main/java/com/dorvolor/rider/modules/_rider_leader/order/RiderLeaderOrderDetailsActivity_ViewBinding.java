/*
 * Connects RiderLeaderOrderDetailsActivity's bound view fields to its layout and routes four
 * clickable views to onViewClicked. The constructor looks up every field view by id in source. For
 * tv_order, tv_phone, tv_copyNo and tv_copyPhone it also keeps the view in its own field and
 * installs a DebouncingOnClickListener that forwards to the target. unbind reverses both steps: it
 * nulls every target field, removes the four listeners and forgets the views. unbind works only
 * once, because a second call finds target already null and throws.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderOrderDetailsActivity_ViewBinding implements Unbinder {

    private RiderLeaderOrderDetailsActivity target;
    /**
     * Held only so unbind can detach its click listener; the three views below follow the same
     * pattern.
     */
    private View orderView;
    private View phoneView;
    private View copyOrderNoView;
    private View copyPhoneView;

    @UiThread
    public RiderLeaderOrderDetailsActivity_ViewBinding(RiderLeaderOrderDetailsActivity target, View source) {
        this.target = target;

        // This id comes from the design support library's R class, not the app's, so the layout
        // must use that library's scrollView id.
        target.scrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Found untyped first because the same view both fills a field and receives a listener;
        // the description names both for the missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        // Remembered separately because unbind nulls target.tvOrder before it removes this
        // listener.
        orderView = view;
        // DebouncingOnClickListener drops a click that follows another one before clicks are
        // re-enabled on the main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvReceiverUser = Utils.findRequiredViewAsType(source, R.id.tv_receiver_user, "field 'tvReceiverUser'", TextView.class);
        // The phone view gets the same treatment as tv_order: a typed field, a retained reference
        // and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReceiverTime = Utils.findRequiredViewAsType(source, R.id.tv_receiver_time, "field 'tvReceiverTime'", TextView.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        // These four views are looked up and required like every other field, so the layout must
        // contain them even though no listener is attached.
        target.TvReceiverUser = Utils.findRequiredViewAsType(source, R.id.TvReceiverUser, "field 'TvReceiverUser'", TextView.class);
        target.TvPhone = Utils.findRequiredViewAsType(source, R.id.TvPhone, "field 'TvPhone'", TextView.class);
        target.TvReceiverTime = Utils.findRequiredViewAsType(source, R.id.TvReceiverTime, "field 'TvReceiverTime'", TextView.class);
        target.TvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.TvReceiverAddress, "field 'TvReceiverAddress'", TextView.class);
        target.LBuyerMsg = Utils.findRequiredViewAsType(source, R.id.LBuyerMsg, "field 'LBuyerMsg'", LinearLayout.class);
        target.tvBuyerMsg = Utils.findRequiredViewAsType(source, R.id.tv_buyer_msg, "field 'tvBuyerMsg'", TextView.class);
        target.lSellerMsg = Utils.findRequiredViewAsType(source, R.id.lSellerMsg, "field 'lSellerMsg'", LinearLayout.class);
        target.tvSellerMsg = Utils.findRequiredViewAsType(source, R.id.tv_seller_msg, "field 'tvSellerMsg'", TextView.class);
        target.tvIsPresale = Utils.findRequiredViewAsType(source, R.id.tv_is_presale, "field 'tvIsPresale'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
        target.tvRiderPhone = Utils.findRequiredViewAsType(source, R.id.tv_rider_phone, "field 'tvRiderPhone'", TextView.class);
        target.lTime = Utils.findRequiredViewAsType(source, R.id.lTime, "field 'lTime'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.lDeliveryError = Utils.findRequiredViewAsType(source, R.id.lDeliveryError, "field 'lDeliveryError'", LinearLayout.class);
        target.tvDeliveryError = Utils.findRequiredViewAsType(source, R.id.tv_delivery_error, "field 'tvDeliveryError'", TextView.class);
        target.lRiderReport = Utils.findRequiredViewAsType(source, R.id.lRiderReport, "field 'lRiderReport'", LinearLayout.class);
        target.tvRiderReport = Utils.findRequiredViewAsType(source, R.id.tv_rider_report, "field 'tvRiderReport'", TextView.class);
        target.lRiderRemark = Utils.findRequiredViewAsType(source, R.id.lRiderRemark, "field 'lRiderRemark'", LinearLayout.class);
        target.tvRiderRemark = Utils.findRequiredViewAsType(source, R.id.tv_rider_remark, "field 'tvRiderRemark'", TextView.class);
        // tv_copyNo has no field in the activity, so it is looked up only to attach the listener,
        // and the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_copyNo, "method 'onViewClicked'");
        copyOrderNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_copyPhone is handled the same way: a listener only, with no field.
        view = Utils.findRequiredView(source, R.id.tv_copyPhone, "method 'onViewClicked'");
        copyPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RiderLeaderOrderDetailsActivity target = this.target;
        // Guards against unbinding twice; the check runs before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding views after unbind; any later use of
        // them fails with a NullPointerException instead of touching stale views.
        target.scrollView = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvOrder = null;
        target.tvState = null;
        target.recycler = null;
        target.tvTotalCount = null;
        target.tvReceiverUser = null;
        target.tvPhone = null;
        target.tvReceiverTime = null;
        target.tvReceiverAddress = null;
        target.TvReceiverUser = null;
        target.TvPhone = null;
        target.TvReceiverTime = null;
        target.TvReceiverAddress = null;
        target.LBuyerMsg = null;
        target.tvBuyerMsg = null;
        target.lSellerMsg = null;
        target.tvSellerMsg = null;
        target.tvIsPresale = null;
        target.tvPrice = null;
        target.tvRiderName = null;
        target.tvRiderPhone = null;
        target.lTime = null;
        target.tvTime = null;
        target.tvTotalPrice = null;
        target.tvStoreName = null;
        target.lDeliveryError = null;
        target.tvDeliveryError = null;
        target.lRiderReport = null;
        target.tvRiderReport = null;
        target.lRiderRemark = null;
        target.tvRiderRemark = null;

        // Removing the listeners drops their reference to the activity, which each anonymous
        // listener captured from the constructor's target parameter.
        orderView.setOnClickListener(null);
        orderView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        copyOrderNoView.setOnClickListener(null);
        copyOrderNoView = null;
        copyPhoneView.setOnClickListener(null);
        copyPhoneView = null;
    }
}
