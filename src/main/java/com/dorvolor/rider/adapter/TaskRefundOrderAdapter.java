/*
 * Lists the goods of a returned order, each with its product name and the quantity returned, as
 * plain text.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.TaskRefundOrderBean;

import java.util.List;

/**
 * Description: 退单adapter
 */
public class TaskRefundOrderAdapter extends BaseQuickAdapter<TaskRefundOrderBean, BaseViewHolder> {


    public TaskRefundOrderAdapter(@Nullable List<TaskRefundOrderBean> data) {
        super(R.layout.item_task_refund_order, data);
    }

    /**
     * The quantity goes through String.valueOf, because an int passed straight to setText would
     * select the overload that takes a string resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskRefundOrderBean item) {
        // 商品名称
        helper.setText(R.id.tv_goods_name, item.getOuterProductName());
        // 退货数量
        helper.setText(R.id.tv_refund_num, String.valueOf(item.getNum()));
    }
}
