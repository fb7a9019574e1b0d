/*
 * Binds each clerk menu entry to a row with an icon and a name.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ClerkMainBean;

import java.util.List;

public class ClerkMainAdapter extends BaseQuickAdapter<ClerkMainBean, BaseViewHolder> {

    public ClerkMainAdapter(@Nullable List<ClerkMainBean> data) {
        super(R.layout.item_clerk_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClerkMainBean item) {
        // getImg is used as a drawable resource id, not a URL, so it must name a packaged
        // resource.
        helper.setImageResource(R.id.iv_photo, item.getImg());
        helper.setText(R.id.tv_product_name, item.getName());
    }
}
