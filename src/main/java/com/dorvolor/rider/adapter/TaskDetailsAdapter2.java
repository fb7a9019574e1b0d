/*
 * Shows each product of a task's details: its name, which reports clicks through the child-click
 * listener, its count, its price, a refund text and an image with the s5 placeholder.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.TaskDetailsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class TaskDetailsAdapter2 extends BaseQuickAdapter<TaskDetailsBean.DetailsBean, BaseViewHolder> {

    public TaskDetailsAdapter2(@Nullable List<TaskDetailsBean.DetailsBean> data) {
        super(R.layout.item_order_details_goods2, data);
    }

    /**
     * The refund text is "not refunded" for 0, "refunding" for 1, and "refunded" for any other
     * value, such as 2 or -1.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DetailsBean item) {
        helper.setText(R.id.tv_goods_name, item.getOuterProductName());
        helper.addOnClickListener(R.id.tv_goods_name);
        helper.setText(R.id.tv_count, String.valueOf(item.getNum()));
        // String.valueOf shows the count and price as digits rather than passing them to setText
        // as numbers.
        helper.setText(R.id.tv_goods_price, String.valueOf(item.getPrice()));
        //  0未退款 1退款中 其他已退款
        helper.setText(R.id.iv_flag, item.getRefundStatus() == 0 ? "未退款" :
                item.getRefundStatus() == 1 ? "退款中" : "已退款");
        ImageLoader.loadImageWithPlaceholder(mContext, item.getPicPath(), (ImageView) helper.getView(R.id.iv_goods), R.drawable.s5);
    }
}
