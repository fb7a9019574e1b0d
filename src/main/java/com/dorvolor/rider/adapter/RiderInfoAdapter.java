/*
 * Lists riders in item_rider_info with name, phone in parentheses, today's and historical order
 * counts, and a working-state label. The state is two-way in display: 0 shows resting in deep
 * gray, and any other value shows working in red.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.RiderInfoBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class RiderInfoAdapter extends BaseQuickAdapter<RiderInfoBean, BaseViewHolder> {

    public RiderInfoAdapter(@Nullable List<RiderInfoBean> data) {
        super(R.layout.item_rider_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiderInfoBean item) {
        // No rider field feeds the avatar; every row passes the same fixed empty path, with
        // user_photo_big as the placeholder.
        ImageLoader.loadImageWithPlaceholder(mContext, "", (ImageView) helper.getView(R.id.iv_avatar), R.drawable.user_photo_big);
        helper.setText(R.id.tv_horseman_name, item.getUserName());
        helper.setText(R.id.tv_horseman_phone, "(" + item.getTelPhone() + ")");
        helper.setText(R.id.tv_today_task, String.valueOf(item.getTodayOrderNum()));
        helper.setText(R.id.tv_history_task, String.valueOf(item.getHistoryOrderNum()));

        // 状态 0-休息中 1-开工中
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_state, "休息中");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.deep_gray));
        } else {
            // Any status other than 0, such as 2, also shows as working.
            helper.setText(R.id.tv_state, "开工中");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.red));
        }
    }
}
