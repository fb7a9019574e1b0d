/*
 * Binds the views of a SolitaireActionActivity to its fields and sends six clickable views to its
 * single onViewClicked handler, then undoes both in unbind. The constructor looks up each view by
 * resource id in the given source, failing on any that is missing or of the wrong type, and keeps
 * each clickable view so unbind can detach its listener. unbind works once; a second call throws
 * because target is cleared on the first.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class SolitaireActionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private SolitaireActionActivity target;
    /**
     * These six views are kept only so unbind can remove their listeners; the last two have no
     * field on the activity at all.
     */
    private View toolbarRightView;
    private View selectStatusView;
    private View selectPayOrFreeView;
    private View newActionView;
    private View extraClickView;
    private View anotherClickView;

    @UiThread
    public SolitaireActionActivity_ViewBinding(final SolitaireActionActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view in turn.
        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131296969, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131296961, "field 'toolbar'", Toolbar.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same instance serves as field, stored listener holder and click source.
        view = Utils.findRequiredView(source, 2131296966, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view, 2131296966, "field 'toolbarRight'", TextView.class);
        toolbarRightView = view;
        // DebouncingOnClickListener drops a further tap that arrives before the previous one is
        // reset on the next frame; every listener forwards the tapped view, so onViewClicked must
        // tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab = Utils.findRequiredViewAsType(source, 2131296943, "field 'tab'", CommonTabLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, 2131296870, "field 'recycler'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, 2131296942, "field 'swipe'", SwipeRefreshLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, 2131297104, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, 2131296309, "field 'LSelectStatus' and method 'onViewClicked'");
        target.LSelectStatus = Utils.castView(view, 2131296309, "field 'LSelectStatus'", LinearLayout.class);
        selectStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectStatus = Utils.findRequiredViewAsType(source, 2131297257, "field 'tvSelectStatus'", TextView.class);
        target.ivSelectStatus = Utils.findRequiredViewAsType(source, 2131296660, "field 'ivSelectStatus'", ImageView.class);
        view = Utils.findRequiredView(source, 2131296308, "field 'LSelectPayOrFree' and method 'onViewClicked'");
        target.LSelectPayOrFree = Utils.castView(view, 2131296308, "field 'LSelectPayOrFree'", LinearLayout.class);
        selectPayOrFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectPayOrFree = Utils.findRequiredViewAsType(source, 2131297256, "field 'tvSelectPayOrFree'", TextView.class);
        target.ivSelectPayOrFree = Utils.findRequiredViewAsType(source, 2131296659, "field 'ivSelectPayOrFree'", ImageView.class);
        target.tvSearchHint = Utils.findRequiredViewAsType(source, 2131297248, "field 'tvSearchHint'", TextView.class);
        view = Utils.findRequiredView(source, 2131296718, "field 'lNewAction' and method 'onViewClicked'");
        target.lNewAction = Utils.castView(view, 2131296718, "field 'lNewAction'", LinearLayout.class);
        newActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the next are bound only for clicks; the activity keeps no field for them.
        view = Utils.findRequiredView(source, 2131296740, "method 'onViewClicked'");
        extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296751, "method 'onViewClicked'");
        anotherClickView = view;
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
        // Reading target into a local and then nulling the field means a second unbind finds null
        // and throws instead of clearing twice.
        SolitaireActionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference on the activity so it holds nothing from the discarded
        // layout.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.toolbarRight = null;
        target.tab = null;
        target.recycler = null;
        target.swipe = null;
        target.tvHint = null;
        target.LSelectStatus = null;
        target.tvSelectStatus = null;
        target.ivSelectStatus = null;
        target.LSelectPayOrFree = null;
        target.tvSelectPayOrFree = null;
        target.ivSelectPayOrFree = null;
        target.tvSearchHint = null;
        target.lNewAction = null;

        // Each listener captures target, so listeners are detached before the views are dropped;
        // left attached, they would keep the activity reachable from its views.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        selectStatusView.setOnClickListener(null);
        selectStatusView = null;
        selectPayOrFreeView.setOnClickListener(null);
        selectPayOrFreeView = null;
        newActionView.setOnClickListener(null);
        newActionView = null;
        extraClickView.setOnClickListener(null);
        extraClickView = null;
        anotherClickView.setOnClickListener(null);
        anotherClickView = null;
    }
}
