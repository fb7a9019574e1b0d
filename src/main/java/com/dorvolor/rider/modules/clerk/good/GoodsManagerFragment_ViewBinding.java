/*
 * Copies the views in a GoodsManagerFragment's layout into the fragment's fields and sends taps on
 * eight of those views to the fragment's onViewClicked(View). The constructor does the binding and
 * keeps each clickable view in a private field. unbind() clears the fragment's fields, detaches
 * the listeners and drops those views. unbind() must be called at most once, because a second call
 * throws.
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

/**
 * Pairs one fragment with one inflated layout, and holds what unbind() needs to undo that pairing.
 */
public class GoodsManagerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), so null here means the bindings have already
     * been cleared.
     */
    private GoodsManagerFragment target;
    /**
     * Each clickable view is stored only so unbind() can later remove its listener and release the
     * view.
     */
    private View inSaleView;
    private View soldOutView;
    private View inwarehouseView;
    private View allSelectView;
    private View upDownView;
    private View allSelectFrameView;
    private View selectKindView;
    private View rightSearchView;

    /**
     * Builds every binding at once. findRequiredView and findRequiredViewAsType throw when the id
     * is not under source, and the quoted text names the field or method in that error, so a
     * layout without one of these ids fails here rather than later.
     */
    @UiThread
    public GoodsManagerFragment_ViewBinding(GoodsManagerFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
        target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
        // The recycler views and the swipe layout are only stored on the fragment, and no listener
        // is attached to them.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_in_sale, "field 'tvInSale' and method 'onViewClicked'");
        // The view is looked up once and then cast, so the same View object serves both the typed
        // field and the click listener below.
        target.tvInSale = Utils.castView(view, R.id.tv_in_sale, "field 'tvInSale'", TextView.class);
        this.inSaleView = view;
        // The debouncing listener drops rapid repeated taps before they reach the fragment. All
        // eight listeners pass the tapped view, so onViewClicked must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This closure uses the constructor's target parameter, not this.target. Nulling
                // this.target in unbind() therefore does not stop it, which is why unbind() also
                // removes the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut' and method 'onViewClicked'");
        target.tvSoldOut = Utils.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
        this.soldOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inwarehouse, "field 'tvInwarehouse' and method 'onViewClicked'");
        target.tvInwarehouse = Utils.castView(view, R.id.tv_inwarehouse, "field 'tvInwarehouse'", TextView.class);
        this.inwarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
        target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
        this.allSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up_down, "field 'tvUpDown' and method 'onViewClicked'");
        target.tvUpDown = Utils.castView(view, R.id.tv_up_down, "field 'tvUpDown'", TextView.class);
        this.upDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view and the two after it have no fragment field. They are bound only for their
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
        this.allSelectFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batch, "method 'onViewClicked'");
        this.selectKindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        this.rightSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor in two steps: it nulls the fragment's view fields, then detaches and
     * forgets each stored clickable view.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsManagerFragment target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight views that have a fragment field are nulled here. The three click-only
        // views are handled in the listener block below.
        target.recyclerLeft = null;
        target.recyclerRight = null;
        target.swipe = null;
        target.tvInSale = null;
        target.tvSoldOut = null;
        target.tvInwarehouse = null;
        target.ivAllSelect = null;
        target.tvUpDown = null;

        // Removing the listener breaks the view-to-fragment reference held by the anonymous
        // listener, so the fragment is no longer reachable from its old views.
        this.inSaleView.setOnClickListener(null);
        this.inSaleView = null;
        this.soldOutView.setOnClickListener(null);
        this.soldOutView = null;
        this.inwarehouseView.setOnClickListener(null);
        this.inwarehouseView = null;
        this.allSelectView.setOnClickListener(null);
        this.allSelectView = null;
        this.upDownView.setOnClickListener(null);
        this.upDownView = null;
        this.allSelectFrameView.setOnClickListener(null);
        this.allSelectFrameView = null;
        this.selectKindView.setOnClickListener(null);
        this.selectKindView = null;
        this.rightSearchView.setOnClickListener(null);
        this.rightSearchView = null;
    }
}
