/*
 * Lists goods for selection, with a check icon that follows each item's selected flag unless the
 * mode is "noGou". Three row buttons report through the child-click listener. The shelf button
 * names the opposite of the current status: status 0 offers putting the item on the shelf, and any
 * other value offers taking it off.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

/**
 * Description: 选择商品的adapter
 */
public class SolitaireGoodsSelectAdapter extends BaseQuickAdapter<SolitaireGoodsBean.ContentBean, BaseViewHolder> {


    /**
     * Only the exact string "noGou" hides the check icon; null or any other value shows it.
     */
    private String mode;// noGou 时不显示勾选图标

    public SolitaireGoodsSelectAdapter(@Nullable List<SolitaireGoodsBean.ContentBean> data, String mode) {
        super(R.layout.item_solitaire_goods_select, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireGoodsBean.ContentBean item) {
        helper.addOnClickListener(R.id.tv_add_fresh);
        helper.addOnClickListener(R.id.tv_assort);
        helper.addOnClickListener(R.id.tv_edit);
        ImageView ivGou = helper.getView(R.id.iv_gou);
        if (TextUtils.equals("noGou", mode)) {
            ivGou.setVisibility(View.GONE);
        } else {
            ivGou.setVisibility(View.VISIBLE);
            // The icon is reset from isSelect on every bind, so a recycled row never keeps another
            // item's mark. A changed selection shows only after the row is bound again.
            ivGou.setImageResource(item.isSelect()?R.drawable.green_gou: R.drawable.gray_yuan);
        }

        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_mall_price, "￥ " + item.getMallPrice());
        helper.setText(R.id.tv_product_name, item.getSocialProductName());
        // "Near 30 days sales" is prefixed to the sell count.
        helper.setText(R.id.tv_sell_num, "近30天销量: " + String.valueOf(item.getSellCount()));
        // 1上架 0下架
        helper.setText(R.id.tv_assort, item.getStatus() == 0 ? "上架" : "下架");
    }
}
