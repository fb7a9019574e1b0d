// Stand-in for Android-PickerView 4.1.x's TimePickerView: a bottom dialog with one wheel (NumberPicker)
// per field the builder's type turned on, starting at the current time; 确定 reports the picked time
// (fields without a wheel keep the current time's value) to OnTimeSelectListener, 取消 just closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The day wheel always spans 1 to 31 whatever the month, unlike Android-PickerView, whose day
     * wheel follows the picked year and month.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Every call builds fresh wheels set to the current time, unlike Android-PickerView, whose
     * wheels are built once and keep their last position between shows.
     */
    public void show() {
        final Calendar calendar = Calendar.getInstance();
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(RANGES[i][0]);
            wheel.setMaxValue(RANGES[i][1]);
            wheel.setValue(calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        Button cancel = new Button(context);
        cancel.setText("取消");
        final Button submit = new Button(context);
        submit.setText("确定");
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.addView(cancel);
        buttonRow.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        buttonRow.addView(submit);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(buttonRow);
        root.addView(wheelRow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day = wheels[2] != null ? wheels[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < FIELDS.length; i++) {
                    if (wheels[i] != null && i != 2) {
                        calendar.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                    }
                }
                // a day past the month's end (31 in April) becomes its last day
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                if (listener != null) {
                    listener.onTimeSelect(calendar.getTime(), submit);
                }
                dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
