// Stand-in for the AigeStudio DatePicker's DPBaseTheme: the default colours.
package cn.aigestudio.datepicker.bizs.themes;

public class DPBaseTheme extends DPTheme {
    @Override
    public int colorBG() {
        return 0xFFFFFFFF;
    }

    @Override
    public int colorBGCircle() {
        return 0x44000000;
    }

    @Override
    public int colorToday() {
        return 0x88F37B7A;
    }

    @Override
    public int colorG() {
        return 0xEE333333;
    }

    @Override
    public int colorWeekend() {
        return 0xEEF78082;
    }
}
