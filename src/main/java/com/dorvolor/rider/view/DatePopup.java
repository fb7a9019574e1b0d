/*
 * Drop-down popup with three date choices (clear, today, or a picked date) that reports the choice
 * through a ResultCallback as a code plus a date string. showWithSelection stores the listener and
 * the anchor, highlights the current choice and shows the popup below the anchor. The pick option
 * then opens a DatePickerPopup2, created on first use, at that same anchor. Every dismissal
 * reports -2 with null, so each option click reaches the listener twice: first with its own code,
 * then with -2.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.aigestudio.datepicker.views.DatePicker;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.ResultCallback;
import com.dorvolor.rider.utils.DateUtils;

import java.util.Date;

public class DatePopup extends PopupWindow {

    private Context context;
    protected View contentView;

    private TextView pickDateView, clearView, todayView;
    private ResultCallback listener;

    /**
     * Created on the first pick click and reused afterwards.
     */
    private DatePickerPopup2 datePicker;

    public DatePopup(Context context) {
        this.context = context;
        contentView = View.inflate(this.context, R.layout.popup_date, null);
        setupPopup();
        clearView = contentView.findViewById(R.id.tv_all);
        todayView = contentView.findViewById(R.id.tv_today);
        pickDateView = contentView.findViewById(R.id.tv_date_pick);
        pickDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePicker == null)
                    datePicker = new DatePickerPopup2(context, 2);
                Date myDate = new Date();
                // Today's year and month seed the picker. The DateUtils strings are parsed as
                // integers, so a non-numeric value throws NumberFormatException.
                int year = Integer.valueOf(DateUtils.getYear(myDate));
                int month = Integer.valueOf(DateUtils.getMonth(myDate));
                datePicker.show(anchorView, year, month, new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String date) {
                        // Code 2 marks a picked date, in the string format the picker supplies.
                        listener.onResult(2, date);
                        dismiss();
                    }
                });
            }
        });
        todayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 carries today's date as formatted by DateUtils.formatDate.
                listener.onResult(1, DateUtils.formatDate(new Date()));
                dismiss();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 0 carries an empty string instead of a date.
                listener.onResult(0, "");
                dismiss();
            }
        });
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires on every dismissal, including the ones after an option click, so -2 always
                // arrives last. The listener must already be set by showWithSelection, or this
                // call fails.
                listener.onResult(-2, null);
            }
        });
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth((int) context.getResources().getDimension(R.dimen.x128));
        setHeight((int) context.getResources().getDimension(R.dimen.y195));
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Set by showWithSelection and reused as the anchor when the date picker opens.
     */
    View anchorView;

    public void showWithSelection(View parent, int selection, ResultCallback listener) {
        this.listener = listener;
        anchorView = parent;

        // Selection 0 highlights clear and 2 highlights the date picker. Any other value,
        // including 1, highlights today.
        if (selection == 0) {
            clearView.setTextColor(context.getResources().getColor(R.color.color_theme));
            todayView.setTextColor(context.getResources().getColor(R.color.color_edittext));
            pickDateView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        } else if (selection == 2) {
            pickDateView.setTextColor(context.getResources().getColor(R.color.color_theme));
            todayView.setTextColor(context.getResources().getColor(R.color.color_edittext));
            clearView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        } else {
            todayView.setTextColor(context.getResources().getColor(R.color.color_theme));
            clearView.setTextColor(context.getResources().getColor(R.color.color_edittext));
            pickDateView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        }
        showAsDropDown(parent);
    }


}
