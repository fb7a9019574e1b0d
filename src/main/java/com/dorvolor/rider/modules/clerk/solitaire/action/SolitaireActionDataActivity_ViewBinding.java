/*
 * Binds the toolbar, title, tab layout and pager fields of SolitaireActionDataActivity by id, with
 * no click handlers, and clears them in unbind; a missing or mistyped view throws during
 * construction.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class SolitaireActionDataActivity_ViewBinding implements Unbinder {
    private SolitaireActionDataActivity target;

    @UiThread
    public SolitaireActionDataActivity_ViewBinding(SolitaireActionDataActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, 2131296961, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, 2131296969, "field 'toolbar_title'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, 2131296948, "field 'tab'", CommonTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, 2131297370, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolitaireActionDataActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbar_title = null;
        target.tab = null;
        target.vp = null;
    }
}
