// Stand-in for the AigeStudio DatePicker's DatePicker view; the app uses only its listener type, which
// MonthView calls with the picked date as "year-month-day" (no zero padding, e.g. "2019-3-7").
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DatePicker extends LinearLayout {

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }
}
