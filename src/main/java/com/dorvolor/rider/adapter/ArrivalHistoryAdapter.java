/*
 * Binds each arrival history entry to a row showing the product image, name, remark and operation
 * time; no click targets are registered.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ArrivalHistoryBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class ArrivalHistoryAdapter extends BaseQuickAdapter<ArrivalHistoryBean.ContentBean, BaseViewHolder> {

    public ArrivalHistoryAdapter(@Nullable List<ArrivalHistoryBean.ContentBean> data) {
        super(R.layout.item_arrival_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivalHistoryBean.ContentBean item) {
        ImageView goodsIv=helper.getView(R.id.iv_goods_pic);

        // Passes goods_pic_default as the placeholder drawable for the product image.
        ImageLoader.loadImageWithPlaceholder(mContext,item.getProductImageUrl(),goodsIv,R.drawable.goods_pic_default);

        // Name, remark and time are shown exactly as the bean returns them, with no formatting.
        helper.setText(R.id.tv_goods_name,item.getProductName());
        helper.setText(R.id.tv_remark,item.getRemark());
        helper.setText(R.id.tv_operate_time,item.getOperateTime());
    }
}
