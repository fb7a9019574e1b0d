/*
 * Connects StoreStaffFragment to its view. The constructor fills the search field, refresh layout
 * and list fields from source, and forwards clicks on the view that starts a search to
 * onViewClicked. unbind may run only once; it clears those fields and detaches that listener.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class StoreStaffFragment_ViewBinding implements Unbinder {
    private StoreStaffFragment target;
    private View viewSearch;

    @UiThread
    public StoreStaffFragment_ViewBinding(final StoreStaffFragment target, View source) {

        this.target = target;


        // Each lookup throws if the view is missing under source or is not of the given class.
        target.edContent = Utils.findRequiredViewAsType(source, 2131296506, "field 'edContent'", EditText.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);

        // Bound for clicks only. The fragment tells this view apart by its id inside
        // onViewClicked.
        View view = Utils.findRequiredView(source, 2131297245, "method 'onViewClicked'");

        viewSearch = view;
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

        StoreStaffFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.edContent = null;
        target.swipe = null;
        target.recycler = null;


        // Removing the listener drops its reference to the fragment.
        viewSearch.setOnClickListener(null);
        viewSearch = null;


    }
}
