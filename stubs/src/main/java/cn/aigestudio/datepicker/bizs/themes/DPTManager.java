// Stand-in for the AigeStudio DatePicker's DPTManager: the theme every MonthView draws with.
package cn.aigestudio.datepicker.bizs.themes;

public final class DPTManager {
    private static DPTManager instance;
    private DPTheme theme = new DPBaseTheme();

    private DPTManager() {
    }

    public static DPTManager getInstance() {
        if (instance == null) {
            instance = new DPTManager();
        }
        return instance;
    }

    public void initCalendar(DPTheme theme) {
        this.theme = theme;
    }

    public int colorBG() {
        return theme.colorBG();
    }

    public int colorBGCircle() {
        return theme.colorBGCircle();
    }

    public int colorToday() {
        return theme.colorToday();
    }

    public int colorG() {
        return theme.colorG();
    }

    public int colorWeekend() {
        return theme.colorWeekend();
    }
}
