/*
 * Inflates the delivery exception row layout once per DeliveryErrorBean; convert sets nothing, so
 * each row shows only the layout's own content.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.DeliveryErrorBean;

import java.util.List;

public class DeliveryErrorAdapter extends BaseQuickAdapter<DeliveryErrorBean, BaseViewHolder> {
    public DeliveryErrorAdapter(@Nullable List<DeliveryErrorBean> data) {
        super(R.layout._item_delivery_exception, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryErrorBean item) {
    }
}
