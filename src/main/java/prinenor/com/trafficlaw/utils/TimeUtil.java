/*
 * Formats dates as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss in the default time zone and computes the
 * whole hours between two datetime strings. Each method builds its own SimpleDateFormat, which
 * keeps calls independent, since that class holds mutable parse state.
 */
package prinenor.com.trafficlaw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化和时间差
 */
public class TimeUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * @return 日期，如 2018-05-01
     */
    public static String timeFormat(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * @return 日期和时间，如 2018-05-01 08:30:00
     */
    public static String getValidDateStr(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    /**
     * @param withTime true 带时分秒，false 只有日期
     */
    public static String getTimeNow(boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.CHINA).format(new Date());
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间相差的整小时数(end - start)，无法解析时为 0
     */
    public static int getTimeExpend(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
        try {
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            // Integer division truncates toward zero. From 08:00:00 to 10:59:59 gives 2, and an
            // end before the start gives a negative count.
            return (int) ((end - start) / (60 * 60 * 1000));
        } catch (ParseException e) {
            return 0;
        }
    }
}
