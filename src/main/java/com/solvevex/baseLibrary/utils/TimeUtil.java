/*
 * Formats millisecond timestamps and computes the start of today, of yesterday and of the current
 * week in the default time zone. All three come from one helper that zeroes the time fields of the
 * current moment.
 */
package com.solvevex.baseLibrary.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具, 时间戳单位毫秒, 按本地时区
 */
public class TimeUtil {

    public static String stampToDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    private static Calendar todayZero() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 今天 0 点
     */
    public static long getThatDay0Time() {
        return todayZero().getTimeInMillis();
    }

    /**
     * 昨天 0 点
     */
    public static long getYesterDay0Time() {
        Calendar calendar = todayZero();
        // Calendar.add rolls over month and year, so on March 1 this gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 本周一 0 点
     */
    public static long getWeekStartTime() {
        Calendar calendar = todayZero();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 mod 7 maps Monday to 0 and Sunday
        // to 6, so on a Sunday this goes back six days.
        int daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return calendar.getTimeInMillis();
    }

    /**
     * 星期名, weeks 按周日到周六排列
     */
    public static String dateToWeek(long timeMillis, ArrayList<String> weeks) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // weeks must hold seven entries with Sunday at index 0; a shorter list throws.
        return weeks.get(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }
}
