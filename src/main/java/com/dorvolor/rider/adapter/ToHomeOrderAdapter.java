/*
 * Renders to-home order details as a flat list of three row types: 1 is a product header, 2 is an
 * indented product row, and 3 is a refund record. Types 1 and 2 share bindProductInfo, which reads
 * getBean when present and otherwise falls back to getRefundBean, so items of those types must
 * carry one of the two. Type 3 reads only getRefundItem. Refund-toggle and refund-action clicks go
 * to the adapter's child click listener.
 */
package com.dorvolor.rider.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ToHomeOrderDetailsItemBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class ToHomeOrderAdapter extends BaseMultiItemQuickAdapter<ToHomeOrderDetailsItemBean, BaseViewHolder> {


    public ToHomeOrderAdapter(List<ToHomeOrderDetailsItemBean> list) {
        super(list);
        // Each item's getItemType must return one of these keys to get a layout; convert binds
        // nothing for any other value.
        addItemType(1, R.layout.item_to_home_order_status);
        addItemType(2, R.layout.item_to_home_order_product);
        addItemType(3, R.layout.item_to_home_order_refund);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToHomeOrderDetailsItemBean item) {
        switch (item.getItemType()) {
            case 1:
                bindProductInfo(helper, item);
                if (item.getBean() != null) {
                    helper.setText(R.id.tv_product_name, item.getBean().getProductName());
                    // The divider line shows on every row except the one at position 0.
                    helper.setGone(R.id.line1, helper.getAdapterPosition() != 0);
                    // The toggle shows only when the product has a refund status name and a
                    // non-zero status. Its arrow drawable follows isShowRefundItem, and the click
                    // is registered on iv_show_refund.
                    helper.setGone(R.id.btn_show_refund, item.getBean().getRefundStatusName() == null || item.getBean().getRefundStatus() == 0 ? false : true);
                    helper.setBackgroundRes(R.id.btn_show_refund, item.getBean().isShowRefundItem() ? R.drawable.ic_arrow_down_red : R.drawable.ic_arrow_up_red);
                    helper.addOnClickListener(R.id.iv_show_refund);
                } else {
                    // For a refund-only header, the name is the refund title and the toggle shows
                    // for any non-zero status, but no click listener is added.
                    helper.setText(R.id.tv_product_name, item.getRefundBean().getTitle());
                    helper.setGone(R.id.line1, helper.getAdapterPosition() != 0);
                    helper.setGone(R.id.btn_show_refund, item.getRefundBean().getRefundStatus() == 0 ? false : true);
                }
                break;
            case 2:
                bindProductInfo(helper, item);
                // Four tabs push the name to the right so these rows read as nested under a
                // header.
                if (item.getBean() != null)
                    helper.setText(R.id.tv_product_name, "\t\t\t\t" + item.getBean().getProductName());
                else
                    helper.setText(R.id.tv_product_name, "\t\t\t\t" + item.getRefundBean().getTitle());
                break;
            case 3:
                //退款信息
                helper.setText(R.id.tv_refund_id, String.valueOf(item.getRefundItem().getRefundId()));
                helper.setText(R.id.tv_refund_reason, item.getRefundItem().getRefundType());
                helper.setText(R.id.tv_refund_state, item.getRefundItem().getRefundStatusName());
                helper.setText(R.id.tv_refund_fee, mContext.getResources().getString(R.string.format_yuan, item.getRefundItem().getRefundFee()));
                helper.setText(R.id.tv_default_user, String.valueOf(item.getRefundItem().getNum()));
                helper.addOnClickListener(R.id.iv_refund_action);
                break;
        }
    }

    /**
     * Fills the image, price, count and status label. The status is blank when the status is 0,
     * and for product beans also when the status name is null.
     */
    public void bindProductInfo(BaseViewHolder helper, ToHomeOrderDetailsItemBean item) {
        //产品信息
        if (item.getBean() != null) {
            ImageLoader.loadImage(mContext, item.getBean().getProductImage(), (ImageView) helper.getView(R.id.iv_product));
            helper.setText(R.id.tv_price, "￥" + item.getBean().getPlatformPrice())
                    .setText(R.id.tv_count, "X" + item.getBean().getProductSaleCount())
                    .setText(R.id.tv_status, item.getBean().getRefundStatusName() == null || item.getBean().getRefundStatus() == 0 ? "" : item.getBean().getRefundStatusName());
        } else {
            ImageLoader.loadImage(mContext, item.getRefundBean().getPicPath(), (ImageView) helper.getView(R.id.iv_product));
            helper.setText(R.id.tv_price, "￥" + item.getRefundBean().getPlatformPrice())
                    .setText(R.id.tv_count, "X" + item.getRefundBean().getNum())
                    .setText(R.id.tv_status, item.getRefundBean().getRefundStatus() == 0 ? "" : item.getRefundBean().getRefundStatusName());
        }
    }
}
