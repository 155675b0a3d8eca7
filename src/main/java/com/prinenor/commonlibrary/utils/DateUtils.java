/*
 * Date helpers on the default calendar: formatting millis with a pattern, numbering weekdays with
 * Monday as 1, and giving last week's Monday and Sunday as yyyy/MM/dd.
 */
package com.prinenor.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

//日期工具
public class DateUtils {
    private static final String DAY_PATTERN = "yyyy/MM/dd";

    //按pattern格式化毫秒时间, 如 "yyyy/MM/dd"
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    //今天是本周第几天: 周一为1 ... 周日为7
    public static int getWeekDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK counts Sunday as 1, so Monday's 2 becomes 1 and Sunday maps to 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    //上周一, yyyy/MM/dd
    public static String getLastWeekFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // On Wednesday (3), this goes back 2 days to Monday and then 7 more days to last Monday.
        calendar.add(Calendar.DAY_OF_MONTH, -(getWeekDay() - 1) - 7);
        return format(calendar.getTimeInMillis(), DAY_PATTERN);
    }

    //上周日, yyyy/MM/dd
    public static String getLastWeekLastDay() {
        Calendar calendar = Calendar.getInstance();
        // Going back as many days as the weekday number lands on last Sunday; from Wednesday that
        // is 3 days back.
        calendar.add(Calendar.DAY_OF_MONTH, -getWeekDay());
        return format(calendar.getTimeInMillis(), DAY_PATTERN);
    }
}
