/*
 * Shows each store as a row with its name and detailed address, set straight from the bean with no
 * click targets registered.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.StoreInfoBean;

import java.util.List;

public class StoreInfoAdapter extends BaseQuickAdapter<StoreInfoBean, BaseViewHolder> {

    public StoreInfoAdapter(@Nullable List<StoreInfoBean> data) {
        super(R.layout.item_store_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoBean item) {
        helper.setText(R.id.tv_store_name, item.getStoreName());
        helper.setText(R.id.tv_store_address, item.getAddressDetail());
    }
}
