package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.TotalRefundBean;

import java.text.DecimalFormat;
import java.util.List;

public class RefundHistoryAdapter extends BaseQuickAdapter<TotalRefundBean.HistoryBean.ListBeanX, BaseViewHolder> {

    /**
     * Always two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");

    public RefundHistoryAdapter(@Nullable List<TotalRefundBean.HistoryBean.ListBeanX> data) {
        super(R.layout.item_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalRefundBean.HistoryBean.ListBeanX item) {
        helper.setText(R.id.tv_refund_amount, amountFormat.format(item.getRefundAmount()));
        helper.setText(R.id.tv_order_time, item.getOrderTime());
        // Detail taps reach the adapter's child-click listener, which must tell rows apart by
        // position.
        helper.addOnClickListener(R.id.tv_refund_detail);
    }
}
