/*
 * Shows each store as an item_store_info_7_1 row with its name and detailed address, both set as
 * text straight from the StoreInfoBean.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.StoreInfoBean;

import java.util.List;

public class StoreInfoAdapter2 extends BaseQuickAdapter<StoreInfoBean, BaseViewHolder> {
    public StoreInfoAdapter2(@Nullable List<StoreInfoBean> data) {
        super(R.layout.item_store_info_7_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoBean item) {
        helper.setText(R.id.tv_store_name,item.getStoreName());
        helper.setText(R.id.tv_desc,item.getAddressDetail());
    }
}
