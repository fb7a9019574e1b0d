/*
 * Shows each rider message as a row with its content and creation time, taken from the bean with
 * no formatting or click handling.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.RiderMessagerBean;

import java.util.List;

public class RiderMessageAdapter extends BaseQuickAdapter<RiderMessagerBean, BaseViewHolder> {

    public RiderMessageAdapter(@Nullable List<RiderMessagerBean> data) {
        super(R.layout.item_rider_message, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RiderMessagerBean item) {
        // Both fields are set as returned, so a null value leaves the text view empty.
        holder.setText(R.id.tv_content, item.getMsgContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
