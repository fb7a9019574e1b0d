/*
 * Centred popup that loads the store list through StoreSelectPresenter and shows it in a
 * RecyclerView. display clears earlier rows, shows the popup and then asks the presenter for
 * stores. The results arrive in showStores, which appends them to the list it shares with the
 * adapter. The close button just dismisses the popup.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.StoreAdapter;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.modules._rider_leader.store.presenter.StoreSelectPresenter;
import com.dorvolor.rider.modules._rider_leader.store.presenter.StoreSelectPresenterImpl;
import com.dorvolor.rider.modules._rider_leader.store.view.StoreSelectView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class StoreListDialog extends BasePopupWindow implements StoreSelectView {

    private TextView closeButton;
    private RecyclerView recyclerView;
    /**
     * Owned by this dialog and passed to StoreAdapter, so it is changed in place and then the
     * adapter is notified.
     */
    private List<StoreInfoBean> storeList;
    private StoreAdapter adapter;
    private StoreSelectPresenter presenter;


    public StoreListDialog(Context context, CompositeDisposable parentPresenter) {
        super(context, R.layout.popup_store_list);
        closeButton = contentView.findViewById(R.id.store_list_cancel_button);
        recyclerView = contentView.findViewById(R.id.recycler_view);

        storeList = new ArrayList<>();
        adapter = new StoreAdapter(storeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The presenter receives this dialog as its StoreSelectView, which is how loaded stores
        // reach showStores.
        presenter = new StoreSelectPresenterImpl(context, this, parentPresenter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void display(View anchor){
        // Clearing here is what stops showStores from adding the new results after the previous
        // showing's rows.
        if (storeList.size()!=0){
            storeList.clear();
            adapter.notifyDataSetChanged();
        }
        showAtLocation(anchor,Gravity.CENTER,0,0);
        // The request is sent after the popup is shown, so the list starts empty until results
        // arrive; the cast fixes the parameter type of the null argument.
        presenter.loadStores((String)null);
    }

    @Override
    public void showStores(List<StoreInfoBean> items) {
        // Appends rather than replaces, so two deliveries without a display call in between would
        // list stores twice.
        storeList.addAll(items);
        // With more than 5 stores, for example 6, the list gets the fixed height g415. That height
        // is kept for later showings with fewer stores.
        if (storeList.size()>5){
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.g415);
            recyclerView.setLayoutParams(layoutParams);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStoreSelected(StoreInfoBean store) {

    }
}
