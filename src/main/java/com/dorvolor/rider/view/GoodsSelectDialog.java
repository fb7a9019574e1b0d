/*
 * Centered dialog that lists goods entries and lets the user mark one as selected. showDialog
 * copies the entries, sets each item's select flag from its default flag and shows the list.
 * Tapping a row makes that row the only selected item. Confirm finds the selected entry and,
 * unless it is the default one, asks the presenter to update stock for code, the entry's code and
 * type. onGoodChanged, the GoodItemListener hook, then dismisses the dialog and passes the result
 * plus selectedIndex to the callback.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SearchGoodsAdapter;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.GoodClickCallback;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.modules.clerk.good.view.GoodItemListener;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenter;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsSelectDialog extends BasePopupWindow implements View.OnClickListener,
        GoodItemListener {
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;
    private RecyclerView listView;

    private GoodClickCallback callback;

    private String code;
    private int type;
    /**
     * Index of the chosen entry. After showDialog it is the default entry, or -1 if there is none;
     * after a confirm that sends an update it is the confirmed entry.
     */
    private int selectedIndex;

    private GoodsStockPresenter presenter;

    private SearchGoodsAdapter adapter;

    /**
     * The adapter shares this list, so it is cleared and refilled in place rather than replaced.
     * The items are the caller's own objects, so their select flags change directly.
     */
    private List<SearchGoodList.ListBean.Items> goodsList;

    public GoodsSelectDialog(Context context, CompositeDisposable superPresenter) {
        super(context, R.layout.dialog_goods_select);
        presenter = new GoodsStockPresenterImpl(context, this, superPresenter);
        titleView = contentView.findViewById(R.id.tv_select_title);
        cancelView = contentView.findViewById(R.id.btn_cancel);
        confirmView = contentView.findViewById(R.id.btn_confirm);
        listView = contentView.findViewById(R.id.rv_list);

        goodsList = new ArrayList<>();
        adapter = new SearchGoodsAdapter(goodsList);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the tapped position i ends with flag 1; every other item gets 0.
                for(int j=0;j<goodsList.size();j++){
                    if(j==i){
                        goodsList.get(j).setIsSelect(1);
                    }else{
                        goodsList.get(j).setIsSelect(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                String skuId = null;
                // With an empty list, skuId stays null and confirm only dismisses.
                if(goodsList.size()!=0){
                    int selectedIndex = -1;
                    // Scans the whole list, so if several flags are 1 the last one wins. After a
                    // row tap, only one flag is 1.
                    for(int j=0;j<goodsList.size();j++) {
                        if(goodsList.get(j).getIsSelect() == 1){
                            selectedIndex = j;
                        }
                    }
                    // Choosing the entry already marked default sends nothing and only closes the
                    // dialog. For example, with the default at index 2, tapping index 2 leaves
                    // skuId null.
                    if(selectedIndex != -1 && goodsList.get(selectedIndex).getIsDefault() != 1){
                        this.selectedIndex = selectedIndex;
                        skuId = goodsList.get(this.selectedIndex).getCode();
                    }
                }
                if(skuId == null){
                    dismiss();
                }else{
                    // The dialog is not dismissed here; onGoodChanged closes it.
                    presenter.updateStockCount(code, skuId, type);
                }
                break;
        }
    }

    public void showDialog(View parent, String title,String code,List<SearchGoodList.ListBean.Items> goodItems,int type,  GoodClickCallback callback) {
        goodsList.clear();
        // Reset before the loop, so a list with no default item leaves -1.
        selectedIndex = -1;
        if (goodItems != null) {
            for (int i = 0; i < goodItems.size(); i++) {
                goodsList.add(goodItems.get(i));
                // The select flag starts equal to the default flag, so the default entry appears
                // selected. If more than one entry is default, selectedIndex keeps the last of
                // them.
                goodsList.get(i).setIsSelect(goodsList.get(i).getIsDefault());
                if (goodsList.get(i).getIsDefault() == 1) {
                    selectedIndex = i;
                }
            }
        }
        adapter.notifyDataSetChanged();
        this.callback = callback;
        this.code = code;
        this.type = type;
        titleView.setText(title);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onGoodSelected(SearchGoodList.ListBean selectedGood) {

    }

    @Override
    public void onGoodChanged(SearchGoodList.ListBean goodInfo) {
        // Dismisses before the callback and passes selectedIndex as set by the last confirm.
        dismiss();
        callback.onGoodClick(goodInfo, selectedIndex);
    }

}
