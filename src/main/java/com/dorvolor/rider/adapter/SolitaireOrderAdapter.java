/*
 * Fills an order row with order number, receiver name and phone, order time, status, item count
 * and payment, all as plain text, with no clicks or conditional styling. The status text comes
 * straight from getStatusName rather than from a code mapped here.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireOrderDataBean;

import java.util.List;

public class SolitaireOrderAdapter extends BaseQuickAdapter<SolitaireOrderDataBean.ContentBean, BaseViewHolder> {

    public SolitaireOrderAdapter(@Nullable List<SolitaireOrderDataBean.ContentBean> data) {
        super(R.layout.item_solitaire_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireOrderDataBean.ContentBean item) {
        helper.setText(R.id.tv_order_num, item.getOrderNo());
        helper.setText(R.id.tv_receiver_name, item.getReceiverName());
        helper.setText(R.id.tv_receiver_phone, item.getReceiverPhone());
        helper.setText(R.id.tv_date, item.getPlaceOrderTime());
        helper.setText(R.id.tv_status, item.getStatusName());
        helper.setText(R.id.tv_order_count, String.valueOf(item.getNum()));
        helper.setText(R.id.tv_order_price, String.valueOf(item.getPayment()));
    }
}
