// Stand-in for the AigeStudio DatePicker's DPLManager: month titles in the device language.
package cn.aigestudio.datepicker.bizs.languages;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class DPLManager {
    private static DPLManager instance;

    private DPLManager() {
    }

    public static DPLManager getInstance() {
        if (instance == null) {
            instance = new DPLManager();
        }
        return instance;
    }

    /** Twelve month names, January first; Chinese on a Chinese device, else English. */
    public String[] titleMonth() {
        Locale locale = "zh".equals(Locale.getDefault().getLanguage()) ? Locale.CHINESE : Locale.ENGLISH;
        String[] months = new String[12];
        System.arraycopy(DateFormatSymbols.getInstance(locale).getMonths(), 0, months, 0, 12);
        return months;
    }
}
