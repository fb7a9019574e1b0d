/*
 * Lists stores by name and marks one of them. The mark depends only on position: the row at
 * adapter position 0 gets the visible check and red text, and every other row gets a hidden check
 * and gray text.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.StoreInfoBean;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StoreInfoBean, BaseViewHolder> {

    public StoreAdapter(@Nullable List<StoreInfoBean> data) {
        super(R.layout.item_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoBean item) {
        helper.setText(R.id.tv_store_name, item.getStoreName());
        ImageView imageView = helper.getView(R.id.iv_check);
        // 默认第一个
        if (helper.getAdapterPosition() == 0) {
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_store_name, mContext.getResources().getColor(R.color.red));
        } else {
            // INVISIBLE, not GONE, keeps the check icon's space, so store names stay aligned
            // across rows.
            imageView.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_store_name, mContext.getResources().getColor(R.color.gray_constellation));
        }

    }
}
