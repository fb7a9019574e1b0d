/*
 * Shows the same goods row as OrderGoodsAdapter, but in a layout that adds a refund button whose
 * clicks reach the adapter's child-click listener. The refund status decides whether a colored
 * status label is shown. The refund button appears only for items whose stock-shortage status is
 * null.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.OrderGoodsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

/**
 * Description: 有 "退款" 功能按钮
 */
public class OrderGoodsRefundAdapter extends BaseQuickAdapter<OrderGoodsBean.DetailsBean, BaseViewHolder> {

    public OrderGoodsRefundAdapter(@Nullable List<OrderGoodsBean.DetailsBean> data) {
        super(R.layout.item_order_details_goods_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean.DetailsBean item) {
        ImageLoader.loadImageWithPlaceholder(mContext, item.getProductImage(), (ImageView) helper.getView(R.id.iv_goods), R.drawable.s5);
        helper.setText(R.id.tv_goods_name, item.getProductName());
        helper.setText(R.id.tv_price, "￥ " + item.getProductUnitPrice());
        helper.addOnClickListener(R.id.tv_refund);
        helper.setText(R.id.tv_count, "X " + item.getProductSaleCount());
        // 是否显示 退款标记
        // 退款状态  0:未退款，1:退款中，其他:退款完成
        if (item.getRefundStatus() == 0) {
            // setGone with false removes the label entirely, so it takes no space when the refund
            // status is 0.
            helper.setGone(R.id.tv_status, false);
        } else if (item.getRefundStatus() == 1) {
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "退款中");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red));
        } else {
            // Any status other than 0 or 1, for example 2 or -1, lands here and is shown as
            // finished, in green.
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "退款完成");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green));
        }

        // 没有缺货状态时显示退款按钮
        if (item.getLackStockStatus() == null) {
            // The check is on null alone: any non-null shortage status, whatever its value, hides
            // the button.
            helper.setGone(R.id.tv_refund, true);
        } else { // 否则不显示退款按钮
            helper.setGone(R.id.tv_refund, false);
        }
    }
}
