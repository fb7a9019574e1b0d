/*
 * Connects ChangeDeliveryActivity to its layout. The constructor looks up six views inside source
 * by id and stores them in the activity's fields, then sends clicks on the back, confirm, cancel
 * and finish views to onViewClicked. unbind undoes both steps and may run once per binding.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ChangeDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ChangeDeliveryActivity target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296609;
    private View view2131297301;
    private View view2131297019;
    private View view2131297038;

    @UiThread
    public ChangeDeliveryActivity_ViewBinding(final ChangeDeliveryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.rRider = Utils.findRequiredViewAsType(source, R.id.r_rider, "field 'rRider'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvDisanfan = Utils.findRequiredViewAsType(source, R.id.tv_disanfan, "field 'tvDisanfan'", TextView.class);
        target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
        target.lConfim = Utils.findRequiredViewAsType(source, R.id.l_confim, "field 'lConfim'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
        view2131296609 = view;
        // DebouncingOnClickListener filters a tap that follows the previous one too closely, so a
        // quick double tap on finish runs onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queren, "method 'onViewClicked'");
        view2131297301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
        view2131297019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wancheng, "method 'onViewClicked'");
        view2131297038 = view;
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
        ChangeDeliveryActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbind.
        target.rRider = null;
        target.recycler = null;
        target.tvDisanfan = null;
        target.recyclerType = null;
        target.lConfim = null;
        target.tvMsg = null;

        // Removing each listener drops the listener's reference to target; the stored view is then
        // released.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
        view2131297038.setOnClickListener(null);
        view2131297038 = null;
    }
}
