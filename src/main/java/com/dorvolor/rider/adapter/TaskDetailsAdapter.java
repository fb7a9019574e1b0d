/*
 * Binds task detail lines showing name, quantity, refund status and image. The mode fixed when the
 * adapter is built chooses between showing the item price (mode 1) and a clickable lack-of-stock
 * tag (any other value).
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.TaskDetailsBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class TaskDetailsAdapter extends BaseQuickAdapter<TaskDetailsBean.DetailsBean, BaseViewHolder> {

    /**
     * Set only by the constructor, so a different mode needs a new adapter.
     */
    private int mode;

    public TaskDetailsAdapter(@Nullable List<TaskDetailsBean.DetailsBean> data, int mode) {
        super(R.layout._item_layout_refund_details, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DetailsBean item) {

        // A refund status of 0 shows 未退款 and 1 shows 退款中; any other value, not only 2, shows 已退款.
        helper.setText(R.id.tv_title, item.getOuterProductName())
                .setText(R.id.tv_num, String.valueOf(item.getNum()))
                .setText(R.id.tv_refund_status, item.getRefundStatus() == 0 ? "未退款" : item.getRefundStatus() == 1 ? "退款中" : "已退款");

        if (mode == 1) {
            helper.setGone(R.id.tv_good_price, true)
                    .setGone(R.id.tv_lack_tag, false)
                    .setText(R.id.tv_good_price, String.valueOf(item.getPrice()));
        } else {
            // The tag's click is registered in this mode only, so mode 1 rows never report it.
            helper.setGone(R.id.tv_lack_tag, true)
                    .setGone(R.id.tv_good_price, false)
                    .addOnClickListener(R.id.tv_lack_tag)
            ;
            TextView tag = (TextView) helper.getView(R.id.tv_lack_tag);

            // The tag stays visible only while lackStockStatus is null; otherwise it becomes
            // INVISIBLE and keeps its space in the row.
            if (item.getLackStockStatus() == null) {
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.INVISIBLE);
            }
        }

        ImageLoader.loadImage(mContext, item.getPicPath(), (ImageView) helper.getView(R.id.iv_img));
    }
}
