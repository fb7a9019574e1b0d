/*
 * Binds rider rows showing the name, the phone number in parentheses, today's and total order
 * counts, and a work-status label. Clicks on the submit view are registered so the adapter's
 * child-click listener receives them.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.RiderInfoBean;

import java.util.List;

public class RiderInfoAdapter2 extends BaseQuickAdapter<RiderInfoBean, BaseViewHolder> {

    public RiderInfoAdapter2(@Nullable List<RiderInfoBean> data) {
        super(R.layout.item_rider_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RiderInfoBean item) {

        //加载控件
        helper.setText(R.id.tv_rider_name, item.getUserName())
                .setText(R.id.tv_rider_account, "(" + item.getTelPhone() + ")")
                .setText(R.id.tv_todayWorkTime, String.valueOf(item.getTodayOrderNum()))
                .addOnClickListener(R.id.tv_submit)
                .setText(R.id.tv_all_workTime, String.valueOf(item.getHistoryOrderNum()));

        // Only status 0 selects the first label; any other value, including an unexpected code,
        // shows the second.
        if (item.getStatus() == 0) {

            helper.setText(R.id.img_workStatus, "休息中");

        } else {

            helper.setText(R.id.img_workStatus, "开工中");

        }


    }
}
