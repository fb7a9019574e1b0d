/*
 * Shows plain strings as option buttons, with at most one highlighted, at the position given to
 * setSelectedPosition.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;

import java.util.List;

public class SelectableStringAdapter extends BaseQuickAdapter<java.lang.String, BaseViewHolder> {
    /**
     * Null until the first call to setSelectedPosition, so no row is highlighted at first.
     */
    private Integer selectedPosition = null;

    public SelectableStringAdapter(@Nullable List<String> data) {
        super(R.layout.item_screen_items, data);
    }

    public void setSelectedPosition(int index) {
        this.selectedPosition = index;
        // A full refresh is needed so the previously highlighted row is also redrawn plain.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
        // The match is by adapter position, not by string value, so equal strings at other
        // positions stay plain.
        helper.setBackgroundRes(R.id.tv_item,selectedPosition != null && selectedPosition == helper.getAdapterPosition() ? R.drawable.btn_large_main_color_shape : R.drawable.btn_large_border_color_shape);
        helper.setTextColor(R.id.tv_item, selectedPosition != null && selectedPosition == helper.getAdapterPosition()?mContext.getResources().getColor(R.color.subject_main_color):mContext.getResources().getColor(R.color.text_2));
    }
}
