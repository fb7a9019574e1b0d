/*
 * Binds each goods record to an item_goods row. It loads the record's image by URL through
 * ImageLoader, shows the price, name and sales count, and picks the selected or unselected icon
 * from the record's flag.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SolitaireGoodsAdapter extends BaseQuickAdapter<SolitaireGoodsBean.ContentBean, BaseViewHolder> {

    public SolitaireGoodsAdapter(@Nullable List<SolitaireGoodsBean.ContentBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireGoodsBean.ContentBean item) {

        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_goodImage));
        //2.商品价格
        helper.setText(R.id.tv_price, "￥ " + item.getMallPrice());
        //3.商品名称
        helper.setText(R.id.tv_goodName, item.getSocialProductName());
        //4.当前热销
        helper.setText(R.id.tv_hotNum, "销量: " + String.valueOf(item.getSellCount()));
        // The icon reflects the bean's flag only at bind time, so a selection change must update
        // the bean and rebind the row before it shows.
        helper.setImageResource(R.id.iv_goodSelect, item.isSelect() ? R.mipmap.goods_sel : R.mipmap.goods_no_sel);
    }

}
