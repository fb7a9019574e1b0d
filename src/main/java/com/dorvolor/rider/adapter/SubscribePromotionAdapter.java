/*
 * Binds promotion goods to rows showing image, name, price, remaining stock and booked count. The
 * buy-give offer line appears only for buy-give goods. The add and minus buttons appear only when
 * the adapter was built as editable and the item is not deleted.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SubscribePromotionBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

/**
 * 活动
 */
public class SubscribePromotionAdapter extends BaseQuickAdapter<SubscribePromotionBean.DetailVOSBean, BaseViewHolder> {

    /**
     * Fixed at construction with no setter, so switching modes needs a new adapter.
     */
    private boolean editable = false;

    public SubscribePromotionAdapter(@Nullable List<SubscribePromotionBean.DetailVOSBean> data, boolean editable) {
        super(R.layout.item_subscribe_promotion_goods, data);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribePromotionBean.DetailVOSBean item) {
        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_img));

        if (item.getIsBuyGive() == 1) {
            helper.setGone(R.id.tv_subscribe_buy_give, true);
            helper.setGone(R.id.iv_subscribe_give, true);
            helper.setGone(R.id.tv_subscribe_given_num, true);
            // Builds the offer text from the two counts; for example, buyFullNum 10 and giveNum 1
            // give "订10送1". The given count is shown beside it.
            helper.setText(R.id.tv_subscribe_buy_give, "订" + item.getBuyFullNum() + "送" + item.getGiveNum());
            helper.setText(R.id.tv_subscribe_given_num, String.valueOf(item.getGivenNum()));
        } else {
            // All three buy-give views are set to GONE so a recycled buy-give row does not show
            // them on an ordinary item.
            helper.setGone(R.id.tv_subscribe_buy_give, false);
            helper.setGone(R.id.iv_subscribe_give, false);
            helper.setGone(R.id.tv_subscribe_given_num, false);
        }

        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_price, String.valueOf(item.getPrice()));
        helper.setText(R.id.tv_stock, String.valueOf(item.getSurplusStock()));
        helper.setText(R.id.tv_num, String.valueOf(item.getBookNum()));

        helper.addOnClickListener(R.id.iv_add_cart);
        helper.addOnClickListener(R.id.iv_minus);

        // The add and minus clicks are registered for every row, but the buttons are GONE unless
        // editable is true and isDelete is 0.
        helper.setGone(R.id.iv_add_cart, editable && item.getIsDelete() == 0);
        helper.setGone(R.id.iv_minus, editable && item.getIsDelete() == 0);
    }
}
