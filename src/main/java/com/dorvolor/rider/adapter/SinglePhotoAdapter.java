/*
 * Shows one image path per row in the iv_goods view of item_single_photo, with no placeholder and
 * no click handling.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SinglePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SinglePhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_single_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.loadImage(mContext, item, (ImageView) helper.getView(R.id.iv_goods));
    }
}
