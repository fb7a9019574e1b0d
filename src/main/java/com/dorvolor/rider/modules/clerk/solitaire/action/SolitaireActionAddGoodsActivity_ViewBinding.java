/*
 * Binds six view fields of SolitaireActionAddGoodsActivity and hooks four clickable views to its
 * onViewClicked, then reverses both in unbind. Each lookup throws if its id is missing or the view
 * has another type. The four click views are kept only so unbind can detach their listeners, as
 * the activity has no fields for them. A second unbind throws because target is nulled on the
 * first.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SolitaireActionAddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, where it doubles as the already-unbound flag.
     */
    private SolitaireActionAddGoodsActivity target;
    private View searchView;
    private View addGoodsView;
    private View confirmView;
    private View selectAllView;

    @UiThread
    public SolitaireActionAddGoodsActivity_ViewBinding(final SolitaireActionAddGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each field is found and cast in one call; a wrong type throws with the quoted field name
        // in the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131296969, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131296961, "field 'toolbar'", Toolbar.class);
        target.edSearchContact = Utils.findRequiredViewAsType(source, 2131296516, "field 'edSearchContact'", EditText.class);
        target.swipe = Utils.findRequiredViewAsType(source, 2131296942, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, 2131296870, "field 'recycler'", RecyclerView.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, 2131296653, "field 'ivSelectAll'", ImageView.class);
        // Each clickable view only gets a listener; DebouncingOnClickListener ignores a repeat tap
        // within the same frame and forwards the tapped view, so onViewClicked tells them apart by
        // id.
        view = Utils.findRequiredView(source, 2131297245, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297140, "method 'onViewClicked'");
        addGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297301, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296686, "method 'onViewClicked'");
        selectAllView = view;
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
        SolitaireActionAddGoodsActivity target = this.target;
        // Moving target to a local and clearing the field first makes a repeated unbind fail at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.edSearchContact = null;
        target.swipe = null;
        target.recycler = null;
        target.ivSelectAll = null;

        // Listeners hold target, so detaching them before dropping the views stops the views
        // keeping the activity alive.
        searchView.setOnClickListener(null);
        searchView = null;
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
