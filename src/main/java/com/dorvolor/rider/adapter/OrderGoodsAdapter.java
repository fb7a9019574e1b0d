/*
 * Renders each goods line of an order in item_order_details_goods: the image with the s5
 * placeholder, the name, the unit price after a yuan sign, the sale count after "X ", and a refund
 * label. Unlike OrderGoodsRefundAdapter it has no refund button, and the status view always stays
 * visible, with its text blanked when nothing is refunded.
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

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean.DetailsBean, BaseViewHolder> {

    public OrderGoodsAdapter(@Nullable List<OrderGoodsBean.DetailsBean> data) {
        super(R.layout.item_order_details_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean.DetailsBean item) {
        ImageLoader.loadImageWithPlaceholder(mContext, item.getProductImage(), (ImageView) helper.getView(R.id.iv_goods), R.drawable.s5);
        helper.setText(R.id.tv_goods_name, item.getProductName());
        helper.setText(R.id.tv_price, "￥ " + item.getProductUnitPrice());
        helper.setText(R.id.tv_count, "X " + item.getProductSaleCount());

        // 退款标记  退款状态  0:未退款，1:退款中，其他:退款完成
        if (item.getRefundStatus() == 0) {
            // The text has to be cleared because rows are recycled; otherwise a row reused from a
            // refunded item would keep its old label.
            helper.setText(R.id.tv_status, "");
        } else if (item.getRefundStatus() == 1) {
            helper.setText(R.id.tv_status, "退款中");
        } else {
            helper.setText(R.id.tv_status, "退款完成");
        }
    }
}
