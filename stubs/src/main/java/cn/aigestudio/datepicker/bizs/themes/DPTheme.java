// Stand-in for the AigeStudio DatePicker's DPTheme: the colours MonthView draws with.
package cn.aigestudio.datepicker.bizs.themes;

public abstract class DPTheme {
    public abstract int colorBG();

    public abstract int colorBGCircle();

    public abstract int colorToday();

    public abstract int colorG();

    public abstract int colorWeekend();
}
