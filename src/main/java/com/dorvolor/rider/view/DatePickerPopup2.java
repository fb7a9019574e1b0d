/*
 * Shows a single-month calendar in a centered popup and reports the picked date as a string. The
 * constructor builds a MonthView in single-pick mode, adds it to the container and registers this
 * popup as its date-picked listener. show records the year, month and caller's listener and moves
 * the calendar to that month. The previous and next controls shift the MonthView, which reports
 * month and year changes back to update the header labels. A calendar pick or the today control
 * goes through onDatePicked, which forwards to the caller's listener and dismisses.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.views.DatePicker;
import cn.aigestudio.datepicker.views.MonthView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.utils.DateUtils;

import java.util.Date;

/**
 * 日期选择弹窗（单月版本）
 */

public class DatePickerPopup2 extends BasePopupWindow implements View.OnClickListener, DatePicker.OnDatePickedListener {
    private TextView prevMonthText, currentMonthText, nextMonthText, todayButton;
    private LinearLayout containerLayout, prevLayout, nextLayout;
    private MonthView monthView;

    /**
     * year and month are set by show and then kept in step by the MonthView's change callbacks;
     * the header text is built from them.
     */
    private int year;
    private int month;
    private DatePicker.OnDatePickedListener dateListener;

    /**
     * Supplies the month title array, indexed as month minus one, for all three header labels.
     */
    private cn.aigestudio.datepicker.bizs.languages.DPLManager calendarConfig = cn.aigestudio.datepicker.bizs.languages.DPLManager.getInstance();
    private cn.aigestudio.datepicker.bizs.themes.DPTManager dateManager = cn.aigestudio.datepicker.bizs.themes.DPTManager.getInstance();

    public DatePickerPopup2(Context context, int dateSettingBoxTheme) {
        super(context, 2131427645);
        // 初始化日期选择器配置
        dateManager.initCalendar(new cn.aigestudio.datepicker.bizs.themes.DPBaseTheme());

        containerLayout = contentView.findViewById(R.id.ll_container);
        prevLayout = contentView.findViewById(R.id.ll_prev);
        prevMonthText = contentView.findViewById(R.id.tv_prev_month);
        currentMonthText = contentView.findViewById(R.id.tv_current_month);
        nextLayout = contentView.findViewById(R.id.ll_next);
        nextMonthText = contentView.findViewById(R.id.tv_next_month);
        todayButton = contentView.findViewById(R.id.tv_today_btn);

        prevLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        todayButton.setOnClickListener(this);

        // Only the background differs by theme; the text color is the same in both branches.
        if (dateSettingBoxTheme == 1){
            todayButton.setBackgroundResource(2131231140);
            todayButton.setTextColor(this.context.getResources().getColor(2131099795));
        } else {
            todayButton.setBackgroundResource(2131231103);
            todayButton.setTextColor(this.context.getResources().getColor(2131099795));
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        monthView = new MonthView(context);
        // SINGLE mode must be set before bindDatePickedListener, which throws for any other mode.
        monthView.setDPMode(cn.aigestudio.datepicker.cons.DPMode.SINGLE);
        monthView.setFestivalDisplay(false);
        // The popup itself receives picks, so the caller's listener from show is reached only
        // through onDatePicked.
        bindDatePickedListener(this);

        monthView.setOnDateChangeListener(new MonthView.OnDateChangeListener() {
            @Override
            public void onMonthChange(int month) {
                DatePickerPopup2.this.month = month;

                currentMonthText.setText(year + "年" + calendarConfig.titleMonth()[month - 1]);

                int preMonth = DatePickerPopup2.this.month - 1;
                int nextMonth = DatePickerPopup2.this.month + 1;

                // Wraps the neighbor labels around the year: month 1 gives previous 12 and next 2,
                // and month 12 gives previous 11 and next 1.
                if (DatePickerPopup2.this.month == 1) {
                    preMonth = 12;
                } else if (DatePickerPopup2.this.month == 12) {
                    nextMonth = 1;
                }

                prevMonthText.setText(calendarConfig.titleMonth()[preMonth - 1]);
                nextMonthText.setText(calendarConfig.titleMonth()[nextMonth - 1]);
            }

            @Override
            public void onYearChange(int year) {
                DatePickerPopup2.this.year = year;
            }
        });

        containerLayout.addView(monthView, params);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_prev: {
                monthView.changeMonth(-1);
                break;
            }
            case R.id.ll_next: {
                monthView.changeMonth(1);
                break;
            }
            case R.id.tv_today_btn: {
                Date today = new Date();
                // Today is formatted as yyyy-MM-dd and sent through onDatePicked, so it takes the
                // same forward-and-dismiss path as a calendar pick.
                onDatePicked(DateUtils.format(today, "yyyy-MM-dd"));
                break;
            }
        }
    }

    public void show(View parent, int year, int month, DatePicker.OnDatePickedListener dateListener) {
        this.year = year;
        this.month = month;

        this.dateListener = dateListener;

        updateMonth(year, month);

        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Clamps the month into 1..12, so 0 becomes 1 and 13 becomes 12; the year is passed through
     * unchecked.
     */
    public void updateMonth(int selectedYear, int selectedMonth) {
        if (selectedMonth < 1) {
            selectedMonth = 1;
        }
        if (selectedMonth > 12) {
            selectedMonth = 12;
        }
        monthView.setDate(selectedYear, selectedMonth);
    }

    public void bindDatePickedListener(DatePicker.OnDatePickedListener listener) {
        if (monthView.getDPMode() != cn.aigestudio.datepicker.cons.DPMode.SINGLE) {
            throw new RuntimeException("Current DPMode does not SINGLE! Please call setMode set DPMode to SINGLE!");
        }

        monthView.setOnDatePickedListener(listener);
    }

    @Override
    public void onDatePicked(String date) {
        // dateListener must have been set by show before any pick, since it is called without a
        // null check.
        dateListener.onDatePicked(date);
        dismiss();
    }
}
