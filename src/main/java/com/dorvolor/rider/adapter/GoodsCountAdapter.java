/*
 * Fills each row of item_transaction_count_2 from a GoodsCountBean: the product picture, the item
 * name, the count and the delivery date. BaseQuickAdapter keeps the constructor's list and calls
 * convert once for each bound row.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.GoodsCountBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class GoodsCountAdapter extends BaseQuickAdapter<GoodsCountBean, BaseViewHolder> {
    public GoodsCountAdapter(@Nullable List<GoodsCountBean> data) {
        super(R.layout.item_transaction_count_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCountBean item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        ImageLoader.loadImageWithPlaceholder(mContext,item.getPic(),img,R.drawable.ic_default_goods);
        helper.setText(R.id.tv_item_name,item.getItemName());
        // The count goes through String.valueOf because setText also has an int overload, and that
        // overload treats a bare number as a string resource id.
        helper.setText(R.id.tv_goods_count,String.valueOf(item.getCnt()));
        helper.setText(R.id.tv_order_time,item.getDeliveryDate());
    }
}
