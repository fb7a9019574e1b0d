/*
 * Lists the products of an activity with name, price and stock as plain text, plus a dot for
 * listing state. Only isValid 0 gets the red dot; every other value, not only 1, gets the green
 * dot.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;

import java.util.List;

public class SolitaireActionDetailsAdapter extends BaseQuickAdapter<SolitaireActionDetailsBean.ListBean, BaseViewHolder> {

    public SolitaireActionDetailsAdapter(@Nullable List<SolitaireActionDetailsBean.ListBean> data) {
        super(R.layout.item_solitaire_action_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireActionDetailsBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_price, String.valueOf(item.getPrice()));
        // Price and stock go through String.valueOf so they are shown as digits.
        helper.setText(R.id.tv_stock, String.valueOf(item.getStock()));
        // 0-下架 1-上架
        helper.setBackgroundRes(R.id.iv_state, item.getIsValid() == 0 ? R.drawable.big_red_dot : R.drawable.big_green_dot);
    }
}
