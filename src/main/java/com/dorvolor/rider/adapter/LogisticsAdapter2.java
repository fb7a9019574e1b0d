/*
 * Binds logistics tracking entries into a timeline layout, one row per entry. The row at adapter
 * position 0 gets the highlight color and the tick icon. The row at position itemCount - 1 drops
 * its connecting line. Each row shows an operator line only when its entry has a nonzero user id.
 * itemCount starts as the list size and can be replaced through setItemCount, which rebinds every
 * row.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.LookLogisticsBean;

import java.util.List;

public class LogisticsAdapter2 extends BaseQuickAdapter<LookLogisticsBean, BaseViewHolder> {

    /**
     * Used only to find the last row. The constructor and setItemCount are the only places that
     * set it, so later changes to the list do not update it.
     */
    private int itemCount = 0;

    /**
     * @param data         new data
     */
    public LogisticsAdapter2(@Nullable List<LookLogisticsBean> data) {
        super(R.layout.item_logistics_detailes, data);
        itemCount = data.size();
    }

    /**
     * Replaces the last-row index and calls notifyDataSetChanged so every visible row recomputes
     * its connector line. For example, with 5 entries and itemCount 3, the row at position 2 loses
     * its line and positions 3 and 4 keep theirs.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LookLogisticsBean item) {

        // setGone takes a visibility flag, so false hides the line. With 4 entries and itemCount
        // 4, only position 3 hides it.
        if (helper.getAdapterPosition() == itemCount - 1) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);

        }

        // Colors and icon are set in both branches, so a recycled first-row view does not carry
        // its highlight into another position.
        if (helper.getAdapterPosition() == 0) {

            helper.setTextColor(R.id.tv_logistics_status, mContext.getResources().getColor(R.color.orderNoColor));
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.orderNoColor));
            helper.setTextColor(R.id.tv_logistics_time, mContext.getResources().getColor(R.color.orderNoColor));
            helper.setBackgroundRes(R.id.img_status, R.drawable.icon_yuan_tick);

        } else {

            helper.setTextColor(R.id.tv_logistics_status, mContext.getResources().getColor(R.color.textColor));
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.textColor));
            helper.setTextColor(R.id.tv_logistics_time, mContext.getResources().getColor(R.color.textColor));

            helper.setBackgroundRes(R.id.img_status, R.drawable.icon_logistics);

        }

        //是否显示操作者
        int user_id = item.getUserId();
        // A user id of 0 hides the remark and clears its text, so a recycled view cannot show the
        // previous row's operator.
        if (user_id == 0) {

            //如果用户id为零，则隐藏控件
            helper.setGone(R.id.tv_remark, false);
            helper.setText(R.id.tv_remark, "");
        } else {

            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, "操作人: " + item.getUserName());
        }

        helper.setText(R.id.tv_logistics_status, item.getAbbreviation())
                .setText(R.id.tv_logistics_time, item.getCreateTime());

    }
}
