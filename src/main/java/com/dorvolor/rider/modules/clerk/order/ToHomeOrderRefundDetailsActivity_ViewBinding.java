/*
 * Binds the refund-details activity's views from an inflated layout onto its fields, and sends
 * clicks on five views to the activity's onViewClicked handler. The constructor looks up each view
 * by id, casts it to the expected type and stores it on the target. The clickable views are also
 * kept in this object's own fields so that unbind can remove their listeners. unbind reverses both
 * steps and can succeed only once per binding; a second call throws IllegalStateException.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolor.rider.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 外送退货退款详情
 */
public class ToHomeOrderRefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. unbind sets it to null and uses that null to detect
     * a repeated call.
     */
    private ToHomeOrderRefundDetailsActivity target;

    /**
     * Views that were given click listeners, kept so unbind can remove each one. The last two have
     * no matching field on the activity.
     */
    private View viewTvPhone;
    private View viewTvLeftBtn;
    private View viewTvRightBtn;
    private View extraClickView;
    private View secondExtraClickView;

    /**
     * Runs on the UI thread with source as the root that contains every id below. A missing view
     * or a view of the wrong type stops binding with an exception, so the layout must contain all
     * of them.
     */
    @UiThread
    public ToHomeOrderRefundDetailsActivity_ViewBinding(final ToHomeOrderRefundDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
        target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tvRefundNo'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // untyped view is also needed, both for the listener and for viewTvPhone.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // quick double tap calls onViewClicked once. All five views share one handler, so it must
        // branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHopeTime = Utils.findRequiredViewAsType(source, R.id.tv_hope_time, "field 'tvHopeTime'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvNumGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_num_good_count, "field 'tvNumGoodCount'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvDealWithTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_time, "field 'tvDealWithTime'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundMsg = Utils.findRequiredViewAsType(source, R.id.tv_refund_msg, "field 'tvRefundMsg'", TextView.class);
        target.lRefundReason = Utils.findRequiredViewAsType(source, R.id.l_refund_reason, "field 'lRefundReason'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onViewClicked'");
        target.tvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
        viewTvLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
        target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        viewTvRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lBottom = Utils.findRequiredViewAsType(source, R.id.l_bottom, "field 'lBottom'", RelativeLayout.class);
        target.recyclerPic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recyclerPic'", RecyclerView.class);
        // This view is bound only for its click and has no field on the activity. Its id is a
        // literal number rather than an R constant, so it must still match a view in the inflated
        // layout.
        view = Utils.findRequiredView(source, 2131297046, "method 'onViewClicked'");
        extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297044, "method 'onViewClicked'");
        secondExtraClickView = view;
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
        // Copying target to a local and setting the field to null first makes a second unbind
        // throw instead of clearing everything twice.
        ToHomeOrderRefundDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the activity's references to the views so they are no longer reachable through
        // it.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvRefundStatus = null;
        target.tvRefundNo = null;
        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.tvReceiverName = null;
        target.tvPhone = null;
        target.tvHopeTime = null;
        target.recycler = null;
        target.tvNumGoodCount = null;
        target.tvRealPrice = null;
        target.tvPayType = null;
        target.tvOrderTime = null;
        target.tvApplyTime = null;
        target.tvDealWithTime = null;
        target.tvRefundReason = null;
        target.tvRefundMsg = null;
        target.lRefundReason = null;
        target.tvLeftBtn = null;
        target.tvRightBtn = null;
        target.lBottom = null;
        target.recyclerPic = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        // Otherwise a view that outlives this binding would keep the activity reachable.
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        viewTvLeftBtn.setOnClickListener(null);
        viewTvLeftBtn = null;
        viewTvRightBtn.setOnClickListener(null);
        viewTvRightBtn = null;
        extraClickView.setOnClickListener(null);
        extraClickView = null;
        secondExtraClickView.setOnClickListener(null);
        secondExtraClickView = null;
    }
}
