/*
 * Renders a vertical timeline of logistics status entries. Each row shows the status abbreviation,
 * the time and an optional operator. The first row is drawn in the highlight color with a red dot,
 * and the connector line is hidden on the row at lastPosition minus one.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.LookLogisticsBean;

import java.util.List;

public class LookLogisticsAdapter extends BaseQuickAdapter<LookLogisticsBean, BaseViewHolder> {
    /**
     * Row count used to find the last row. The constructor sets it from the list size, and
     * setLastPosition can replace it.
     */
    private int lastPosition = 0;

    public LookLogisticsAdapter(@Nullable List<LookLogisticsBean> data) {
        super(R.layout.item_look_logistics, data);
        // Reads the size immediately, so the list passed in must be non-null here. With three
        // entries lastPosition is 3, and row 2 loses its connector line.
        lastPosition = data.size();
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LookLogisticsBean item) {
        if (helper.getAdapterPosition()==lastPosition-1){
            helper.setGone(R.id.iv_look_line,false);
        }else {
            helper.setGone(R.id.iv_look_line,true);
        }

        // Both branches set every color and the dot drawable, so a recycled row never keeps the
        // first row's highlight.
        if (helper.getAdapterPosition()==0){
            helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.coloStatus));
            helper.setTextColor(R.id.tv_user_name,mContext.getResources().getColor(R.color.coloStatus));
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.coloStatus));
            helper.setBackgroundRes(R.id.iv_look_state,R.drawable.oval_logistics_red);
        }else {
            helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.colorTextSelected));
            helper.setTextColor(R.id.tv_user_name,mContext.getResources().getColor(R.color.colorTextSelected));
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.colorTextSelected));
            helper.setBackgroundRes(R.id.iv_look_state,R.drawable.oval_logistics_crow);
        }

        // An empty or null operator hides the label and clears its text; otherwise the label reads
        // "操作人: " followed by the name.
        if (TextUtils.isEmpty(item.getUserName())){
            helper.setGone(R.id.tv_user_name,false);
            helper.setText(R.id.tv_user_name,"");
        }else {
            helper.setGone(R.id.tv_user_name,true);
            helper.setText(R.id.tv_user_name,"操作人: "+item.getUserName());
        }
        helper.setText(R.id.tv_state,item.getAbbreviation());
        helper.setText(R.id.tv_time,item.getCreateTime());

    }
}
