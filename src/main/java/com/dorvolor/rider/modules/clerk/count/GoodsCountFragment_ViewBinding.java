/*
 * Connects GoodsCountFragment's view fields and the click handler on its date row to the inflated
 * layout, and undoes both in unbind. The constructor runs on the UI thread after inflation, and
 * unbind may be called only once.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class GoodsCountFragment_ViewBinding implements Unbinder {
    private GoodsCountFragment target;
    /**
     * Kept so unbind can still detach the click listener after the fragment's own lDate field has
     * been cleared.
     */
    private View lDateView;

    @UiThread
    public GoodsCountFragment_ViewBinding(final GoodsCountFragment target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        View view;
        // Looked up once and used both as the lDate field and as the click target for
        // onViewClicked; a missing view throws here.
        view = Utils.findRequiredView(source, R.id.lDate, "field 'lDate' and method 'onViewClicked'");
        target.lDate = Utils.castView(view, R.id.lDate, "field 'lDate'", LinearLayout.class);
        this.lDateView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCountFragment target = this.target;
        // A second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.tvDate = null;
        target.lDate = null;
        target.recycler = null;

        lDateView.setOnClickListener(null);
        this.lDateView = null;
    }
}
