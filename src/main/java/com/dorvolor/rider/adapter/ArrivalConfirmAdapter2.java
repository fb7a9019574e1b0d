/*
 * Binds each arrival-confirmation entry to a row of item_arrival_confirm_7_1 that shows the
 * product image and name. BaseQuickAdapter keeps the list passed to the constructor and calls
 * convert once for each bound row.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ArrivalConfirmBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class ArrivalConfirmAdapter2 extends BaseQuickAdapter<ArrivalConfirmBean.ListBean, BaseViewHolder> {
    public ArrivalConfirmAdapter2(@Nullable List<ArrivalConfirmBean.ListBean> data) {
        super(R.layout.item_arrival_confirm_7_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivalConfirmBean.ListBean item) {
        // While the image loads, or if it cannot be loaded, the ic_default_goods drawable is
        // shown.
        ImageLoader.loadImageWithPlaceholder(mContext,item.getProductImageUrl(),(ImageView) helper.getView(R.id.img),R.drawable.ic_default_goods);
        helper.setText(R.id.tv_name,item.getProductName());
    }
}
