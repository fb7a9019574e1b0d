/*
 * Builds an order-detail list from three row types registered in the constructor. Types 1 and 2
 * both show a product through bindProductItem, and type 3 shows one refund record. Type 1 adds a
 * divider, a refund-expand marker and a clickable container, while type 2 indents the product name
 * instead. Clicks on ll_container and iv_edt_7_1 reach the hosting screen through
 * BaseQuickAdapter.
 */
package com.dorvolor.rider.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ToStoreOrderDetailsItemBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class ToStoreOrderDetailsAdapter extends BaseMultiItemQuickAdapter<ToStoreOrderDetailsItemBean, BaseViewHolder> {

    public ToStoreOrderDetailsAdapter(List<ToStoreOrderDetailsItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_to_store_order_info);
        addItemType(2, R.layout.item_to_store_order_item);
        addItemType(3, R.layout.item_to_store_order_refund);

    }

    /**
     * Types 1 and 2 both call this and read getBean, so those rows need a bean. The refund text
     * appears only when the status name is non-null and the status is nonzero; for example, status
     * 0 with a name gives an empty label.
     */
    public void bindProductItem(BaseViewHolder helper, ToStoreOrderDetailsItemBean item) {
        ImageLoader.loadImage(mContext, item.getBean().getImg(), (ImageView) helper.getView(R.id.iv_image7_1));
        helper.setText(R.id.tv_red_7_1, "￥" + item.getBean().getPrice());
        helper.setText(R.id.tv_num, "X" + String.valueOf(item.getBean().getSaleNum()));
        helper.setText(R.id.tv_refund_txt,
                item.getBean().getRefundStatusName() != null && item.getBean().getRefundStatus() != 0 ?
                        item.getBean().getRefundStatusName() : "");
    }

    @Override
    protected void convert(BaseViewHolder helper, ToStoreOrderDetailsItemBean item) {
        switch (item.getItemType()) {
            case 2:
                bindProductItem(helper, item);
                // Four tab characters indent the name so these rows stand apart from type 1.
                helper.setText(R.id.tv_fu_title_7_1, "\t\t\t\t" + item.getBean().getProductName());
                break;
            case 1:
                bindProductItem(helper, item);
                helper.setText(R.id.tv_fu_title_7_1, item.getBean().getProductName());
                // The divider is hidden only for the row at adapter position 0.
                helper.setVisible(R.id.line, helper.getAdapterPosition() != 0);
                helper.setBackgroundRes(R.id.iv_refund_expand, item.getBean().isShowRefundItem() ? R.drawable.sp_solid_bg_p : R.drawable.sp_solid_bg_g);
                helper.setVisible(R.id.iv_refund_expand, item.getBean().getRefundStatusName() != null && item.getBean().getRefundStatus() != 0);
                helper.addOnClickListener(R.id.ll_container);
                break;
            case 3:
                helper.setText(R.id.tv_refund_no, String.valueOf(item.getRefundItem().getRefundId()));
                helper.setText(R.id.tv_refund_tyep, item.getRefundItem().getRefundType());
                helper.setText(R.id.tv_refund_status, item.getRefundItem().getRefundStatusName());
                // str_rmb_next is a format string filled in with getRefundFee.
                helper.setText(R.id.tv_refund_money, mContext.getResources().getString(R.string.str_rmb_next, item.getRefundItem().getRefundFee()));
                helper.setText(R.id.tv_num1, String.valueOf(item.getRefundItem().getNum()));
                helper.addOnClickListener(R.id.iv_edt_7_1);
                break;
        }
    }

}
