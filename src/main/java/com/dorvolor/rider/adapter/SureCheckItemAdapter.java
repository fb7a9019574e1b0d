/*
 * Binds the nested rows built by SureCheckAdapter. Type 1 rows show a group title. Type 2 and type
 * 3 rows show a goods line with picture, quantity, unit price and name; gift lines also get the
 * reward flag, the reward price color and an indented name.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SureCheckItemGoodsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SureCheckItemAdapter extends BaseMultiItemQuickAdapter<SureCheckItemGoodsBean, BaseViewHolder> {

    public SureCheckItemAdapter(@Nullable List<SureCheckItemGoodsBean> data) {
        super(data);
        addItemType(1, R.layout.item_sure_check_title);
        addItemType(2, R.layout.item_sure_check_goos);
        addItemType(3, R.layout.item_sure_check_goos_grive);
    }


    @Override
    protected void convert(BaseViewHolder helper, SureCheckItemGoodsBean item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_content, item.getTitle());
                break;
            // Every type other than 1 is treated as a goods row, so types 2 and 3 share this
            // binding.
            default:
                ImageView goodsImageView = helper.getView(R.id.iv_img);
                ImageLoader.loadImage(mContext, item.getBean().getPicPath(), goodsImageView);


                //商品数量
                helper.setText(R.id.tv_num, String.valueOf("X " + item.getBean().getNum()));
                //商品单价
                helper.setText(R.id.tv_price, String.valueOf(item.getBean().getPrice()) + " 元");

                helper.setGone(R.id.tv_original_price, false);

                if (item.getBean().getIsPresent() == 1) {
                    helper.setGone(R.id.tv_reward_flag, true);
                    helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.reward));
                    helper.setText(R.id.tv_product_name, "\t\t\t\t" + item.getBean().getProductName());
                } else {
                    helper.setText(R.id.tv_product_name, item.getBean().getProductName());

                }

                if (item.getItemType() == 2) {
                    // Only type 2 rows touch the connector line. It is hidden at adapter positions
                    // 0 and 1 and shown elsewhere, so in a grouped list the first goods row after
                    // the title at 0 has no line.
                    helper.setGone(R.id.iv_look_line, helper.getAdapterPosition()== 1 || helper.getAdapterPosition()==0?false:true);

                }
                break;
        }

    }
}
