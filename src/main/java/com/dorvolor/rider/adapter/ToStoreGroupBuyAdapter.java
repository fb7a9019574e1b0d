/*
 * Binds store group-buy products in two row layouts. Each row gets a tag whose text, colour and
 * background follow the product type, plus image, name, price and sale count. convert touches
 * tv_time only for type 1 rows, to show the pickup date.
 */
package com.dorvolor.rider.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ToStoreGroupBuyBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class ToStoreGroupBuyAdapter extends BaseMultiItemQuickAdapter<ToStoreGroupBuyBean, BaseViewHolder> {

    public ToStoreGroupBuyAdapter(List<ToStoreGroupBuyBean> list) {
        super(list);
        Integer.valueOf(1);
        addItemType(1, R.layout.item_to_store_group_buy_product1);
        addItemType(2, R.layout.item_to_store_group_buy_product2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToStoreGroupBuyBean item) {
        // Product type 2 gets the 门店接龙 tag and 0 gets 电商团购; every other value falls through to
        // 次日达.
        if(item.getBean().getProductType()==2){
            //门店接龙
            helper.setText(R.id.tv_tag,"门店接龙");
            helper.setTextColor(R.id.tv_tag,mContext.getResources().getColor(R.color.subject_sub_color));
            helper.setBackgroundRes(R.id.tv_tag,R.drawable.tag_store_long_shape);
        }else if(item.getBean().getProductType()==0){
            //电商团购
            helper.setText(R.id.tv_tag,"电商团购");
            helper.setTextColor(R.id.tv_tag,mContext.getResources().getColor(R.color.ec_group_color));
            helper.setBackgroundRes(R.id.tv_tag,R.drawable.tag_ec_group_shape);
        }else{
            //次日达
            helper.setText(R.id.tv_tag,"次日达");
            helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.main_color));
            helper.setBackgroundRes(R.id.tv_tag,R.drawable.tag_next_day_shape);
        }
        // Every field is read through getBean, so each item of either type must carry a bean.
        ImageLoader.loadImage(mContext, item.getBean().getImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getBean().getProductName());
        helper.setText(R.id.tv_product_price,"￥"+item.getBean().getPrice());
        helper.setText(R.id.tv_need_num, String.valueOf(item.getBean().getSaleNum()));


        // The item's row type, not its product type, decides whether the pickup date is set.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_time,"提货日："+item.getBean().getDeliverTime());
        }
    }
}
