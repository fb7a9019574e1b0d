/*
 * Binds order rows to item_order_7_1 and switches each row between a normal-order layout and a
 * refund layout, depending on whether the item has a refund status. Every row gets its own
 * horizontal strip of product thumbnails. Tapping a thumbnail is reported through this class's own
 * listener with the parent row's position, not the thumbnail's. Six child views are registered for
 * clicks, and BaseQuickAdapter's child-click listener delivers those clicks to the host.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.ContentBean, BaseViewHolder> {
    public OrderListAdapter(@Nullable List<OrderBean.ContentBean> data) {
        super(R.layout.item_order_7_1, data);
        UserSession.getInstance().getUserInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ContentBean item) {

        // The image list is copied into a fresh list, so the thumbnail adapter never gets null; an
        // order without images shows an empty strip.
        List<String> mList = new ArrayList<>();
        if (item.getProductImageList() != null) {
            mList.addAll(item.getProductImageList());
        }
        // A new layout manager and a new SinglePhotoAdapter are made on every bind, so a recycled
        // row never shows the previous order's thumbnails.
        RecyclerView gvPhoto = helper.getView(R.id.rv_product);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gvPhoto.setLayoutManager(linearLayoutManager);
        SinglePhotoAdapter photoAdapter = new SinglePhotoAdapter(mList);
        gvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // getAdapterPosition is read at tap time, so it gives the row's current position
                // even after rows above it were added or removed.
                listener.onItemClick(helper.getAdapterPosition());
            }
        });


        helper.setText(R.id.tv_fu_title_7_1, item.getReceiverName());
        helper.setText(R.id.tv_phone, "(" + item.getReceiverPhone() + ")");
        // The refund branch below overwrites this label with the refund-number wording.
        helper.setText(R.id.tv_order_no, "订单号: " + item.getOrderNo());
        helper.setText(R.id.tv_deliveryTime, DateUtils.formatDate(item.getDeliveryEndTime()));
        helper.addOnClickListener(R.id.order_item_btn_copy_no);
        helper.addOnClickListener(R.id.order_item_btn_revise);
        helper.addOnClickListener(R.id.order_make_phone);
        helper.addOnClickListener(R.id.order_item_btn_confirm_check_goods);
        helper.addOnClickListener(R.id.tv_look_3pl_info);
        helper.addOnClickListener(R.id.iv_agree);
        //退款流程
        if (item.getRefundStatus() != null) {
            helper.setVisible(R.id.btn_container, false);
            helper.setVisible(R.id.refund_container, true);
            helper.setVisible(R.id.tv_refund_txt, true);
            helper.setVisible(R.id.tv_look_3pl_info, true);
            helper.setText(R.id.tv_apply_time, "申请时间：" + item.getPlaceOrderTime());
            helper.setText(R.id.tv_refund_num, String.valueOf(item.getNum()));
            helper.setText(R.id.tv_refund_money, "￥" + item.getTotalFee());
            //状态
            helper.setText(R.id.tv_status, item.getRefundStatusName());
            helper.setText(R.id.tv_order_no, "退款单号: " + item.getOrderNo());
            if (item.getRefundStatus() == 3 && item.getShowCheckBtn()) {
                helper.setVisible(R.id.iv_agree, true);
            } else {
                helper.setVisible(R.id.iv_agree, false);
            }
        } else {
            helper.setVisible(R.id.btn_container, true);
            helper.setVisible(R.id.refund_container, false);
            helper.setText(R.id.tv_order_time, item.getPlaceOrderTime());
            helper.setText(R.id.tv_number, String.valueOf(item.getNum()));
            helper.setText(R.id.tv_status, item.getStatusName());
            helper.setText(R.id.tv_red_7_1, "￥" + item.getPayment());
            // These two views are hidden here. The refund branch shows them again, so a recycled
            // view does not keep them hidden.
            helper.setVisible(R.id.tv_refund_txt, false);
            helper.setVisible(R.id.tv_look_3pl_info, false);
            if (item.getStatus() != 2) {
                item.getStatus();
            }
        }
    }

    /**
     * The hosting screen sets this listener, and it must be in place before any thumbnail is
     * tapped, because the click handler calls it directly.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This interface is declared inside the class, so here the bare name OnItemClickListener means
     * this interface. That is why the thumbnail code writes BaseQuickAdapter.OnItemClickListener
     * in full, and why setOnItemClickListener above overloads the base method instead of replacing
     * it.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
