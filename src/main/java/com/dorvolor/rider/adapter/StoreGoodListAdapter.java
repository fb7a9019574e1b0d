/*
 * Binds product search results into the store search layout with title, default spec name, price,
 * stock, image, and add, delete and sale-status buttons. Unlike the warehouse goods list, it binds
 * no selection box. The user role is read once when the adapter is built and decides whether the
 * sale-status button appears.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class StoreGoodListAdapter extends BaseQuickAdapter<SearchGoodList.ListBean, BaseViewHolder> {

    /**
     * Taken from the session when the adapter is built; a later role change is seen only by a new
     * adapter.
     */
    private int role;

    public StoreGoodListAdapter(@Nullable List<SearchGoodList.ListBean> data) {
        super(R.layout._layout_base_search_goods_list, data);
        role = UserSession.getInstance().getUserInfo().getRole();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodList.ListBean item) {
        TextView tvList = (TextView) helper.getView(R.id.tv_sale_status);
        // Roles 2 and 14 see the button. Its label is 上架 only when the state is exactly 0; a null
        // state or any other value gives 下架.
        if (role == 2 || role == 14) {
            tvList.setVisibility(View.VISIBLE);
            if (item.getProductState() != null && item.getProductState() == 0) {
                tvList.setText("上架");
            } else {
                tvList.setText("下架");
            }
        } else {
            // Set to INVISIBLE rather than GONE, so the button keeps its space in the row.
            tvList.setVisibility(View.INVISIBLE);
        }
        // If several items are marked default, the last one wins; with none, or with no items
        // list, the spec stays empty.
        String spec = "";

        if (item.getItems() != null) {
            for (SearchGoodList.ListBean.Items items : item.getItems()) {
                if (items.getIsDefault() == 1) {
                    spec = items.getName();
                }
            }
        }
        // A null id shows the add-picture drawable, state -1 shows the offline drawable, and
        // anything else loads picUrl with a placeholder.
        if (item.getId() == null) {
            ImageLoader.loadResourceImage(mContext, R.drawable.img_addgoods_cameraaddpictures, (ImageView) helper.getView(R.id.iv_img));
        } else if (item.getProductState() != null && item.getProductState() == -1) {
            ImageLoader.loadResourceImage(mContext, R.drawable.temporary_offline, (ImageView) helper.getView(R.id.iv_img));
        } else {
            ImageLoader.loadImageWithPlaceholder(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.iv_img), R.drawable.product_pic_placeholder);
        }


        // Clicks are only registered here and are handled by the owner's item child click
        // listener.
        helper.addOnClickListener(R.id.tv_add)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_sale_status)
                .setText(R.id.tv_title, item.getProductName())
                .setText(R.id.tv_norm, spec)
                .setText(R.id.tv_price, "￥ " + item.getUnitPrice())
                .setText(R.id.tv_stock, String.valueOf(item.getSurplusCountOfOnLine().intValue()));
    }
}
