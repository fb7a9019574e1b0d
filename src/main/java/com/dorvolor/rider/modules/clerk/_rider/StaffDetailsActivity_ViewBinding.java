/*
 * Connects StaffDetailsActivity to its layout. The constructor finds each required view under
 * source, stores it in the activity's fields and routes clicks on nine views to onViewClicked;
 * unbind reverses both steps. Each clickable view is also kept in this object's own fields so
 * unbind can detach its listener. The constructor must run before the activity touches any bound
 * field, and unbind may run only once.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class StaffDetailsActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, so a second unbind sees null and throws.
     */
    private StaffDetailsActivity target;
    /**
     * Each click view is kept so unbind can remove its listener. The last four have no matching
     * field in the activity.
     */
    private View viewCheck;
    private View viewRefund;
    private View viewSolitaire;
    private View viewSave;
    private View viewStoreLeader;
    private View viewStart;
    private View viewClerk;
    private View viewHorseman;
    private View viewStop;


    @UiThread
    public StaffDetailsActivity_ViewBinding(final StaffDetailsActivity target, View source) {

        this.target = target;


        // Each lookup throws if the id is missing under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, 2131297291, "field 'tvStoreName'", TextView.class);
        target.edStaffName = Utils.findRequiredViewAsType(source, R.id.edStaffName, "field 'edStaffName'", EditText.class);
        target.edContact = Utils.findRequiredViewAsType(source, R.id.edContact, "field 'edContact'", EditText.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
        // Reused for each clickable view: it is found once, cast into the activity field,
        // remembered here and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'onViewClicked'");
        target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        viewCheck = view;
        // Every listener forwards to the same onViewClicked, which tells the views apart by getId.
        // The debouncing base class drops repeated clicks that come too fast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRefund, "field 'ivRefund' and method 'onViewClicked'");
        target.ivRefund = Utils.castView(view, R.id.ivRefund, "field 'ivRefund'", ImageView.class);
        viewRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSolitaire, "field 'ivSolitaire' and method 'onViewClicked'");
        target.ivSolitaire = Utils.castView(view, R.id.ivSolitaire, "field 'ivSolitaire'", ImageView.class);
        viewSolitaire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The role list container and the permission row take no clicks, so only their fields are
        // set.
        target.lSelectRoleBox = Utils.findRequiredViewAsType(source, R.id.lSelectRoleBox, "field 'lSelectRoleBox'", LinearLayout.class);
        target.rPermisson = Utils.findRequiredViewAsType(source, R.id.rPermisson, "field 'rPermisson'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvStoreLeader, "field 'tvStoreLeader' and method 'onViewClicked'");
        target.tvStoreLeader = Utils.castView(view, R.id.tvStoreLeader, "field 'tvStoreLeader'", TextView.class);
        viewStoreLeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // These four views are bound for clicks only. The activity reaches them through the id
        // switch in onViewClicked, not through a field.
        view = Utils.findRequiredView(source, 2131296744, "method 'onViewClicked'");
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297290, "method 'onViewClicked'");
        viewClerk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297228, "method 'onViewClicked'");
        viewHorseman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296849, "method 'onViewClicked'");
        viewStop = view;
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

        StaffDetailsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears every activity view field so the activity no longer holds the old views after
        // unbinding.
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvStoreName = null;
        target.edStaffName = null;
        target.edContact = null;
        target.tvRole = null;
        target.ivCheck = null;
        target.ivRefund = null;
        target.ivSolitaire = null;
        target.tvSave = null;
        target.lSelectRoleBox = null;
        target.rPermisson = null;
        target.tvStoreLeader = null;


        // Detaches each listener, since each one keeps a reference to the activity.
        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewRefund.setOnClickListener(null);
        viewRefund = null;
        viewSolitaire.setOnClickListener(null);
        viewSolitaire = null;
        viewSave.setOnClickListener(null);
        viewSave = null;

        viewStoreLeader.setOnClickListener(null);
        viewStoreLeader = null;


        viewStart.setOnClickListener(null);
        viewStart = null;
        viewClerk.setOnClickListener(null);
        viewClerk = null;
        viewHorseman.setOnClickListener(null);
        viewHorseman = null;
        viewStop.setOnClickListener(null);
        viewStop = null;


    }
}
