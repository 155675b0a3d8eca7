/*
 * Holds shared static constants: an app key string, three vehicle integer codes, and two
 * sort-order codes, 1 and 2.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

public class StatisticalCons {

    /** app键 */
    public static final String APP_KEY = "wh_ztc";

    public static final int VEHICLE_OVERLOAD = 101;
    public static final int VEHICLE_NO_CLOSE = 100;
    public static final int VEHICLE_SUPER_SPEED = 106;

    /** 排序 等级 最大  */
    public static final int ORDER_MAX = 1;
    public static final int ORDER_MIN = 2;



}
