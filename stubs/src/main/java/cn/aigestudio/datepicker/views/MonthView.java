// Stand-in for the AigeStudio DatePicker's MonthView: draws one month as a 7-column grid (Sunday first,
// today and the picked day circled). A tap on a day in SINGLE mode reports "year-month-day" to the
// OnDatePickedListener; a horizontal swipe or changeMonth(offset) moves between months, and every
// month change is reported to the OnDateChangeListener (year first, then month 1-12).
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cn.aigestudio.datepicker.bizs.themes.DPTManager;
import cn.aigestudio.datepicker.cons.DPMode;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class MonthView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DPTManager theme = DPTManager.getInstance();
    private final Set<String> dateSelected = new HashSet<>();
    private DPMode mode = DPMode.MULTIPLE;
    private OnDateChangeListener onDateChangeListener;
    private DatePicker.OnDatePickedListener onDatePickedListener;
    private int year, month;
    private float downX;

    public MonthView(Context context) {
        super(context);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnDateChangeListener {
        void onMonthChange(int month);

        void onYearChange(int year);
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.onDateChangeListener = listener;
    }

    public void setOnDatePickedListener(DatePicker.OnDatePickedListener listener) {
        this.onDatePickedListener = listener;
    }

    public void setDPMode(DPMode mode) {
        this.mode = mode;
    }

    public DPMode getDPMode() {
        return mode;
    }

    public void setFestivalDisplay(boolean display) {
        // festivals are not drawn by this stand-in
    }

    /** Shows the given month (1-12) of the given year. */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        dateChanged();
    }

    /** Moves the shown month by offset months (-1 the previous one, 1 the next one). */
    public void changeMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, offset);
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    private void dateChanged() {
        if (onDateChangeListener != null) {
            onDateChangeListener.onYearChange(year);
            onDateChangeListener.onMonthChange(month);
        }
        invalidate();
    }

    private Calendar firstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * 6F / 7F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(theme.colorBG());
        Calendar calendar = firstDay();
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        float cellW = getWidth() / 7F, cellH = getHeight() / 6F;
        paint.setTextSize(getWidth() / 20F);
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float cx = (cell % 7 + 0.5F) * cellW, cy = (cell / 7 + 0.5F) * cellH;
            boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                    && today.get(Calendar.DAY_OF_MONTH) == day;
            if (isToday || dateSelected.contains(key(day))) {
                paint.setColor(isToday ? theme.colorToday() : theme.colorBGCircle());
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2F, paint);
            }
            paint.setColor(cell % 7 == 0 || cell % 7 == 6 ? theme.colorWeekend() : theme.colorG());
            canvas.drawText(String.valueOf(day), cx, cy - (paint.ascent() + paint.descent()) / 2F, paint);
        }
    }

    private String key(int day) {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // Only the horizontal distance decides a swipe and vertical movement is ignored,
                // whereas the library's MonthView also changes the year on a vertical swipe.
                if (Math.abs(dx) > getWidth() / 5F) {
                    changeMonth(dx < 0 ? 1 : -1);
                } else {
                    pick(event.getX(), event.getY());
                }
                break;
        }
        return true;
    }

    private void pick(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Calendar calendar = firstDay();
        int cell = (int) (y / (getHeight() / 6F)) * 7 + (int) (x / (getWidth() / 7F));
        int day = cell - (calendar.get(Calendar.DAY_OF_WEEK) - 1) + 1;
        if (day < 1 || day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        String date = key(day);
        if (mode == DPMode.SINGLE) {
            dateSelected.clear();
            dateSelected.add(date);
            invalidate();
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(date);
            }
        } else {
            if (!dateSelected.remove(date)) {
                dateSelected.add(date);
            }
            invalidate();
        }
    }
}
