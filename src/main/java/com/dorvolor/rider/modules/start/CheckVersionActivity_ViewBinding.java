/*
 * Connects CheckVersionActivity's fields and click handler to the inflated layout. The constructor
 * looks up each required view by id, throwing if one is missing or of the wrong type, and routes
 * both buttons to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * activity's fields and removing the listeners, and may run only once.
 */
package com.dorvolor.rider.modules.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class CheckVersionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CheckVersionActivity target;

    /**
     * Button views are kept here so their listeners can still be removed after the activity's
     * fields are cleared.
     */
    private View viewLeftBtn;
    private View viewRightBtn;

    @UiThread
    public CheckVersionActivity_ViewBinding(final CheckVersionActivity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // The description names both the field and the method so a missing view reports every
        // binding that needed it.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        viewLeftBtn = view;
        // DebouncingOnClickListener ignores clicks arriving in quick succession before forwarding
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        viewRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The field is a plain View, so no cast is needed.
        target._view = Utils.findRequiredView(source, R.id._view, "field '_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckVersionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.recyclerView = null;
        target._view = null;

        // Removing the listeners drops their captured reference to the activity.
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewRightBtn.setOnClickListener(null);
        viewRightBtn = null;
    }
}
