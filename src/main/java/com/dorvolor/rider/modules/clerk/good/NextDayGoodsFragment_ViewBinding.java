/*
 * Binds a NextDayGoodsFragment's five view fields from a source layout and hooks one view's clicks
 * to the fragment's no-argument onViewClicked(). unbind() reverses this and may run only once.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class NextDayGoodsFragment_ViewBinding implements Unbinder {
    private NextDayGoodsFragment target;
    /**
     * The single clickable view, kept so unbind() can detach its listener.
     */
    private View clickView;

    @UiThread
    public NextDayGoodsFragment_ViewBinding(NextDayGoodsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing from source, and the quoted text names the
        // field in that error.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.IvSearch = Utils.findRequiredViewAsType(source, R.id.Iv_search, "field 'IvSearch'", ImageView.class);
        target.tvSearchContact = Utils.findRequiredViewAsType(source, R.id.tv_searchContact, "field 'tvSearchContact'", TextView.class);
        // Looked up by the same number used in the fragment's @OnClick, and bound only for clicks,
        // so the fragment has no field for it.
        view = Utils.findRequiredView(source, 2131296740, "method 'onViewClicked'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not forwarded because the fragment's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NextDayGoodsFragment target = this.target;
        // Guards against a second unbind(), because this.target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.recycler = null;
        target.swipe = null;
        target.IvSearch = null;
        target.tvSearchContact = null;

        // Detaching the listener stops the captured fragment from staying reachable through this
        // view.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
