/*
 * Binds each enrolled product of a buy record to a row of item_solitaire_buy_record_product,
 * showing its image, product name and quantity. SolitaireBuyRecordAdapter creates one of these for
 * each record's nested product list.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class EnrollProductAdapter extends BaseQuickAdapter<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean.EnrollProductVosBean, BaseViewHolder> {

    public EnrollProductAdapter(@Nullable List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean.EnrollProductVosBean> data) {
        super(R.layout.item_solitaire_buy_record_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireBuyRecordListBean.SocialEnrollAppVOSBean.EnrollProductVosBean item) {
        ImageLoader.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getProductName());
        // String.valueOf turns the quantity into text; an int passed straight to setText would
        // pick the overload that reads it as a string resource id.
        helper.setText(R.id.tv_stock, String.valueOf(item.getNum()));
    }
}
