/*
 * Parses and formats dates with SimpleDateFormat in Locale.CHINA, and reads calendar fields in the
 * device time zone. serverDate is a shared, mutable static.
 */
package cn.com.britevel.cre.wjbi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 业务日期 (yyyyMMdd): today until a server reply (KeyIndexActivity) sets its own date.
     */
    public static String serverDate = formatLongDate(System.currentTimeMillis(), "yyyyMMdd");

    /** 星期 */
    public enum Week {
        /**
         * Declaration order matters: getWeek indexes values() by DAY_OF_WEEK minus 1, so SUNDAY
         * must come first.
         */
        SUNDAY("星期日"), MONDAY("星期一"), TUESDAY("星期二"), WEDNESDAY("星期三"),
        THURSDAY("星期四"), FRIDAY("星期五"), SATURDAY("星期六");

        private final String chineseName;

        Week(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getChineseName() {
            return chineseName;
        }
    }

    /**
     * Parses the text with the pattern; null when it does not parse.
     */
    public static Date StringToDate(String text, String pattern) {
        try {
            // A new formatter each call avoids sharing the non-thread-safe SimpleDateFormat.
            // Parsing is lenient, so "20230230" with yyyyMMdd gives 2023-03-02.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatLongDate(long millis, String pattern) {
        return DateToString(new Date(millis), pattern);
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** 月份, 1 to 12. */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    /** 日, day of the month. */
    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    public static Week getWeek(Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7; Wednesday is 4, and 4 - 1 = 3 gives WEDNESDAY.
        return Week.values()[field(date, Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    private static int field(Date date, int field) {
        // Uses the default time zone, so the same Date can give a different day on another device.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }
}
