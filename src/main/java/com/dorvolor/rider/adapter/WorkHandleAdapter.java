/*
 * Binds each work-handling record into an item_order_handle row. It copies the order number,
 * status name, creator, type name, content, creation time and remark into text views, then tints
 * the status text by status code.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.WorkHandleBean;

import java.util.List;

public class WorkHandleAdapter extends BaseQuickAdapter<WorkHandleBean.PageBean.ContentBean, BaseViewHolder> {

    public WorkHandleAdapter(@Nullable List<WorkHandleBean.PageBean.ContentBean> data) {
        super(R.layout.item_order_handle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkHandleBean.PageBean.ContentBean item) {
        helper.setText(R.id.tv_orderNumber, item.getOrderNo());
        // The status name goes into the view with id tv_siteNumber, which is the view tinted
        // below.
        helper.setText(R.id.tv_siteNumber, item.getStatusName());
        helper.setText(R.id.tv_people, item.getCreateName());//人名
        helper.setText(R.id.tv_logType, item.getTypeName());
        helper.setText(R.id.tv_problemType, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_problemNumber, item.getRemark());
        // Status codes 1 and 2 both use color_again_order; any other value, such as 0 or 3, falls
        // through to color_green.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_siteNumber, mContext.getResources().getColor(R.color.color_again_order));
        } else if (item.getStatus() == 2) {
            helper.setTextColor(R.id.tv_siteNumber, mContext.getResources().getColor(R.color.color_again_order));
        } else {
            helper.setTextColor(R.id.tv_siteNumber, mContext.getResources().getColor(R.color.color_green));
        }
    }
}
