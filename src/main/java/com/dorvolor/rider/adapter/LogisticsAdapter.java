/*
 * Binds logistics entries to item_logistics_7_1 rows with the warehouse name, car number, arrival
 * time and mark value. It registers tv_look as a clickable child for the hosting screen and shows
 * that button only when the entry has usable coordinates.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.LogisticsDeliveryBean;

import java.util.List;

//物流班次列表的适配器
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsDeliveryBean.LogisticsBean, BaseViewHolder> {
    public LogisticsAdapter(@Nullable List<LogisticsDeliveryBean.LogisticsBean> data) {
        super(R.layout.item_logistics_7_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDeliveryBean.LogisticsBean item) {
        helper.setText(R.id.tv_logistics_name, item.getWarehouseName());
        helper.setText(R.id.tv_car_number, item.getCarNumber());
        //到达时间
        helper.setText(R.id.tv_time, item.getArriveTime());
        // String.valueOf keeps setText from treating the mark as a string resource id.
        helper.setText(R.id.tv_order_count, String.valueOf(item.getMark()));
        helper.addOnClickListener(R.id.tv_look);
        // Double.valueOf throws on non-numeric text; the exception is caught and dropped, so such
        // a row leaves tv_look as it was. For example, a latitude of "0" or "0.0" hides the
        // button, while "31.2" with a nonzero longitude shows it.
        try {
            //如果没有经纬度就不显示查看按钮了
            if(TextUtils.isEmpty(item.getLatitude())||TextUtils.isEmpty(item.getLongitude())|| Double.valueOf(item.getLatitude())==0||Double.valueOf(item.getLongitude())==0){
                helper.setVisible(R.id.tv_look,false);
            }else {
                helper.setVisible(R.id.tv_look,true);
            }
        }catch (Exception e){
        }


    }




}
