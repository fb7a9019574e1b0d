/*
 * Binds goods to item_next_day_goods_7_1 rows with a badge and a struck-through underline price.
 * How these look depends on the adapter-wide type string, which starts as "next_day" and changes
 * through setType. Rows already on screen keep their old look until they are bound again. Image,
 * name, price and sales count are filled the same way for every type, and btn_sx is registered as
 * a clickable child.
 */
package com.dorvolor.rider.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class ShoppingGroupGoodsAdapter extends BaseQuickAdapter<ShoppingGroupGoodsBean.PageBean.ContentBean, BaseViewHolder> {

    private String type = "next_day";

    public void setType(String type) {
        this.type = type;
    }

    public ShoppingGroupGoodsAdapter(@Nullable List<ShoppingGroupGoodsBean.PageBean.ContentBean> data) {
        super(R.layout.item_next_day_goods_7_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingGroupGoodsBean.PageBean.ContentBean item) {

        // "shopping" and "next_day" hide the underline price. Any other value, including null,
        // takes the last branch, which shows getUnderlinePrice.
        if (TextUtils.equals(type, "shopping")) {
            helper.setText(R.id.tv_car_group, "电商团购");
            helper.setTextColor(R.id.tv_car_group, mContext.getResources().getColor(R.color.car_group_text_color));
            helper.setBackgroundRes(R.id.tv_car_group, R.drawable.sp_car_group_shopping_bg);
            helper.setVisible(R.id.tv_price_line, false);
        } else if (TextUtils.equals(type, "next_day")) {
            helper.setText(R.id.tv_car_group, "次日达");
            helper.setTextColor(R.id.tv_car_group, mContext.getResources().getColor(R.color.group_order_text_color));
            helper.setBackgroundRes(R.id.tv_car_group, R.drawable.sp_car_group_next_bg);
            helper.setVisible(R.id.tv_price_line, false);
        } else {
            helper.setText(R.id.tv_car_group, "拼团");
            helper.setTextColor(R.id.tv_car_group, mContext.getResources().getColor(R.color.car_group_text_color));
            helper.setBackgroundRes(R.id.tv_car_group, R.drawable.sp_car_group_shopping_bg);
            helper.setVisible(R.id.tv_price_line, true);
            helper.setText(R.id.tv_price_line, String.valueOf(item.getUnderlinePrice()));
        }
        TextView tvLine = (TextView) helper.getView(R.id.tv_price_line);
        // The strike-through flag is set on every bind, even when the view is hidden.
        tvLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_sale_num, String.valueOf(item.getSaleNum()));
        helper.addOnClickListener(R.id.btn_sx);

    }
}
