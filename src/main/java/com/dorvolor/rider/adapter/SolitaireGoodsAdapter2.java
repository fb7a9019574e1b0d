/*
 * Shows goods from the same bean type as SolitaireGoodsSelectAdapter in item_solitaire_goods:
 * image, product number and name, with no selection or click handling. The layout's check icon is
 * hidden on every bind.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SolitaireGoodsAdapter2 extends BaseQuickAdapter<SolitaireGoodsBean.ContentBean, BaseViewHolder> {

    public SolitaireGoodsAdapter2(@Nullable List<SolitaireGoodsBean.ContentBean> data) {
        super(R.layout.item_solitaire_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireGoodsBean.ContentBean item) {

        ((ImageView)helper.getView(R.id.iv_gou)).setVisibility(View.GONE);

        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_code, item.getProductNo());
        helper.setText(R.id.tv_product_name, item.getProductName());
    }
}
