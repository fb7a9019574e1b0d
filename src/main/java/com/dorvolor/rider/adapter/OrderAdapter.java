/*
 * Binds each order record to an item_order row. The row shows the receiver's name and phone, the
 * order number, item count, payment and order time, a platform icon, and a horizontal strip of
 * product photos. It also shows an action button whose text, colour and background follow the
 * refund, order, delivery and sorting state codes. Rows are recycled, so the two optional views
 * are hidden first and shown again only by the state branches that need them. Taps on the phone,
 * action, pickup and tv_effective views go to the base adapter's child-click callback. A tap on
 * any product photo reports the row's position through OnPositionClickListener.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.ContentBean, BaseViewHolder> {
    /**
     * Receives the row position when a product photo is tapped; while it is null, photo taps do
     * nothing.
     */
    private OnPositionClickListener clickListener;

    /**
     * Callback for a photo tap, given the outer order row's adapter position rather than the index
     * of the photo inside the strip.
     */
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

    public OrderAdapter(@Nullable List<OrderBean.ContentBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ContentBean item) {
        // Copies the image list into a fresh list so the photo adapter always gets a non-null
        // list; a null list from the bean yields an empty strip.
        List<String> photoUrlList = new ArrayList<>();
        if (item.getProductImageList()!=null){
            photoUrlList.addAll(item.getProductImageList());
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        // A new layout manager and photo adapter are built on every bind, replacing whatever the
        // recycled row's inner list held before.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //1.照片
        SinglePhotoAdapter singlePhotoAdapter = new SinglePhotoAdapter(photoUrlList);
        recyclerView.setAdapter(singlePhotoAdapter);
        singlePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    // The position is read at tap time, so it follows later moves of the row;
                    // RecyclerView returns -1 (NO_POSITION) while the row is being updated.
                    clickListener.onPositionClick(helper.getAdapterPosition());
                }
            }
        });

        //2.用户名称
        helper.setText(R.id.tv_name, item.getReceiverName());
        //3.用户电话
        helper.setText(R.id.tv_phone, "(" + item.getReceiverPhone() + ")");
        // Hidden here and shown again only by the delivery-state branches below, because a
        // recycled row may still show it for a previous order.
        helper.setGone(R.id.queryExpress, false);
        //4.订单编号
        helper.setText(R.id.tv_orderNumber, item.getOrderNo());
        // Registered as child views so their taps reach the base adapter's item-child click
        // callback, where the owner tells them apart by view id.
        helper.addOnClickListener(R.id.tv_effective);
        helper.addOnClickListener(R.id.tv_satisfied);
        //7.电话与icon
        helper.addOnClickListener(R.id.tv_phone);
        //8.提货
        helper.addOnClickListener(R.id.queryExpress);
        //9.商品数量
        helper.setText(R.id.tv_totalNum, String.valueOf(item.getNum()));
        //10.订单实付款
        helper.setText(R.id.tv_totalPrice, "￥" + String.valueOf(item.getPayment()));
        //11.下单时间
        helper.setText(R.id.tv_orderTime, item.getPlaceOrderTime());
        // Reset for the same reason as queryExpress; only the branches that show the delivery
        // status name make it visible again.
        helper.setGone(R.id.tv_dispatchStatus, false);
        //13.平台
        ImageView ivPlatform = helper.getView(R.id.iv_platform);
        // Only platform values 1, 4, 5, 6 and 7 choose an icon. Any other value clears the image
        // view.
        if (item.getPlatform() == 1) {
            ivPlatform.setImageResource(R.mipmap.icon_pt);
        } else if (item.getPlatform() == 4) {
            ivPlatform.setImageResource(R.mipmap.icon_pt_pdd);
        } else if (item.getPlatform() == 5) {
            ivPlatform.setImageResource(R.mipmap.icon_pt_sn);
        } else if (item.getPlatform() == 6) {
            ivPlatform.setImageResource(R.mipmap.icon_pt_retails);
        } else if (item.getPlatform() == 7) {
            ivPlatform.setImageResource(R.mipmap.icon_pt_sphco);
        } else {
            ivPlatform.setImageDrawable(null);
        }
        //14.配送状态
        if (item.getRefundState() != null && item.getRefundState() == 11 && item.getStatus() != 6) {
            helper.setGone(R.id.tv_satisfied, true);
            helper.setText(R.id.tv_satisfied, "查看物流");
            helper.setBackgroundRes(R.id.tv_satisfied, R.mipmap.bg_cell_red);
            helper.setTextColor(R.id.tv_satisfied, mContext.getResources().getColor(R.color.color_paid));
        } else if (item.getStatus() == 0 || item.getStatus() == 6) {
            helper.setGone(R.id.tv_satisfied, false);
        } else {
            // By operator precedence this reads (delivery status non-null and 8, 21 or 4) or
            // status 5, so status 5 alone is enough, even with a null delivery status.
            if (item.getDeliveryStatus() != null &&
                    (item.getDeliveryStatus() == 8 || item.getDeliveryStatus() == 21 ||
                            item.getDeliveryStatus() == 4) || item.getStatus() == 5) {
                helper.setGone(R.id.tv_satisfied, true);
                helper.setText(R.id.tv_satisfied, "查看物流");
                helper.setGone(R.id.tv_dispatchStatus, true);
                helper.setText(R.id.tv_dispatchStatus, item.getDeliveryStatusName());
                helper.setBackgroundRes(R.id.tv_satisfied, R.mipmap.bg_cell_red);
                helper.setTextColor(R.id.tv_satisfied, mContext.getResources().getColor(R.color.color_paid));
            } else if (item.getSortStatus() != null &&
                    (item.getSortStatus() == 0 || item.getSortStatus() == 1)) {
                //分拣状态
                if (item.getStatus() == 0 || item.getStatus() == 6) {
                    helper.setGone(R.id.tv_satisfied, false);
                } else {
                    helper.setGone(R.id.tv_satisfied, true);
                    if (item.getSortStatus() == 0) {
                        helper.setText(R.id.tv_satisfied, "待分拣");
                        helper.setTextColor(R.id.tv_satisfied, mContext.getResources().getColor(R.color.color_again_order));
                        helper.setBackgroundRes(R.id.tv_satisfied, R.mipmap.bg_cell_gray);
                    } else {
                        helper.setText(R.id.tv_satisfied, "分拣中");
                        helper.setTextColor(R.id.tv_satisfied, mContext.getResources().getColor(R.color.color_invalid));
                        helper.setBackgroundRes(R.id.tv_satisfied, R.mipmap.bg_cell_blue);
                    }
                }
            } else {
                // Fallback for every other combination, including a null sort status. Example:
                // status 2, platform 5, delivery 6 and sort 2 fail every earlier test, so the
                // button reads 查看物流 and queryExpress shows 取消配送.
                helper.setGone(R.id.tv_satisfied, true);
                helper.setGone(R.id.tv_dispatchStatus, true);
                helper.setText(R.id.tv_dispatchStatus, item.getDeliveryStatusName());
                helper.setBackgroundRes(R.id.tv_satisfied, R.mipmap.bg_cell_red);
                helper.setTextColor(R.id.tv_satisfied, mContext.getResources().getColor(R.color.color_paid));
                if (item.getDeliveryStatus() != null && item.getDeliveryStatus() == 5) {
                    helper.setText(R.id.tv_satisfied, "分拣完成");
                } else {
                    helper.setText(R.id.tv_satisfied, "查看物流");
                }
                // Delivery 3 and the 2/5/6 test below never both match, so queryExpress gets at
                // most one of its two labels.
                if (item.getDeliveryStatus() != null && item.getDeliveryStatus() == 3) {
                    helper.setGone(R.id.queryExpress, true);
                    helper.setText(R.id.queryExpress, "确认提货");
                }
                // Cancelling is offered only for delivery states 2, 5 or 6 on platforms 1 and 5;
                // with delivery 5 on platform 1, the button reads 分拣完成 and 取消配送 also appears.
                if (item.getDeliveryStatus() != null
                        && (2 == item.getDeliveryStatus() || item.getDeliveryStatus() == 5 || item.getDeliveryStatus() == 6)
                        && (item.getPlatform() == 1 || item.getPlatform() == 5)) {
                    helper.setGone(R.id.queryExpress, true);
                    helper.setText(R.id.queryExpress, "取消配送");
                }
            }
        }
    }
}
