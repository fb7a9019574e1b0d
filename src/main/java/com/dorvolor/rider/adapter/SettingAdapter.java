/*
 * Builds the settings list from SettingBean entries; each entry's item type picks one of four row
 * layouts registered in the constructor. Every row sets its left label, then convert switches on
 * the type to fill the rest: a plain or button-styled value, a switch image, a version with an
 * update button, or a pair of status buttons. Clicks on the button-like children reach the hosting
 * screen through BaseQuickAdapter's child-click listener.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SettingBean;

import java.util.List;

public class SettingAdapter extends BaseMultiItemQuickAdapter<SettingBean, BaseViewHolder> {
    public SettingAdapter(@Nullable List<SettingBean> data) {
        super(data);
        // convert handles exactly the four type values registered here, 1 to 4.
        addItemType(1, R.layout.item_setting_7_1);
        addItemType(2, R.layout.item_setting_switch_7_1);
        addItemType(3, R.layout.item_setting_version_7_1);
        addItemType(4, R.layout.item_setting_status_7_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean item) {
        helper.setText(R.id.tv_left_7_1, item.getLeft());
        switch (item.getItemType()) {
            case 1:
                TextView right = (TextView) helper.getView(R.id.tv_right_7_1);
                // A non-null getRightBg turns the right text into a padded, primary-coloured
                // button with that background and makes it clickable. Otherwise padding, colour
                // and background are reset, so a recycled button-styled view goes back to plain
                // text.
                if (item.getRightBg() != null) {
                    right.setPadding((int) mContext.getResources().getDimension(R.dimen.x12_7_1), (int) mContext.getResources().getDimension(R.dimen.x5_7_1),
                            (int) mContext.getResources().getDimension(R.dimen.x12_7_1), (int) mContext.getResources().getDimension(R.dimen.x5_7_1));
                    right.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    right.setBackgroundResource(item.getRightBg());
                    helper.addOnClickListener(R.id.tv_right_7_1);
                } else {
                    right.setPadding(0, 0, 0, 0);
                    right.setTextColor(mContext.getResources().getColor(R.color.content_color));
                    right.setBackgroundResource(R.color.white);
                }
                helper.setText(R.id.tv_right_7_1, item.getRight());
                break;
            case 2:
                // For the switch row, getRightBg supplies the background of iv_img_7_1.
                helper.setBackgroundRes(R.id.iv_img_7_1, item.getRightBg());
                break;
            case 3:
                helper.setText(R.id.tv_right_7_1, item.getVersion());
                helper.setVisible(R.id.btn_7_1, item.isNewVersion());
                helper.addOnClickListener(R.id.btn_7_1);
                break;
            case 4:
                helper.addOnClickListener(R.id.btn_delvery);
                helper.addOnClickListener(R.id.btn_order);
                // The status row compares the display name with the str_off_delivery string. When
                // they match, the delivery button shows that text in the sp_round_bg_g style, and
                // the order button shows str_on_order in the sp_round_bg_p style with the primary
                // colour. Any other name swaps the text and styles of both buttons.
                if (item.getWorkStatusName().equals(mContext.getString(R.string.str_off_delivery))) {
                    helper.setText(R.id.btn_delvery, mContext.getString(R.string.str_off_delivery));
                    helper.setBackgroundRes(R.id.btn_delvery, R.drawable.sp_round_bg_g);
                    helper.setTextColor(R.id.btn_delvery, mContext.getResources().getColor(R.color.title_color));
                    helper.setText(R.id.btn_order, mContext.getString(R.string.str_on_order));
                    helper.setBackgroundRes(R.id.btn_order, R.drawable.sp_round_bg_p);
                    helper.setTextColor(R.id.btn_order, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setText(R.id.btn_delvery, mContext.getString(R.string.str_on_delivery));
                    helper.setBackgroundRes(R.id.btn_delvery, R.drawable.sp_round_bg_p);
                    helper.setTextColor(R.id.btn_delvery, mContext.getResources().getColor(R.color.colorPrimary));
                    helper.setText(R.id.btn_order, mContext.getString(R.string.str_off_order));
                    helper.setBackgroundRes(R.id.btn_order, R.drawable.sp_round_bg_g);
                    helper.setTextColor(R.id.btn_order, mContext.getResources().getColor(R.color.title_color));
                }
                break;
        }
    }
}
