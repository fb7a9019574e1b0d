/*
 * Shows today's refund entries in item_refund rows, the same layout the history list uses, with a
 * two-decimal amount, the order time and a clickable tv_refund_detail child.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.TotalRefundBean;

import java.text.DecimalFormat;
import java.util.List;

public class TodayRefundAdapter extends BaseQuickAdapter<TotalRefundBean.TodayBean.ListBean, BaseViewHolder> {

    /**
     * "0.00" always prints two decimals and at least one integer digit: 7 becomes "7.00" and 7.5
     * becomes "7.50".
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");

    public TodayRefundAdapter(@Nullable List<TotalRefundBean.TodayBean.ListBean> data) {
        super(R.layout.item_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalRefundBean.TodayBean.ListBean item) {
        helper.setText(R.id.tv_refund_amount, amountFormat.format(item.getRefundAmount()));
        helper.setText(R.id.tv_order_time, item.getOrderTime());
        helper.addOnClickListener(R.id.tv_refund_detail);
    }
}
