package prinenor.com.trafficlaw.widget;

/**
 * 日期工具: 把图表横轴上的日期值转成请求用的日期串.
 */
public class DateWidget {

    /**
     * 把一天的横轴值转成 "yyyy-MM-dd". 接受 "yyyyMMdd" 以及以 "yyyy-MM-dd" 或 "yyyy/MM/dd" 开头的串
     * (如 "2018-05-12T00:00:00"); 其他形式原样返回.
     */
    public static String getDateStr(String day) {
        if (day == null) return null;
        String s = day.trim();
        if (s.length() == 8 && s.matches("\\d{8}")) {
            return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6);
        }
        if (s.length() >= 10 && s.substring(0, 10).matches("\\d{4}[-/]\\d{2}[-/]\\d{2}")) {
            return s.substring(0, 10).replace('/', '-');
        }
        return s;
    }
}
