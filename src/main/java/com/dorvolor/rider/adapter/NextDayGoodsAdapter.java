/*
 * Renders next-day goods as item_next_day_goods rows: a fixed next-day badge, the product image
 * and name, the price with a yuan sign, and the sales count. The btn_sx child is registered for
 * clicks, and the hosting screen receives them through BaseQuickAdapter's child-click listener.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.NextDayGoodsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class NextDayGoodsAdapter extends BaseQuickAdapter<NextDayGoodsBean.PageBean.ContentBean, BaseViewHolder> {
    public NextDayGoodsAdapter(@Nullable List<NextDayGoodsBean.PageBean.ContentBean> data) {
        super(R.layout.item_next_day_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NextDayGoodsBean.PageBean.ContentBean item) {
        // The badge text, colour and background are the same on every row and do not depend on the
        // item.
        helper.setText(R.id.tv_car_group, "次日达");
        helper.setTextColor(R.id.tv_car_group, mContext.getResources().getColor(R.color.group_order_text_color));
        helper.setBackgroundRes(R.id.tv_car_group, R.drawable.sp_car_group_next_bg);
        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_sale_num, String.valueOf(item.getSaleNum()));
        helper.addOnClickListener(R.id.btn_sx);

    }
}
