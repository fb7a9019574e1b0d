/*
 * Shows each gross-details entry as an item_gross_7_1 row holding its date and amount, both set as
 * text straight from the bean.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.GrossDetailsBean;

import java.util.List;

public class GrossDetailsAdapter extends BaseQuickAdapter<GrossDetailsBean.ListBean, BaseViewHolder> {
    public GrossDetailsAdapter(@Nullable List<GrossDetailsBean.ListBean> data) {
        super(R.layout.item_gross_7_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrossDetailsBean.ListBean item) {
        helper.setText(R.id.tv_order_time,item.getDate());
        // The amount is written exactly as the bean returns it, with no currency sign and no
        // number formatting.
        helper.setText(R.id.tv_red_7_1,item.getAmount());
    }
}
