/*
 * Lists per-platform transaction totals in item_transaction_count rows: the platform name, the
 * total and paid amounts to two decimals, and the order count as plain text.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.TransactionCountBean;

import java.text.DecimalFormat;
import java.util.List;

public class TransactionCountAdapter extends BaseQuickAdapter<TransactionCountBean.DetailBean, BaseViewHolder> {

    /**
     * One formatter serves both amounts. For example, 1234.5 shows as "1234.50"; the pattern has
     * no grouping, so no thousands separator is added.
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");

    public TransactionCountAdapter(@Nullable List<TransactionCountBean.DetailBean> data) {
        super(R.layout.item_transaction_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionCountBean.DetailBean item) {
        helper.setText(R.id.tv_type, item.getPlatformName());
        helper.setText(R.id.tv_number, amountFormat.format(item.getTotalAmount()));
        helper.setText(R.id.tv_pay_amount, amountFormat.format(item.getPayAmount()));
        helper.setText(R.id.tv_count, String.valueOf(item.getOrderCount()));
    }
}
