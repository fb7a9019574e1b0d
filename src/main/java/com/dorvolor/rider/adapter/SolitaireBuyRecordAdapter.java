/*
 * Lists buy or enrollment records, and each row holds its own nested RecyclerView of products
 * built with EnrollProductAdapter. The type given to the constructor decides whether an
 * enrollment-refund button can appear. Clicks on the phone and refund views go to the child-click
 * listener.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;

import java.util.ArrayList;
import java.util.List;

public class SolitaireBuyRecordAdapter extends BaseQuickAdapter<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean, BaseViewHolder> {
    private String type;// 参与记录:registration

    public SolitaireBuyRecordAdapter(@Nullable List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> data, String type) {
        super(R.layout.item_solitaire_buy_record, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireBuyRecordListBean.SocialEnrollAppVOSBean item) {
        // The refund button shows only when type equals "registration" exactly and the record's
        // status is 1; a null or other type never shows it.
        helper.setGone(R.id.tv_enroll_refund, TextUtils.equals(type, "registration") && item.getStatus() == 1);
        helper.addOnClickListener(R.id.tv_enroll_refund);
        helper.addOnClickListener(R.id.tv_phone);
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // 商品列表
        List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean.EnrollProductVosBean> tempData = new ArrayList<>();
        // The products are copied into a new ArrayList, so the nested adapter holds its own list
        // rather than the record's.
        tempData.addAll(item.getEnrollProductVos());
        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // always shows the current record's products.
        EnrollProductAdapter mAdapter = new EnrollProductAdapter(tempData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        SpannableString spannableString = new SpannableString("(" +  item.getReceiverPhone() + ")");
        // The span runs from index 1 to length-1, which colors only the text between the
        // parentheses. For phone "123" the text "(123)" has length 5, so indices 1 to 4 cover the
        // three digits.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 1, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_phone, spannableString);
        helper.setText(R.id.tv_num, item.getNumber());
        helper.setText(R.id.tv_name, item.getReceiverName());
    }
}
