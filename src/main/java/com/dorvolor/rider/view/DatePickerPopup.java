/*
 * Drop-down popup with two buttons for a date choice, reported through a StatusCallback as status
 * codes. Clear reports 0 with an empty string. Confirm opens a second picker popup, and the date
 * picked there is reported as 1 with the date string. Every dismiss reports -1 with null, so a
 * clear or a pick is always followed by a -1 call once this popup closes. showAt must run before
 * any button is tapped, because the click and dismiss handlers use the callback and anchor it
 * stores.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.aigestudio.datepicker.views.DatePicker;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.StatusCallback;
import com.dorvolor.rider.utils.DateUtils;

import java.util.Date;

public class DatePickerPopup extends PopupWindow {

    protected View contentView;
    private Context mContext;
    private TextView clearButton;
    private TextView confirmButton;
    private StatusCallback callback;
    private View mAnchorView;
    /**
     * Created on the first confirm tap and reused on later taps.
     */
    private DatePickerPopup2 datePicker;


    public DatePickerPopup(Context pContext){
        this.mContext = pContext;
        this.contentView = View.inflate(mContext, R.layout.date_popupwindow,null);
        initView();
        clearButton = contentView.findViewById(R.id.tv_all);
        confirmButton = contentView.findViewById(R.id.popup_confirm_button);


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePicker == null){
                    datePicker = new DatePickerPopup2(mContext, 2);
                }
                Date myDate = new Date();
                // The picker opens at the current year and month. DateUtils returns them as
                // strings, which Integer.valueOf parses; it throws NumberFormatException on text
                // that is not an integer.
                datePicker.show(mAnchorView, Integer.valueOf(DateUtils.getYear(myDate)), Integer.valueOf(DateUtils.getMonth(myDate)),
                        new DatePicker.OnDatePickedListener() {
                            @Override
                            public void onDatePicked(String datetime) {
                                // Reports the picked date as status 1, then closes this popup,
                                // which also triggers the -1 dismiss report.
                                callback.onStatus(1,datetime);
                                DatePickerPopup.this.dismiss();
                            }
                        });
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear reports status 0 with an empty string before closing.
                callback.onStatus(0,"");
                DatePickerPopup.this.dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, including an outside tap, so callback must already be set
                // by showAt.
                callback.onStatus(-1, null);
            }
        });
    }

    /**
     * Gives the popup a fixed size from the g110 and g310 dimens and a fully transparent
     * background. Outside touch and focus are enabled, so a tap outside closes the popup.
     */
    private void initView() {
        // 设置视图
        this.setContentView(this.contentView);
        // 设置弹出窗体的宽度
        this.setWidth((int) mContext.getResources().getDimension(R.dimen.g110));
        this.setHeight((int) mContext.getResources().getDimension(R.dimen.g310));
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }


    public void showAt(View anchor, int selectType, final StatusCallback callback) {
        this.callback = callback;
        this.mAnchorView = anchor;
        // selectType 0 colours the clear button red and the confirm button black; any other value
        // swaps the two colours.
        if (selectType == 0){
            clearButton.setTextColor(mContext.getResources().getColor(R.color.red));
            confirmButton.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            clearButton.setTextColor(mContext.getResources().getColor(R.color.black));
            confirmButton.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        // Shows the popup below the anchor view.
        showAsDropDown(anchor);
    }
}
