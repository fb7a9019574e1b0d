/*
 * Binds scanned inspection lines into rows that set ordered figures beside actual ones: code,
 * name, order and sales units, ordered quantity, actual quantity and actual weight.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.ScanInspectionBean;

import java.util.List;

public class ScanInspectionAdapter extends BaseQuickAdapter<ScanInspectionBean, BaseViewHolder> {
    public ScanInspectionAdapter(@Nullable List<ScanInspectionBean> data) {
        super(R.layout._item_scan_inspection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanInspectionBean item) {
        // Numeric fields go through String.valueOf with no rounding or unit; for example, a weight
        // of 2.5 shows as 2.5.
        helper.setText(R.id.tv_good_number, item.getGood_code())
                .setText(R.id.tv_good_name, item.getGood_name())
                .setText(R.id.tv_order_unit, item.getOrder_unit())
                .setText(R.id.tv_shelves_unit, item.getSales_unit())
                .setText(R.id.tv_order_num, String.valueOf(item.getOrder_qty()))
                .setText(R.id.tv_actual_num, String.valueOf(item.getAct_qty()))
                .setText(R.id.tv_actual_weight, String.valueOf(item.getAct_weight()));
    }
}
