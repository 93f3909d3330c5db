package cn.com.britevel.cre.wjbi.utils;

import java.util.Calendar;

/**
 * 农历日期.
 * The lunar date of the civil day that holds the given time (device time zone), worked out from
 * the moon and the sun as seen in China (UTC+8): a month starts on the day of a new moon, month 11
 * holds the winter solstice, and in a year of 13 months the first month without a major solar term
 * is the leap month. Moon and sun positions use the usual low-order series, good to a few minutes
 * for 1900-2100.
 * getDateStringAndFestival gives e.g. "农历八月十五 中秋节" or "农历二月初五 惊蛰".
 */
public class SimpleLunarCalendar {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAYS_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /** Solar terms by sun longitude / 15 degrees, starting at 0 degrees (春分). */
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑",
            "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒",
            "大寒", "立春", "雨水", "惊蛰"};
    private static final String[] LUNAR_FESTIVALS = {"0101春节", "0115元宵节", "0505端午节", "0707七夕",
            "0715中元节", "0815中秋节", "0909重阳节", "1208腊八节", "1223小年"};
    private static final String[] SOLAR_FESTIVALS = {"0101元旦", "0214情人节", "0308妇女节", "0312植树节",
            "0501劳动节", "0504青年节", "0601儿童节", "0701建党节", "0801建军节", "0910教师节",
            "1001国庆节", "1225圣诞节"};
    /** China time, in days. */
    private static final double TZ = 8 / 24.0;

    private final int solarMonth;
    private final int solarDay;
    private int lunarMonth;
    private int lunarDay;
    private boolean leap;
    /** True on the last day of month 12 (除夕). */
    private boolean lastDayOfYear;
    private String term;

    public SimpleLunarCalendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int year = c.get(Calendar.YEAR);
        solarMonth = c.get(Calendar.MONTH) + 1;
        solarDay = c.get(Calendar.DAY_OF_MONTH);
        long day = dayNumber(year, solarMonth, solarDay);
        compute(year, day);
    }

    /**
     * 农历月日, then the festival or solar term of the day if there is one.
     */
    public String getDateStringAndFestival() {
        StringBuilder sb = new StringBuilder("农历");
        if (leap) {
            sb.append("闰");
        }
        sb.append(MONTHS[lunarMonth - 1]).append("月");
        if (lunarDay == 10) {
            sb.append("初十");
        } else if (lunarDay == 20) {
            sb.append("二十");
        } else if (lunarDay == 30) {
            sb.append("三十");
        } else {
            sb.append(DAYS_TENS[lunarDay / 10]).append(DIGITS[lunarDay % 10 - 1]);
        }
        String md = twoDigits(lunarMonth) + twoDigits(lunarDay);
        if (!leap) {
            for (String f : LUNAR_FESTIVALS) {
                if (f.startsWith(md)) {
                    sb.append(" ").append(f.substring(4));
                }
            }
        }
        if (lastDayOfYear) {
            sb.append(" 除夕");
        }
        md = twoDigits(solarMonth) + twoDigits(solarDay);
        for (String f : SOLAR_FESTIVALS) {
            if (f.startsWith(md)) {
                sb.append(" ").append(f.substring(4));
            }
        }
        if (term != null) {
            sb.append(" ").append(term);
        }
        return sb.toString();
    }

    private void compute(int year, long day) {
        int y0 = year - 1;
        long[] starts = monthStarts(y0);
        int months = starts.length - 1;
        if (day >= starts[months]) {
            y0 = year;
            starts = monthStarts(y0);
            months = starts.length - 1;
        }
        // The days of the twelve major terms (中气) from the solstice: 270, 300, ... 240 degrees.
        long[] majors = new long[12];
        for (int i = 0; i < 12; i++) {
            double target = (270 + 30 * i) % 360;
            majors[i] = chinaDay(sunLongitudeTime(target >= 270 ? y0 : y0 + 1, target));
        }
        int leapIndex = -1;
        if (months == 13) {
            for (int i = 0; i < 13 && leapIndex < 0; i++) {
                boolean hasMajor = false;
                for (long m : majors) {
                    if (m >= starts[i] && m < starts[i + 1]) {
                        hasMajor = true;
                    }
                }
                if (!hasMajor) {
                    leapIndex = i;
                }
            }
        }
        // starts[0] is month 11; a leap month repeats the number before it.
        int number = 10;
        for (int i = 0; i < months; i++) {
            boolean isLeap = i == leapIndex;
            if (!isLeap) {
                number = number % 12 + 1;
            }
            if (day >= starts[i] && day < starts[i + 1]) {
                lunarMonth = number;
                leap = isLeap;
                lunarDay = (int) (day - starts[i] + 1);
                lastDayOfYear = number == 12 && i + 1 != leapIndex && day == starts[i + 1] - 1;
                break;
            }
        }
        // A solar term falls on this day when the sun crosses a multiple of 15 degrees in it.
        double jd0 = jdOfDay(day) - TZ;
        int a = (int) Math.floor(sunLongitude(jd0) / 15);
        int b = (int) Math.floor(sunLongitude(jd0 + 1) / 15);
        if (a != b) {
            term = TERMS[b % 24];
        }
    }

    /**
     * First days of the months from the month 11 holding the winter solstice of year y0 up to and
     * including the first day of the month 11 holding the next solstice (13 or 14 values).
     */
    private static long[] monthStarts(int y0) {
        long ws1 = chinaDay(sunLongitudeTime(y0, 270));
        long ws2 = chinaDay(sunLongitudeTime(y0 + 1, 270));
        int k = (int) Math.floor((jdOfDay(ws1) - 2451550.1) / 29.530588861) - 1;
        while (chinaDay(newMoon(k + 1)) <= ws1) {
            k++;
        }
        while (chinaDay(newMoon(k)) > ws1) {
            k--;
        }
        long[] tmp = new long[16];
        int n = 0;
        long s;
        while ((s = chinaDay(newMoon(k + n))) <= ws2) {
            tmp[n++] = s;
        }
        long[] starts = new long[n];
        System.arraycopy(tmp, 0, starts, 0, n);
        return starts;
    }

    /** Days since 1970-01-01 of a Gregorian date. */
    private static long dayNumber(int y, int m, int d) {
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis() / 86400000L;
    }

    /** Julian day of 00:00 UTC of a day number. */
    private static double jdOfDay(long day) {
        return day + 2440587.5;
    }

    /** Day number in China of a Julian day (UT). */
    private static long chinaDay(double jdUt) {
        return (long) Math.floor(jdUt + TZ - 2440587.5);
    }

    /** TT - UT in days, a plain parabola: within a minute for 1900-2100. */
    private static double deltaT(double jd) {
        double u = ((jd - 2451545.0) / 365.25 + 2000 - 1820) / 100;
        return (-20 + 32 * u * u) / 86400;
    }

    /** Julian day (UT) of the mean-plus-periodic new moon number k (k = 0 near 2000-01-06). */
    private static double newMoon(int k) {
        double t = k / 1236.85;
        double jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t
                - 0.000000150 * t * t * t + 0.00000000073 * t * t * t * t;
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double m = rad(2.5534 + 29.10535670 * k - 0.0000014 * t * t - 0.00000011 * t * t * t);
        double mp = rad(201.5643 + 385.81693528 * k + 0.0107582 * t * t + 0.00001238 * t * t * t
                - 0.000000058 * t * t * t * t);
        double f = rad(160.7108 + 390.67050284 * k - 0.0016118 * t * t - 0.00000227 * t * t * t
                + 0.000000011 * t * t * t * t);
        double om = rad(124.7746 - 1.56375588 * k + 0.0020672 * t * t + 0.00000215 * t * t * t);
        jde += -0.40720 * Math.sin(mp) + 0.17241 * e * Math.sin(m) + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f) + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m) + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f) - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m) - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f) + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m) - 0.00017 * Math.sin(om)
                - 0.00007 * Math.sin(mp + 2 * m) + 0.00004 * Math.sin(2 * mp - 2 * f)
                + 0.00004 * Math.sin(3 * m) + 0.00003 * Math.sin(mp + m - 2 * f)
                + 0.00003 * Math.sin(2 * mp + 2 * f) - 0.00003 * Math.sin(mp + m + 2 * f)
                + 0.00003 * Math.sin(mp - m + 2 * f) - 0.00002 * Math.sin(mp - m - 2 * f)
                - 0.00002 * Math.sin(3 * mp + m) + 0.00002 * Math.sin(4 * mp);
        return jde - deltaT(jde);
    }

    /** Apparent longitude of the sun in degrees at a Julian day (UT). */
    private static double sunLongitude(double jdUt) {
        double t = (jdUt + deltaT(jdUt) - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = rad(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double om = rad(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(om);
        lambda %= 360;
        return lambda < 0 ? lambda + 360 : lambda;
    }

    /** Julian day (UT) at which the sun reaches the longitude in the given Gregorian year. */
    private static double sunLongitudeTime(int year, double target) {
        // Start near the date: 0 degrees is about March 20.
        double jd = jdOfDay(dayNumber(year, 3, 20)) + (target / 360) * 365.2422;
        for (int i = 0; i < 8; i++) {
            double diff = target - sunLongitude(jd);
            diff = ((diff + 540) % 360) - 180;
            jd += diff * 365.2422 / 360;
        }
        return jd;
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static double rad(double deg) {
        return Math.toRadians(deg % 360);
    }
}
