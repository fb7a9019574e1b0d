/*
 * Shows who viewed an activity: avatar, user name, view time, and an icon for whether that person
 * bought.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireBrowseRecordListBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SolitaireBrowseRecordAdapter extends BaseQuickAdapter<SolitaireBrowseRecordListBean.ContentBean, BaseViewHolder> {

    public SolitaireBrowseRecordAdapter(@Nullable List<SolitaireBrowseRecordListBean.ContentBean> data) {
        super(R.layout.item_solitaire_browse_record, data);
    }

    /**
     * isBuy is compared with the string "1" through TextUtils.equals, which accepts null. Null,
     * "0" or any other text, such as " 1", shows the unbuy icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, SolitaireBrowseRecordListBean.ContentBean item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // 是否已购买
        // 0否 1是
        helper.setImageResource(R.id.is_buy, TextUtils.equals("1", item.getIsBuy()) ? R.drawable.buy : R.drawable.unbuy);
    }
}
