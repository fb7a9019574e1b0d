package com.dorvolor.rider.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Dates travel as text: "yyyy-MM-dd" for days and "yyyy-MM-dd HH:mm:ss" for times. Everything here
 * uses the device's time zone.
 */
public class DateUtils {

    /**
     * Tried in this order, longest first, because SimpleDateFormat also accepts a longer text
     * with a shorter pattern and drops the rest.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static final long HOUR = 60 * 60 * 1000L;

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The day as "yyyy-MM-dd", the form the list filters send.
     */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * A time from the server shown as "MM-dd HH:mm". Text that is not a date is returned as is.
     */
    public static String formatDate(String time) {
        Date date = parse(time);
        return date == null ? time : format(date, "MM-dd HH:mm");
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". Returns null for null or
     * for text in none of these forms.
     */
    public static Date parse(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException e) {
                // try the next, shorter form
            }
        }
        return null;
    }

    public static Date parseDate(String time) {
        return parse(time);
    }

    /**
     * The time in whole seconds since 1970, the unit of the server's currentTimestamp: the task
     * lists subtract that and multiply the rest by 1000 for their countdowns. Unreadable text
     * gives 0.
     */
    public static long parseToSeconds(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime() / 1000;
    }

    /**
     * "time" holds the hour and minute ("HH:mm") and "st" the day: 今天, 明天 or "MM-dd". Text that
     * is not a date goes into "time" unchanged, with an empty "st".
     */
    public static Map<String, String> parseTimeMap(String time) {
        Map<String, String> map = new HashMap<>();
        Date date = parse(time);
        if (date == null) {
            map.put("time", time);
            map.put("st", "");
            return map;
        }
        map.put("time", format(date, "HH:mm"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        if (isToday(date)) {
            map.put("st", "今天");
        } else if (formatDate(tomorrow.getTime()).equals(formatDate(date))) {
            map.put("st", "明天");
        } else {
            map.put("st", format(date, "MM-dd"));
        }
        return map;
    }

    public static boolean isToday(Date date) {
        return formatDate(new Date()).equals(formatDate(date));
    }

    /**
     * True only when first is strictly earlier than second.
     */
    public static boolean isBefore(Date first, Date second) {
        return first.before(second);
    }

    /**
     * True once the time has passed.
     */
    public static boolean isExpired(Date date) {
        return date.before(new Date());
    }

    public static String getYear(Date date) {
        return format(date, "yyyy");
    }

    /**
     * The month as "01" to "12".
     */
    public static String getMonth(Date date) {
        return format(date, "MM");
    }

    public static String getDay(Date date) {
        return format(date, "dd");
    }

    /**
     * Yesterday as "yyyy-MM-dd".
     */
    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return formatDate(calendar.getTime());
    }

    /**
     * Milliseconds left as "X小时Y分钟", for example 5400000 gives "1小时30分钟".
     */
    public static String formatRemainingTime(long millis) {
        return millis / HOUR + "小时" + millis % HOUR / (60 * 1000) + "分钟";
    }

    /**
     * True when less than one hour is left.
     */
    public static boolean isWithinOneHour(long millis) {
        return millis < HOUR;
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
