/*
 * Binds order rows in a two-type list: item type 1 uses item_order_layout and type 0 uses
 * item_deliver_order_layout, chosen by each bean's getItemType(). convert first builds the nested
 * horizontal photo list from the order details. It then sets the platform badge and fills the
 * layout for the item's type. In that layout, which buttons show depends on refund status, then
 * delivery status, then order status and sort status. Button taps are registered with
 * addOnClickListener and reach the base adapter's child-click callback. Photo taps are forwarded
 * instead to the listener given to setOnOrderClickListener, with the outer row position.
 */
package com.dorvolor.rider.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterSearchBean;
import com.dorvolor.rider.data._enum.DeliveryStatusEnum;
import com.dorvolor.rider.data._enum.OrderPlatForm;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows are recycled, so convert first resets every view it controls and then re-shows views per
 * branch; in BaseViewHolder, setGone(id, true) makes a view VISIBLE and setGone(id, false) makes
 * it GONE.
 */
public class OrderListAdapter2 extends BaseMultiItemQuickAdapter<OrderCenterSearchBean, BaseViewHolder> {

    /**
     * Receives taps on the nested photo list; convert calls it with the outer row's position, so
     * it has to be set before such a tap happens.
     */
    private OnItemClickListener listener;

    public void setOnOrderClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //能够操作取消配送
    private boolean canCancelDelivery = false;

    /**
     * The role is read once here, so a role change after construction is not reflected until a new
     * adapter is built. Role 14 is the only value that lets the cancel-delivery button appear.
     */
    public OrderListAdapter2(List<OrderCenterSearchBean> data) {
        super(data);
        canCancelDelivery = UserSession.getInstance().getUserInfo().getRole() == 14;
        addItemType(1, R.layout.item_order_layout);
        addItemType(0, R.layout.item_deliver_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderCenterSearchBean item) {

        //图片链接列表
        List<String> goodsList = new ArrayList<>();
        // Collects one image per detail: picPath values that are null or empty are skipped, and a
        // comma-separated path keeps only the part before the first comma, e.g. "a.jpg,b.jpg"
        // gives "a.jpg". A null detail list leaves the photo strip empty.
        List<OrderBean.ContentBean.Details> details = item.getContact().getDetails();
        if (details != null) {
            int detailsSize = item.getContact().getDetails().size();
            for (int i = 0; i < detailsSize; i++) {
                String picPath = item.getContact().getDetails().get(i).getPicPath();
                if (!TextUtils.isEmpty(picPath)) {
                    if (item.getContact().getDetails().get(i).getPicPath().indexOf(",") != -1) {
                        goodsList.add(item.getContact().getDetails().get(i).getPicPath().substring(0, item.getContact().getDetails().get(i).getPicPath().indexOf(",")));
                    } else {
                        goodsList.add(item.getContact().getDetails().get(i).getPicPath());
                    }
                }
            }
        }

        //处理图片信息
        RecyclerView rv_goods_list = holder.getView(R.id.rv_goods_list);
        // A fresh layout manager and photo adapter are set on every bind because the recycled
        // nested list must show only this item's images.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goods_list.setLayoutManager(layoutManager);
        BaseQuickAdapter<String, BaseViewHolder> singleGoodsAdapter = new SinglePhotoAdapter(goodsList);
        rv_goods_list.setAdapter(singleGoodsAdapter);
        singleGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct if rows moved after binding.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });

        //平台的处理.
        if (item.getContact().getPlatform() == OrderPlatForm.MEITUAN.type) {
            //小徽标的平台信息
            holder.setText(R.id.tv_plat_name, (item.getContact().getRefundStatus() != null ? "美团退单" : "美团") + (item.getContact().getDayseq().equals("0") ? "" : (" #" + item.getContact().getDayseq())));
            // Badge text is the platform name, with a refund suffix when refundStatus is non-null,
            // plus " #" and dayseq unless dayseq is "0". For example, dayseq "12" with no refund
            // gives "美团 #12". getDayseq() must be non-null here.
            holder.setBackgroundRes(R.id.tv_plat_name, R.drawable.corner_512da8_toper);
        } else if (item.getContact().getPlatform() == OrderPlatForm.JINGDONG.type) {
            //小徽标的平台信息
            holder.setText(R.id.tv_plat_name, (item.getContact().getRefundStatus() != null ? "京东退单" : "京东") + (item.getContact().getDayseq().equals("0") ? "" : (" #" + item.getContact().getDayseq())));
            holder.setBackgroundRes(R.id.tv_plat_name, R.drawable.corner_ec2a27_toper);
        } else if (item.getContact().getPlatform() == OrderPlatForm.ELEME.type) {
            holder.setText(R.id.tv_plat_name, (item.getContact().getRefundStatus() != null ? "饿了么退单" : "饿了么") + (item.getContact().getDayseq().equals("0") ? "" : (" #" + item.getContact().getDayseq())));
            holder.setBackgroundRes(R.id.tv_plat_name, R.drawable.corner_209be8_toper);
        } else if (item.getContact().getPlatform() == OrderPlatForm.WECHAT.type || item.getContact().getPlatform() == OrderPlatForm.MINPRO.type) {
            // WECHAT and MINPRO share the same badge text and green background. ALIPAY, below,
            // uses the same text with its own background.
            holder.setText(R.id.tv_plat_name, (item.getContact().getRefundStatus() != null ? "自研退单" : "自研") + (item.getContact().getDayseq().equals("0") ? "" : (" #" + item.getContact().getDayseq())));


            holder.setBackgroundRes(R.id.tv_plat_name, R.drawable.corner_01c627_toper);
        } else if (item.getContact().getPlatform() == OrderPlatForm.ALIPAY.type) {
            holder.setText(R.id.tv_plat_name, (item.getContact().getRefundStatus() != null ? "自研退单" : "自研") + (item.getContact().getDayseq().equals("0") ? "" : (" #" + item.getContact().getDayseq())));
            holder.setBackgroundRes(R.id.tv_plat_name, R.drawable.corner_alipay_toper);
        }

        //订单布局.
        switch (item.getItemType()) {
            // Type 1 is the full order card. The views below are first set to a no-refund default,
            // then the first matching branch adjusts them: refund, then finished or delivered
            // statuses, then sorting or delivery in progress.
            case 1:
                // parseTimeMap splits the delivery end time into the "time" and "st" entries,
                // shown in tv_delivery_time and tv_time_tag.
                Map<String, String> timeMap = DateUtils.parseTimeMap(item.getContact().getDeliveryEndTime());

                //联系人
                holder.setText(R.id.tv_name, item.getContact().getReceiverName());
                //联系人电话
                holder.setText(R.id.tv_contact_tel, "(" + item.getContact().getReceiverPhone() + ")");
                // These buttons start hidden on every bind; only the branches below that need them
                // show them again, so a recycled row never keeps a button from an earlier order.
                holder.setGone(R.id.btn_active_refund, false);
                holder.setGone(R.id.btn1, false);
                holder.setGone(R.id.tv_delivery, false);
                holder.setText(R.id.tv_order_id, "订单号：" + item.getContact().getOrderNo());

                // Clicks on these ids go to the base adapter's child-click callback, which tells
                // them apart by view id. btn1 and btn_active_refund carry different labels per
                // branch, but they always arrive under these same ids.
                holder.addOnClickListener(R.id.btn1);
                holder.addOnClickListener(R.id.tv_contact_tel);
                holder.addOnClickListener(R.id.btn_active_refund);
                holder.addOnClickListener(R.id.btn_check);
                holder.addOnClickListener(R.id.tv_delivery);

                holder.setText(R.id.tv_goods_num, String.valueOf(item.getContact().getNum()));
                holder.setText(R.id.tv_total_amount, "￥" + String.valueOf(item.getContact().getPayment()));
                //支付时间
                holder.setText(R.id.tv_pay_time, "支付时间：" + item.getContact().getPlaceOrderTime());
                holder.setText(R.id.tv_delivery_time, timeMap.get("time"));
                holder.setText(R.id.tv_time_tag, timeMap.get("st"));
                holder.setText(R.id.tv_address, "地址：" + item.getContact().getReceiverAddress());
                // Status colour: "待呼叫骑手", "呼叫骑手中", "已接单", "已取货" and "用户已确认收货" are green, "超时送达" is
                // red, and "配送异常" or any other name is gray. The view is then hidden at 155 unless
                // a later branch shows it again.
                holder.setText(R.id.tv_delivery_status, item.getContact().getDeliveryStatusName());
                //按配送状态设置颜色
                holder.setTextColor(R.id.tv_delivery_status,
                        TextUtils.equals(item.getContact().getDeliveryStatusName(), "待呼叫骑手")
                                ? mContext.getResources().getColor(R.color.green)
                                : TextUtils.equals(item.getContact().getDeliveryStatusName(), "呼叫骑手中")
                                ? mContext.getResources().getColor(R.color.green)
                                : TextUtils.equals(item.getContact().getDeliveryStatusName(), "配送异常")
                                ? mContext.getResources().getColor(R.color.text_gray)
                                : TextUtils.equals(item.getContact().getDeliveryStatusName(), "已接单")
                                ? mContext.getResources().getColor(R.color.green)
                                : TextUtils.equals(item.getContact().getDeliveryStatusName(), "已取货")
                                ? mContext.getResources().getColor(R.color.green)
                                : TextUtils.equals(item.getContact().getDeliveryStatusName(), "超时送达")
                                ? mContext.getResources().getColor(R.color.red)
                                : TextUtils.equals(item.getContact().getDeliveryStatusName(), "用户已确认收货")
                                ? mContext.getResources().getColor(R.color.green)
                                : mContext.getResources().getColor(R.color.text_gray));
                // Default for a non-refund order: operation row, goods amount, order id and status
                // are shown, while the refund row, refund id and apply time are hidden.
                holder.setGone(R.id.ll_operation, true);
                holder.setGone(R.id.tv_apply_time, false);
                holder.setGone(R.id.ll_goods_amount, true);
                holder.setGone(R.id.ll_again_purchase, false);
                holder.setGone(R.id.tv_again_purchase_code, false);
                holder.setGone(R.id.tv_order_id, true);
                holder.setText(R.id.tv_status, item.getContact().getStatusName());
                holder.setGone(R.id.tv_status, true);
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_gray));
                holder.setGone(R.id.btn1, false);
                holder.setGone(R.id.tv_delivery_status, false);

                //根据不同的订单状态.处理对应的.
                if (item.getContact().getRefundStatus() != null) {
                    //存在退款状态时显示退款信息
                    holder.setGone(R.id.btn1, true);
                    // Refund branch: the status shows the refund status name in green, the goods
                    // amount row is swapped for refund count and fee, and the refund id and a time
                    // line are shown. btn1 becomes a green "查看物流" button.
                    holder.setGone(R.id.tv_delivery_status, false);
                    holder.setGone(R.id.tv_status, true);
                    holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green));
                    holder.setText(R.id.tv_status, item.getContact().getRefundStatusName());

                    //物流
                    holder.setText(R.id.btn1, "查看物流");
                    holder.setBackgroundRes(R.id.btn1, R.drawable.corner_b2512da8);
                    holder.setTextColor(R.id.btn1, mContext.getResources().getColor(R.color.green));

                    //退款状态
                    holder.setGone(R.id.ll_operation, false);
                    holder.setGone(R.id.ll_goods_amount, false);
                    holder.setGone(R.id.ll_again_purchase, true);

                    holder.setText(R.id.tv_again_purchase_count, String.valueOf(item.getContact().getRefundNum()));
                    holder.setText(R.id.tv_refund_amount, "￥" + item.getContact().getRefundFee());

                    holder.setText(R.id.tv_again_purchase_code, "退款单号: " + item.getContact().getRefundId());
                    holder.setGone(R.id.tv_again_purchase_code, true);

                    //申请时间
                    holder.setGone(R.id.tv_apply_time, true);
                    holder.setGone(R.id.tv_order_id, true);

                    // When refundStatus is 3, the check button follows isShowCheckBtn and the time
                    // line shows the apply time. Any other refund status hides the check button
                    // and shows the completion time, or an empty value when that time is empty.
                    if (item.getContact().getRefundStatus() == 3) {
                        holder.setGone(R.id.btn_check, item.getContact().isShowCheckBtn());
                        holder.setText(R.id.tv_apply_time, "申请时间：" + item.getContact().getApplyTime());
                    } else {
                        holder.setGone(R.id.btn_check, false);
                        holder.setText(R.id.tv_apply_time, "完成时间：" + (!TextUtils.isEmpty(item.getContact().getRefundSuccessTime()) ? item.getContact().getRefundSuccessTime() : ""));

                    }

                } else if (item.getContact().getDeliveryStatus() != null && (
                        item.getContact().getDeliveryStatus() == 8
                                || item.getContact().getDeliveryStatus() == 14
                                || item.getContact().getDeliveryStatus() == 21
                                || item.getContact().getDeliveryStatus() == 4
                ) || item.getContact().getStatus() == 5
                ) {
                    // Because && binds tighter than ||, this branch is taken either when
                    // deliveryStatus is non-null and one of 8, 14, 21 or 4, or when status is 5
                    // whatever deliveryStatus is. It shows the "查看物流" button and the delivery
                    // status.
                    LogUtils.debug("xyz  -->", item.getContact().getStatusName());
                    //查看物流
                    holder.setGone(R.id.btn1, true);
                    holder.setText(R.id.btn1, "查看物流");
                    holder.setText(R.id.tv_status, item.getContact().getStatusName());
                    holder.setGone(R.id.tv_delivery_status, true);
                    holder.setBackgroundRes(R.id.btn1, R.drawable.corner_b2512da8);
                    holder.setTextColor(R.id.btn1, mContext.getResources().getColor(R.color.green));

                    // The refund button needs both the bean's isShowRefundBtn flag and a MINPRO,
                    // WECHAT or ALIPAY platform; the same rule recurs in the branches below.
                    holder.setGone(R.id.btn_active_refund, item.getContact().isShowRefundBtn()
                            && (item.getContact().getPlatform() == OrderPlatForm.MINPRO.type || item.getContact().getPlatform() == OrderPlatForm.WECHAT.type || item.getContact().getPlatform() == OrderPlatForm.ALIPAY.type));
                    holder.setText(R.id.btn_active_refund, "主动退款");
                } else if (item.getContact().getStatus() != 0 && item.getContact().getStatus() != 6) {
                    //分拣单.
                    if (item.getContact().getSortStatus() != null && (//待分拣 || 分拣中
                            item.getContact().getSortStatus() == 0 || item.getContact().getSortStatus() == 1)) {

                        // Reached for orders with status other than 0 and 6 that have no refund
                        // and did not match the branch above. While sortStatus is 0 or 1, btn1
                        // shows if the delivery end time is today. Otherwise it is GONE when
                        // refund is not allowed, or INVISIBLE, still taking its space, when the
                        // refund button will show.
                        boolean isToday = DateUtils.isToday(DateUtils.parseDate(item.getContact().getDeliveryEndTime()));
                        boolean btnSafe = item.getContact().isShowRefundBtn() && (item.getContact().getPlatform() == OrderPlatForm.MINPRO.type || item.getContact().getPlatform() == OrderPlatForm.WECHAT.type || item.getContact().getPlatform() == OrderPlatForm.ALIPAY.type);

                        if (isToday) {
                            holder.setGone(R.id.btn1, true);
                        } else {
                            if (!btnSafe) {
                                holder.setGone(R.id.btn1, false);
                                holder.setGone(R.id.tv_delivery_status, false);
                            } else {
                                TextView textView1 = holder.getView(R.id.btn1);
                                textView1.setVisibility(View.INVISIBLE);
                            }
                        }

                        holder.setText(R.id.tv_status, item.getContact().getStatusName());
                        holder.setGone(R.id.tv_delivery_status, true);

                        //0待分拣 1分拣中
                        if (item.getContact().getSortStatus() == 0) {
                            holder.setText(R.id.btn1, "待分拣");
                            holder.setTextColor(R.id.btn1, mContext.getResources().getColor(R.color.green));
                            holder.setBackgroundRes(R.id.btn1, R.drawable.corner_b2512da8);
                        } else {
                            holder.setText(R.id.btn1, "分拣中");
                            holder.setTextColor(R.id.btn1, mContext.getResources().getColor(R.color.blue0));
                            holder.setBackgroundRes(R.id.btn1, R.drawable.corner_b20e7ef7);
                        }

                        holder.setGone(R.id.btn_active_refund, btnSafe);
                        holder.setText(R.id.btn_active_refund, "主动退款");
                    } else if (item.getContact().getDeliveryStatus() != null
                            && (item.getContact().getStatus() != 0 || item.getContact().getStatus() != 6)) {
                        // Taken when sortStatus is neither 0 nor 1 and a delivery status exists.
                        // btn1 and the delivery status are shown in green first, then the checks
                        // below relabel or hide btn1.
                        int deliveryStatus = item.getContact().getDeliveryStatus();
                        int platform = item.getContact().getPlatform();

                        //已经发起配送,才操作
                        holder.setGone(R.id.btn1, true);
                        holder.setGone(R.id.tv_delivery_status, true);
                        holder.setText(R.id.tv_status, item.getContact().getStatusName());
                        holder.setBackgroundRes(R.id.btn1, R.drawable.corner_b2512da8);
                        holder.setTextColor(R.id.btn1, mContext.getResources().getColor(R.color.green));

                        // The delivery icon, hidden at 111, is shown only when sortStatus is 2 and
                        // the delivery is in one of the six listed states, on a platform other
                        // than MEITUAN and ELEME.
                        if (item.getContact().getSortStatus() == 2 && (deliveryStatus == DeliveryStatusEnum.ACCEPT.getCode() || deliveryStatus == DeliveryStatusEnum.ACCEPTED.getCode() || deliveryStatus == DeliveryStatusEnum.THIRD_EXCEPTION.getCode() || deliveryStatus == DeliveryStatusEnum.SERVICE_CANCEL.getCode() || deliveryStatus == DeliveryStatusEnum.HORSEMAN_CANCEL.getCode() || deliveryStatus == DeliveryStatusEnum.PICKUP.getCode()) && item.getContact().getPlatform() != OrderPlatForm.MEITUAN.type && item.getContact().getPlatform() != OrderPlatForm.ELEME.type) {
                            //配送图标
                            holder.setGone(R.id.tv_delivery, true);
                        }

                        // In the ACCEPT, PICKED and ACCEPTED states, btn1 becomes "取消配送". It shows
                        // only when canCancelDelivery is set (role 14) and the platform is MINPRO,
                        // WECHAT, ALIPAY, YOUZAN or YOUZAN_PRE_SALE.
                        if (deliveryStatus == DeliveryStatusEnum.ACCEPT.getCode()
                                || deliveryStatus == DeliveryStatusEnum.PICKED.getCode()
                                || deliveryStatus == DeliveryStatusEnum.ACCEPTED.getCode()) {
                            holder.setText(R.id.btn1, "取消配送");
                            holder.setGone(R.id.btn1, canCancelDelivery && (platform == OrderPlatForm.MINPRO.type || platform == OrderPlatForm.WECHAT.type || platform == OrderPlatForm.ALIPAY.type
                                    || platform == OrderPlatForm.YOUZAN.type || platform == OrderPlatForm.YOUZAN_PRE_SALE.type));

                            holder.setText(R.id.btn_active_refund, "主动退款");
                            holder.setGone(R.id.btn_active_refund, item.getContact().isShowRefundBtn()
                                    && (platform == OrderPlatForm.MINPRO.type || platform == OrderPlatForm.WECHAT.type || platform == OrderPlatForm.ALIPAY.type));

                        } else if (DeliveryStatusEnum.PICKUP.getCode() == deliveryStatus) {
                            //已取货则不能取消配送
                            holder.setText(R.id.btn1, "查看物流");
                            // After PICKUP only logistics can be viewed, so the refund button is
                            // hidden even if the bean allows refunds.
                            holder.setGone(R.id.btn1, true);
                            holder.setGone(R.id.btn_active_refund, false);
                        } else {
                            // Cancelled or third-party exception states show logistics and allow
                            // the refund button under the usual platform rule.
                            if (deliveryStatus == DeliveryStatusEnum.HORSEMAN_CANCEL.getCode()
                                    || deliveryStatus == DeliveryStatusEnum.REFUND_CANCEL.getCode()
                                    || deliveryStatus == DeliveryStatusEnum.SERVICE_CANCEL.getCode()
                                    || deliveryStatus == DeliveryStatusEnum.THIRD_EXCEPTION.getCode()) {
                                holder.setText(R.id.btn1, "查看物流");
                                holder.setGone(R.id.btn1, true);
                                holder.setText(R.id.btn_active_refund, "主动退款");
                                holder.setGone(R.id.btn_active_refund, item.getContact().isShowRefundBtn()
                                        && (platform == OrderPlatForm.MINPRO.type || platform == OrderPlatForm.WECHAT.type || platform == OrderPlatForm.ALIPAY.type));
                            } else {
                                // Any remaining delivery status hides the check button. For status
                                // 3 the refund button slot is relabelled, so its click still
                                // arrives under the btn_active_refund id.
                                holder.setGone(R.id.btn_check, false);
                                // 3 waits for the buyer to collect the order at the store.
                                if (deliveryStatus == 3) {
                                    holder.setText(R.id.btn_active_refund, "确认提货");
                                    holder.setGone(R.id.btn_active_refund, true);
                                }
                            }
                        }

                    }
                } else {
                    // Orders with status 0 or 6 that have no refund and are not in the status-5
                    // branch keep the defaults set above, with only the check button hidden.
                    holder.setGone(R.id.btn_check, false);
                }
                break;
            // Type 0 layout. Both action buttons are made VISIBLE first, because a previous bind
            // may have set them GONE at 391.
            case 0:
                TextView btnVerify = (TextView) holder.getView(R.id.btn_verify);
                TextView btn_again_purchase = (TextView) holder.getView(R.id.btn_again_purchase);
                btnVerify.setVisibility(View.VISIBLE);
                btn_again_purchase.setVisibility(View.VISIBLE);

                //联系人
                holder.setText(R.id.tv_name, item.getContact().getReceiverName());
                //联系人电话
                holder.setText(R.id.tv_contact_tel, "(" + item.getContact().getReceiverPhone() + ")");
                holder.setText(R.id.tv_order_id, "订单号: " + item.getContact().getOrderNo());
                // tv_verify_code shows the formatted delivery end time, not a code.
                holder.setText(R.id.tv_verify_code, DateUtils.formatDate(item.getContact().getDeliveryEndTime()));
                //支付时间
                holder.setText(R.id.tv_pay_time, "支付时间：" + item.getContact().getPlaceOrderTime());

                holder.addOnClickListener(R.id.btn1);
                holder.addOnClickListener(R.id.tv_contact_tel);
                holder.addOnClickListener(R.id.btn_again_purchase);
                holder.addOnClickListener(R.id.btn_verify);
                holder.addOnClickListener(R.id.btn_check);

                // Operation row, apply time and refund id start hidden; the refund and non-refund
                // branches below re-show what they use.
                holder.setGone(R.id.ll_operation, false);
                holder.setGone(R.id.tv_apply_time, false);
                holder.setGone(R.id.tv_again_purchase_code, false);

                if (item.getContact().getRefundStatus() != null) {
                    // Refund branch: the verify row is hidden and the refund count, fee, refund id
                    // and status name are shown. The time line follows the same refundStatus 3
                    // rule as the type 1 layout.
                    holder.setGone(R.id.ll_verify, false);
                    //退款状态
                    holder.setGone(R.id.ll_again_purchase, true);
                    holder.setText(R.id.tv_again_purchase_count, String.valueOf(item.getContact().getRefundNum()));
                    holder.setText(R.id.tv_refund_amount, "￥" + item.getContact().getRefundFee());
                    holder.setText(R.id.tv_status, item.getContact().getRefundStatusName());
                    holder.setText(R.id.tv_again_purchase_code, "退款单号: " + item.getContact().getRefundId());
                    holder.setGone(R.id.tv_again_purchase_code, true);

                    holder.setGone(R.id.ll_operation, false);

                    holder.setGone(R.id.tv_apply_time, true);

                    if (item.getContact().getRefundStatus() == 3) {
                        holder.setGone(R.id.btn_check, item.getContact().isShowCheckBtn());
                        holder.setText(R.id.tv_apply_time, "申请时间：" + item.getContact().getApplyTime());
                    } else {
                        holder.setGone(R.id.btn_check, false);
                        holder.setText(R.id.tv_apply_time, "完成时间：" + (!TextUtils.isEmpty(item.getContact().getRefundSuccessTime()) ? item.getContact().getRefundSuccessTime() : ""));
                    }
                } else {
                    // Non-refund branch: shows the verify row and order totals. Both action
                    // buttons start hidden or INVISIBLE, and status 2 or 5 may re-show them.
                    holder.setGone(R.id.ll_verify, true);
                    holder.setGone(R.id.ll_again_purchase, false);
                    holder.setText(R.id.tv_goods_num, String.valueOf(item.getContact().getNum()));
                    holder.setText(R.id.tv_status, item.getContact().getStatusName());
                    holder.setText(R.id.tv_total_amount, "￥" + item.getContact().getPayment());

                    holder.setGone(R.id.btn_again_purchase, false);
                    holder.setGone(R.id.ll_operation, true);
                    holder.setGone(R.id.tv_apply_time, false);

                    btnVerify.setVisibility(View.INVISIBLE);
                    // Status 2: the verify button follows isShowVerifyBtn. On the delivery day it
                    // reads "核销". On other days getIsApplyWriteOff() == 0 gives the green "申请客服核销"
                    // label, and any other value gives the blue "已申请客服核销" label.
                    if (item.getContact().getStatus() == 2) {
                        btnVerify.setVisibility(item.getContact().isShowVerifyBtn() ? View.VISIBLE : View.INVISIBLE);

                        boolean isToday = DateUtils.isToday(DateUtils.parseDate(item.getContact().getDeliveryEndTime()));
                        if (!isToday) {
                            if (item.getContact().getIsApplyWriteOff() == 0) {
                                holder.setText(R.id.btn_verify, "申请客服核销");
                                holder.setBackgroundRes(R.id.btn_verify, R.drawable.corner_b2512da8);
                                holder.setTextColor(R.id.btn_verify, mContext.getResources().getColor(R.color.green));
                            } else {
                                holder.setText(R.id.btn_verify, "已申请客服核销");
                                holder.setBackgroundRes(R.id.btn_verify, R.drawable.corner_32b8fb);
                                holder.setTextColor(R.id.btn_verify, mContext.getResources().getColor(R.color.blue));
                            }
                        } else {
                            holder.setText(R.id.btn_verify, "核销");
                        }

                        holder.setGone(R.id.btn_again_purchase, item.getContact().isShowRefundBtn());
                    } else if (item.getContact().getStatus() == 5) {
                        // Status 5 shows only the again-purchase button, per isShowRefundBtn; the
                        // verify button stays INVISIBLE.
                        holder.setGone(R.id.btn_again_purchase, item.getContact().isShowRefundBtn());
                    }

                    // When neither button is visible, both collapse to GONE so they take no space.
                    // If one is visible, the other stays INVISIBLE and keeps its slot. Example:
                    // status 5 with isShowRefundBtn true leaves verify INVISIBLE beside a visible
                    // again-purchase button.
                    if ((btn_again_purchase.getVisibility() == View.GONE || btn_again_purchase.getVisibility() == View.INVISIBLE)
                            && (btnVerify.getVisibility() == View.GONE || btnVerify.getVisibility() == View.INVISIBLE)) {
                        btn_again_purchase.setVisibility(View.GONE);
                        btnVerify.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }


    /**
     * Callback for taps on an order's photos, given the outer list position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
