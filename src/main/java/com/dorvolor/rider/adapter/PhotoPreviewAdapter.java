/*
 * Shows a list of image paths in which each cell reports taps on the image and on its delete icon
 * through the child-click listener. An empty path leaves the add_image placeholder in the cell and
 * hides the delete icon.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

/**
 * Description:  图片预览 adapter
 */
public class PhotoPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoPreviewAdapter(@Nullable List<String> data) {
        super(R.layout.item_photo_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.iv_delete);
        ImageView ivPhoto = helper.getView(R.id.iv_image);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        ImageLoader.loadImageWithPlaceholder(mContext, item, ivPhoto, R.drawable.add_image);
        // TextUtils.isEmpty is true for both null and "", so either one hides the delete icon.
        if (TextUtils.isEmpty(item)) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }
    }
}
