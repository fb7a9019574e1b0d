/*
 * Lists riders by user name and highlights at most one row, the one whose adapter position equals
 * the stored selection, with a different background and text color.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ChangeDeliveryRiderBean;

import java.util.List;

public class ChangeDeliveryRiderAdapter extends BaseQuickAdapter<ChangeDeliveryRiderBean, BaseViewHolder> {
    /**
     * Null means nothing is selected. convert checks for null first because comparing a null
     * Integer with an int would unbox it and throw.
     */
    private Integer selectedPosition = null;

    public ChangeDeliveryRiderAdapter(@Nullable List<ChangeDeliveryRiderBean> data) {
        super(R.layout.item_change_delivery, data);
    }

    /**
     * Stores the new selection and rebinds every row, so the previously highlighted row loses its
     * highlight.
     */
    public void setSelectedPosition(int lastPosition) {
        this.selectedPosition = lastPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeDeliveryRiderBean item) {
        helper.setText(R.id.tv_content, item.getUserName());
        helper.setBackgroundRes(R.id.tv_content, selectedPosition != null && selectedPosition == helper.getAdapterPosition() ? R.drawable.bg_change_rider : R.drawable.bg_change_rider_name);
        helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(selectedPosition != null && selectedPosition == helper.getAdapterPosition() ? R.color.colorUnSelected : R.color.reward));

    }
}
