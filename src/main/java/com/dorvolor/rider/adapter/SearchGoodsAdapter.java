package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SearchGoodList;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchGoodList.ListBean.Items, BaseViewHolder> {
    public SearchGoodsAdapter(@Nullable List<SearchGoodList.ListBean.Items> data) {
        super(R.layout.item_supply_sort_7_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodList.ListBean.Items item) {
        helper.setText(R.id.tv_sort_name, item.getName());
        // Only isSelect equal to 1 counts as selected. Any other value, including 0, gets the
        // unselected icon and the title colour.
        helper.setImageResource(R.id.iv_select, item.getIsSelect() == 1 ? R.drawable.ic_all_selected : R.drawable.ic_all_unselected);
        helper.setTextColor(R.id.tv_sort_name, item.getIsSelect() == 1 ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.title_color));
    }
}
