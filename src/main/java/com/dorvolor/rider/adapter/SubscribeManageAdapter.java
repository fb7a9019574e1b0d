/*
 * Binds reservation rows showing the delivery date, activity name, booking date and booking time
 * window, plus one action button. The button's text and style depend on the mode string given at
 * construction. "MANAGE" draws a filled blue button with white text; any other mode draws a
 * gray-white button with blue text. Button clicks go to the child-click listener.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SubscribeManageBean;

import java.util.List;

public class SubscribeManageAdapter extends BaseQuickAdapter<SubscribeManageBean.ContentBean, BaseViewHolder> {

    private String actionType;

    public SubscribeManageAdapter(@Nullable List<SubscribeManageBean.ContentBean> data,
                                  String actionType) {
        super(R.layout.item_bespeak_manage, data);
        this.actionType = actionType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeManageBean.ContentBean item) {

        // equals is called on the field, so a null actionType throws here. Callers must pass a
        // non-null mode.
        if (actionType.equals("MANAGE")) {

            helper.setText(R.id.tv_pay_status, "立即订购");

            helper.setBackgroundRes(R.id.tv_pay_status, R.drawable.bg_blue_5);

            helper.setTextColor(R.id.tv_pay_status, mContext.getResources().getColor(R.color.white));

        } else {

            helper.setText(R.id.tv_pay_status, "查看详情");

            helper.setBackgroundRes(R.id.tv_pay_status, R.drawable.bg_gray_white);

            helper.setTextColor(R.id.tv_pay_status, mContext.getResources().getColor(R.color.blueColor));
        }

        //加载控件
        helper.addOnClickListener(R.id.tv_pay_status)
                .setText(R.id.tv_bespeak_delivery_date, item.getDeliveryDate()) //送货日
                .setText(R.id.tv_bespeak_name,item.getActivityName()) //预约名称
                .setText(R.id.tv_bespeak_buy_date,item.getBookDate())//立即购买日期
                .setText(R.id.tv_bespeak_buy_time,item.getBookStartTime() + " - " + item.getBookEndTime()); //立即购买时间段


    }
}
