/*
 * Binds order goods lines to rows showing picture, quantity, unit price and name. Gift lines are
 * marked with a reward flag and the reward price color.
 */
package com.dorvolor.rider.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ElmOrderDetailsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

/**
 * 商品详情
 */
public class ElmOrderDetailsAdapter extends BaseQuickAdapter<ElmOrderDetailsBean.DetailVOS, BaseViewHolder> {
    /**
     * The layout's price colors, captured once from the first bound row. They restore non-gift
     * rows after a recycled gift row has recolored the price.
     */
    private ColorStateList mDefaultPriceColors;

    public ElmOrderDetailsAdapter(@Nullable List<ElmOrderDetailsBean.DetailVOS> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElmOrderDetailsBean.DetailVOS detailVOS) {
        TextView priceView = helper.getView(R.id.tv_price);
        if (mDefaultPriceColors == null) {
            mDefaultPriceColors = priceView.getTextColors();
        }
        ImageView goodsImageView = helper.getView(R.id.iv_img);
        ImageLoader.loadImage(mContext, detailVOS.getPicPath(), goodsImageView);
        //商品数量
        helper.setText(R.id.tv_num, String.valueOf("X " + detailVOS.getNum()));
        //商品单价
        helper.setText(R.id.tv_price, String.valueOf(detailVOS.getPrice()) + " 元");
        // The original-price view is hidden on every bind.
        helper.setGone(R.id.tv_original_price, false);
        // Only isPresent equal to 1 counts as a gift; any other value takes the normal branch.
        if (detailVOS.getIsPresent() == 1) {
            helper.setGone(R.id.tv_reward_flag, true);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.reward));
            // Gift names are indented with four tabs while the reward flag is visible; the flag is
            // hidden again for non-gift rows.
            helper.setText(R.id.tv_product_name, "\t\t\t\t" + detailVOS.getProductName());
        } else {
            helper.setGone(R.id.tv_reward_flag, false);
            priceView.setTextColor(mDefaultPriceColors);
            helper.setText(R.id.tv_product_name, detailVOS.getProductName());
        }
    }
}
