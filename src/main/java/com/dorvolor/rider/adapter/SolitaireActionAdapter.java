/*
 * Binds activity entries to item_solitaire_action rows. Each row has a horizontal thumbnail strip
 * built from a comma-separated image string, the activity number, title, time span and delivery
 * time, and up to four action buttons. Which buttons appear, and their labels, depend on the
 * status and on whether the activity level is "STORE". Thumbnail taps go to the constructor's
 * PageCallback with the parent row's position.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.PageCallback;
import com.dorvolor.rider.data.SolitaireActionBean;
import com.dorvolor.rider.data._enum.SolitaireActionStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class SolitaireActionAdapter extends BaseQuickAdapter<SolitaireActionBean.ContentBean, BaseViewHolder> {

    /**
     * This may be null; in that case thumbnail taps are not forwarded.
     */
    PageCallback clickListener;

    public SolitaireActionAdapter(@Nullable List<SolitaireActionBean.ContentBean> data, PageCallback clickListener) {
        super(R.layout.item_solitaire_action, data);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireActionBean.ContentBean item) {

        List<String> mList = new ArrayList<>();
        // Splits getFirstProductImg on commas by hand. "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], and
        // a trailing comma as in "a.jpg," adds an empty string as the last entry. An empty or null
        // string leaves the list empty.
        if (!TextUtils.isEmpty(item.getFirstProductImg())) {
            String img = item.getFirstProductImg();
            int index;
            String path;
            do {
                index = img.indexOf(",");
                if (index != -1) {
                    path = img.substring(0, index);
                    img = img.substring(index + 1, img.length());
                } else {
                    // No comma is left, so the rest of the string is the last path, and index
                    // stays -1, which ends the loop.
                    path = img.substring(0, (img).length());
                }
                mList.add(path);
            }
            while (index != -1);
        }

        RecyclerView gvPhoto = helper.getView(R.id.rv_product);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gvPhoto.setLayoutManager(linearLayoutManager);
        // A new adapter on every bind keeps a recycled row from showing another activity's images.
        SinglePhotoAdapter photoAdapter = new SinglePhotoAdapter(mList);
        gvPhoto.setAdapter(photoAdapter);
        if (clickListener != null) {
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    clickListener.onPage(helper.getAdapterPosition());
                }
            });
        }


        TextView firstButton = helper.getView(R.id.btn0);
        TextView secondButton = helper.getView(R.id.btn1);
        TextView tvThree = helper.getView(R.id.btn2);
        TextView tvFour = helper.getView(R.id.btn3);
        // All four buttons are hidden first, so a recycled row never keeps buttons from its
        // previous status. INVISIBLE keeps their space in the layout. A status that matches none
        // of the four enum values leaves them all hidden.
        firstButton.setVisibility(View.INVISIBLE);
        secondButton.setVisibility(View.INVISIBLE);
        tvThree.setVisibility(View.INVISIBLE);
        tvFour.setVisibility(View.INVISIBLE);

        helper.addOnClickListener(R.id.btn0);
        helper.addOnClickListener(R.id.btn1);
        helper.addOnClickListener(R.id.btn2);
        helper.addOnClickListener(R.id.btn3);

        helper.setText(R.id.tv_order_count, item.getActivityId() + " 期");
        helper.setText(R.id.tv_fu_title_7_1, item.getTitle());
        helper.setText(R.id.tv_activity_time, item.getStartTime() + " - " + item.getEndTime());
        helper.setText(R.id.tv_delivery_time, item.getDeliverTime());
        // At "STORE" level the tv_group_state badge is shown, with one background when
        // getSocialType is 0 and another for any other value, and the tv_group_type background is
        // sp_solitaire_yellow_bg. Other levels hide the badge and use sp_solitaire_red_bg.
        if (item.getActivityLevel().equals("STORE")) {
            helper.setVisible(R.id.tv_group_state, true);
            helper.setBackgroundRes(R.id.tv_group_state, item.getSocialType() == 0 ? R.drawable.sp_solitaire_two_people_bg : R.drawable.sp_solitaire_social_people_bg);
            helper.setBackgroundRes(R.id.tv_group_type, R.drawable.sp_solitaire_yellow_bg);
        } else {
            helper.setVisible(R.id.tv_group_state, false);
            helper.setBackgroundRes(R.id.tv_group_type, R.drawable.sp_solitaire_red_bg);
        }
        String status = item.getStatus();
        // Buttons are filled from btn0 upward, so btn3 is never shown. STORE level gets one button
        // when not started, three while running, one when finished and two when offline; other
        // levels get none, two, one and one.
        if (TextUtils.equals(status, SolitaireActionStatusEnum.NOT_START.getValue())) {
            //未开始

            if (item.getActivityLevel().equals("STORE")) {
                helper.setText(R.id.btn0, "下线");
                firstButton.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(status, SolitaireActionStatusEnum.DOING.getValue())) {
            //进行中
            if (item.getActivityLevel().equals("STORE")) {
                helper.setText(R.id.btn0, "下线");
                helper.setText(R.id.btn1, "活动数据");
                helper.setText(R.id.btn2, "一键分享");
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.VISIBLE);
                tvThree.setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.btn0, "活动数据");
                helper.setText(R.id.btn1, "一键分享");
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(status, SolitaireActionStatusEnum.FINISH.getValue())) {
            //已结束
            helper.setText(R.id.btn0, "活动数据");
            firstButton.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(status, SolitaireActionStatusEnum.OFFLINE.getValue())) {
            //已下线
            if (item.getActivityLevel().equals("STORE")) {
                helper.setText(R.id.btn0, "上线");
                helper.setText(R.id.btn1, "活动数据");
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.btn0, "活动数据");
                firstButton.setVisibility(View.VISIBLE);
            }
        }

    }
}
