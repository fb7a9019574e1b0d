/*
 * Binds each arrival-confirmation goods entry to a list row. It loads the product image with a
 * default placeholder, sets the select checkbox and reason views from the entry's flags, and fills
 * in the name and price. Taps on the checkbox and the reason view are registered as child clicks,
 * so the screen hosting the adapter handles selection and reason entry.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ArrivalConfirmBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class ArrivalConfirmAdapter extends BaseQuickAdapter<ArrivalConfirmBean.ListBean, BaseViewHolder> {

    public ArrivalConfirmAdapter(@Nullable List<ArrivalConfirmBean.ListBean> data) {
        super(R.layout.item_arrival_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivalConfirmBean.ListBean item) {
        ImageView goodsIv=helper.getView(R.id.iv_goods_pic);
        ImageLoader.loadImageWithPlaceholder(mContext,item.getProductImageUrl(),goodsIv,R.drawable.goods_pic_default);

        //checkbox
        ImageView checkbox=helper.getView(R.id.checkbox_goods_select);
        // Entries flagged isNoArrival hide the checkbox with INVISIBLE, which keeps its space in
        // the layout, and set the reason view to GONE. Other entries show both.
        if(item.isNoArrival()){//不能选择
            checkbox.setVisibility(View.INVISIBLE);
            helper.setGone(R.id.tv_arrival_reason,false);
        }else{//可选
            checkbox.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_arrival_reason,true);
        }
        // Both image states are set explicitly because row holders are recycled. Setting only one
        // would leave the previous entry's checkbox image in place.
        if(item.isSelect()){
            helper.setImageResource(R.id.checkbox_goods_select,R.drawable.checkbox_checked);
        }else{
            helper.setImageResource(R.id.checkbox_goods_select,R.drawable.checkbox_uncheck);
        }
        helper.addOnClickListener(R.id.checkbox_goods_select);

        //reason
        helper.addOnClickListener(R.id.tv_arrival_reason);

        helper.setText(R.id.tv_goods_name,item.getProductName());
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
    }
}
