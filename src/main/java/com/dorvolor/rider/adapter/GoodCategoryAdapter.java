/*
 * Shows category names as a list in which the entry flagged as selected on its bean gets a white
 * background and main-colour text.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.GoodCategoryBean;

import java.util.List;

public class GoodCategoryAdapter extends BaseQuickAdapter<GoodCategoryBean, BaseViewHolder> {
    public GoodCategoryAdapter(@Nullable List<GoodCategoryBean> data) {
        super(R.layout._item_shopping_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCategoryBean item) {
        // Selection is read from each bean, so the owner must update the flags and notify the
        // adapter to move the highlight. Unselected rows get the grey background and darker text.
        helper.setBackgroundColor(R.id.tv_item, item.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.c_ffa2a2a2))
                .setTextColor(R.id.tv_item, item.isSelect() ? mContext.getResources().getColor(R.color.subject_main_color) : mContext.getResources().getColor(R.color.c_ff605c5c))
                .setText(R.id.tv_item, item.getCategoryName());
    }
}
