/*
 * Collects shared constants in one class with no behaviour: permission request codes, preference
 * and intent-extra keys, external storage paths, map zoom levels and default Wuhan coordinates,
 * vehicle alarm codes with their Chinese display labels, search radii, and selector codes for
 * lists and screens. String keys only match when writer and reader use the same constant, so
 * changing a value orphans data already saved under the old text. Many int codes repeat across
 * groups, so each is meaningful only inside the request or screen that checks it.
 */
package prinenor.com.trafficlaw.config;

import android.os.Environment;

import com.amap.api.maps.model.LatLng;

public class Constants {

    /**
     * Request codes 1010 to 1017 are all distinct, so a permission result handler can tell which
     * request returned; combined permission sets get codes of their own rather than reusing the
     * single ones.
     */
    public static final int LOCATION_REQUEST_CODE = 1011;

    public static final String REGISTRATION_ID = "registration_id";

    public static final int CAMERA_REQUEST_CODE = 1010;

    public static final int SEND_MESSAGE_REQUEST_CODE = 1012;

    public static final int SEND_MMS_REQUEST_CODE = 1013;

    public static final int RECORD_REQUEST_CODE = 1014;

    public static final int WRITE_REQUEST_CODE = 1015;

    public static final int LOCATION_AND_WRITE_REQUEST_CODE = 1016;

    public static final int LOCATION_AND_WRITE_AND_RECORD_REQUEST_CODE = 1017;

    public static final String REQUEST_CODE_PERMISSION = "request_code_permission";

    public static final String RECORD_REQUEST_CODE_PERMISSION = "record_request_code_permission";

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Computed once when this class is first loaded, so BASE_PATH and BASE_MEDIA_CATCH stay fixed
     * for the life of the process.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The trailing slashes let file names be appended directly, e.g. SD_PATH + "/prinenor_law/media/"
     * + "a.jpg".
     */
    public static final String BASE_PATH = SD_PATH + "/prinenor_law/";
    /**
     * No code here creates these folders, so anything that writes into them has to make the
     * directory first.
     */
    public static final String BASE_MEDIA_CATCH = BASE_PATH + "media/";

    /**
     * Three keys that travel together for one city: its id, code and name.
     */
    public static final String CITY_FOR_BACK_ID = "city_for_back_id";
    public static final String CITY_FOR_BACK_CODE = "city_for_back_code";
    public static final String CITY_FOR_BACK_NAME = "city_for_back_name";

    public static final String LOCATION_CITY = "location_city";
    public static final String LOCATION_CITY_CODE = "location_city_code";

    public static final String ALL_CITY = "all_city";
    public static final String ALL_CITY_CODE = "all_city_code";

    public static final String ALL_AREA = "all_area";
    public static final String ALL_AREA_CODE = "all_area_code";

    /**
     * SP_CHOSED_AREA_ID and SP_CHOSED_AREA_NAME hold the same text as CHOSED_AREA_ID and
     * CHOSED_AREA_NAME further down, so both names read and write one entry; SP_CHOSED_AREA_CODE
     * has no such twin.
     */
    public static final java.lang.String SP_CHOSED_AREA_ID = "chosed_area_id";
    public static final java.lang.String SP_CHOSED_AREA_CODE = "chosed_area_code";
    public static final java.lang.String SP_CHOSED_AREA_NAME = "chosed_area_name";

    /**
     * Zoom levels all derive from this base, so changing it moves every one: at 10, cars get 14,
     * people 13, trajectories 11 and a single car 15 (11 plus 4).
     */
    public static final float HOME_FIRST_LEVEL = 10.0f;
    public static final float DEFAULT_CAR_LEVEL = HOME_FIRST_LEVEL + 4.0f;
    public static final float DEFAULT_PEOPLE_LEVEL = HOME_FIRST_LEVEL + 3.0f;
    public static final float DEFAULT_TRAJECTORY_LEVEL = HOME_FIRST_LEVEL + 1.0f;
    public static final float SINGLE_CAR_LEVEL = DEFAULT_TRAJECTORY_LEVEL + 4.0f;

    /**
     * Keys for the current city centre, with latitude and longitude saved as separate entries.
     */
    public static final String CURRENT_CITY_CENTER_LAT = "current_city_center_lat";
    public static final String CURRENT_CITY_CENTER_LNG = "current_city_center_lng";

    /**
     * Counter codes overlap: UNEARTH and TOTAL_UPLOAD_UNEARTHED are both 5, UNLOAD and TOTAL_SITE
     * both 4, so a single switch cannot hold both of a pair as separate case labels.
     */
    public static final int TOTAL_UPLOAD_NO_UNEARTHED = 3;
    public static final int TOTAL_UPLOAD_UNEARTHED = 5;
    public static final int TOTAL_ADVANCE = 1;
    public static final int TOTAL_NO_UNPLOAD = 2;
    public static final int TOTAL_SITE = 4;
    public static final int UNEARTH = 5;
    public static final int UNLOAD = 4;

    public static final String GRID_ID = "grid_id";
    public static final String GRID_ID_TRANSFER = "grid_id_transfer";

    public static final int AREA_ONLINE = 1;
    /**
     * Keys rather than status values; several come in pairs with an _INDEX key, such as
     * ALL_ENTERPRISE with ALL_ENTERPRISE_INDEX.
     */
    public static final String ALL_STATUS = "all_status";
    public static final String ALL_STATUS_SITE = "all_status_site";
    public static final String ALL_STATUS_HISTORY = "all_status_history";
    public static final String ALL_STATUS_HISTORY_INDEX = "all_status_history_index";
    public static final String ALL_ENTERPRISE = "all_enterprise";
    public static final String ALL_ENTERPRISE_INDEX = "all_enterprise_index";
    public static final String ALL_ENTERPRISE_HISTORY = "all_enterprise_history";
    public static final String ALL_ENTERPRISE_HISTORY_INDEX = "all_enterprise_history_index";
    public static final String ANIM_MAKER_LNG = "anim_maker_lng";
    public static final String ANIM_MAKER_LAT = "anim_maker_lat";
    public static final int AREA_NOT_CLOSED_RATE = 6;
    public static final int AREA_SUPER_SPEED = 7;
    /**
     * Request and result codes here mirror each other's digits, 12345 and 54321; TYPE_CODE,
     * COMPANY_CODE, STATUS_CODE and TYPE_CODE_CONSUMPTIVE follow the same pattern with their
     * result codes.
     */
    public static final int AREA_CODE = 12345;
    public static final int AREA_RESULT_CODE = 54321;
    /**
     * Account and token keys, all with the access_ prefix in their stored text.
     */
    public static final String PHONE = "access_phone";
    public static final String NAME = "access_name";
    public static final String SEX = "access_sex";
    public static final String TOKEN = "access_token";
    public static final String ACCOUNT = "access_account";
    public static final int LEFT = 1;
    public static final int TYPE_CODE = 23456;
    public static final int TYPE_RESULT_CODE = 65432;
    public static final int COMPANY_CODE = 123;
    public static final int COMPANY_RESULT_CODE = 321;
    public static final String ALL_SEARCH_KEY_WORD = "search_key_word";
    public static final String FACE_URI = "face_uri";
    public static final String HISTORY_VEHICLE_ENTITY = "historyVehicleEntity";
    public static final String Pwd = "Pwd";
    public static final String CONDITION_JUMP= "condition_jump";
  
    public static final String CHOSED_COMPANY_COUNT = "chosed_company_count"; //选择施工单位showCounts
    public static final String CHOSED_COMPANY = "chosed_company"; //选择施工单位
    public static final String CHOSED_AREA = "chosed_area";//选择的区域
    public static final String CHOSED_AREA_NAME = "chosed_area_name";//选择的区域的名称
    public static final String CHOSED_AREA_ID = "chosed_area_id";//选择的区域的id
    public static final String CHOSED_CITY = "chosed_city";//选择的城市
    public static final String CHOSED_CITY_NAME = "chosed_city_name";//选择的城市的 名称
    public static final String CHOSED_CITY_ID = "chosed_city_id";//选择的城市 id
    public static final String CHOSED_STATUS = "chosed_status";//选择的施工状态
    public static final String STATUS_INDEX = "status_index";//选择后显示的状态
    public static final String CHOSED_STATUS_CONSUMPTIVE = "chosed_status_consumptive";//选择的耗材
    public static final String STATUS_INDEX_CONSUMPTIVE = "status_index_consumptive";//选择后显示的耗材
    public static final String CHOSED_STATUS_COUNT_CONSUMPTIVE = "chosed_status_count_consumptive";//选择折叠后显示的状态
    public static final String VEHICLE_NO = "vehicleNo";
    public static final String SITE_START_TIME = "site_start_time";
    public static final String SITE_END_TIME = "site_end_time";
    public static final String SITE_TIME_TYPE = "site_time_type";
    public static final String CHOSED_STATUS_COUNT = "chosed_status_count";//选择折叠后显示的状态
    public static final java.lang.String CHOSED_STATUS_SITE = "chosed_status_site";
    public static final String STATUS_INDEX_SITE = "status_index_site";//选择后显示的状态
    public static final String CHOSED_STATUS_COUNT_SITE = "chosed_status_count_site";
    public static final String ID = "id";
    //enterprise_id, enterprise_name, enterprise_online_rate, site_id, site_type
    public static final String ENTERPRISE_ID = "enterprise_id";
    public static final String ENTERPRISE_NAME = "enterprise_name";
    public static final String ENTERPRISE_ONLINE_RATE = "enterprise_online_rate";
    public static final String ENTERPRISE_START_TIME = "enterprise_start_time";
    public static final String ENTERPRISE_END_TIME = "enterprise_end_time";
    public static final String ENTERPRISE_TIME_TYPE = "enterprise_time_type";
    public static final String SITE_ID = "site_id";
    public static final String SITE_TYPE = "site_type";
    public static final String MONITORING_ID = "monitoring_id";
    public static final String MONITORING_NAME = "monitoring_name";
    public static final String MONITORING_DEVICE_NUMBER = "monitoring_device_number";
    public static final String MONITORING_CHANEL_NUMBER = "monitoring_chanel_number";
    public static final String MONITORING_CHANEL_COUNT = "monitoring_chanel_count";
    public static final String MONITORING_VEHICLE_NUMBER = "monitoring_vehicle_number";
    public static final String SEND_ID = "send_id";
    public static final String CONSUMPTIVE_ID = "consumptive_id";
    public static final String CONSUMPTIVE_TYPE = "consumptive_type";
    public static final String ALARM_VEHICLE_NO = "alarm_vehicle_no";// 车牌号
    public static final String ALARM_TYPE_ID = "alarm_type_id";//报警类型id
    public static final String ALARM_TITLE = "alarm_title";//报警类型标题
    public static final String ALARM_END_DATE_TIME = "alarm_end_date_time";//报警发生时间
    public static final String ALARM_IS_READ = "alarm_is_read";//报警信息是否已经读取 
    public final static String BITMAP = "bitmap"; 
    public static final String MESSAGE_TYPE_ID = "message_type_id";
    public final static String URL = "url"; 
    public final static String TAG_TEXT_FOR_VOICE = "tag_text_for_voice"; 
    public static final String SEND_FLAG = "send_flag";
    public final static String RECORDS = "records";
    public final static String PUSH_TO_PEOPLE = "push_to_people";
    public final static String IS_FROM_SEARCH_CAR_HOME = "is_from_search_car_home";
    public final static String CAR_INFORMATION = "car_information";//车辆信息
    public final static String CAR_INFORMATION_STATUS = "car_information_status";//车辆信息的状态
    /**
     * Vehicle alarm codes span 100 to 106 with 102 and 103 unused; the string labels after them
     * name the same five alarms.
     */
    public final static int OVER_LOAD_CAR = 101;
    public final static int COMMUNICATION_INTERRUPTION_CAR = 105;
    public final static int POSITIONING_FAILED_CAR = 104;
    public final static int UNSEALED_CAR = 100;
    public final static int OVER_SPEED_CAR = 106;

    /**
     * Labels shown for vehicle states; PARKING, OFF_LINE and ON_LINE have no matching int code in
     * this class.
     */
    public final static String OVER_LOAD = "超载";
    public final static String COMMUNICATION_INTERRUPTION = "通讯中断";
    public final static String POSITIONING_FAILED = "定位失败";
    public final static String UNSEALED = "未密闭";
    public final static String OVER_SPEED = "超速";
    public final static String PARKING = "停车";
    public final static String OFF_LINE = "熄火";
    public final static String ON_LINE = "行驶";


    public final static String LONG = "location_long";//定位经度
    public final static String LAT = "location_lat";//定位纬度

    public final static String AREA_CLICK_POSITION = "area_click_position";//区域点击数据
    public final static String CASE_DETAIL = "case_detail";//爆料详情
    /**
     * Side codes run LEFT 1, TOP 2, RIGHT 3, BOTTOM 4, with LEFT declared further up.
     */
    public final static int TOP = 2;//顶部
    public final static int BOTTOM = 4;//底部
    public final static int RIGHT = 3;//右边

    /**
     * An int zoom separate from HOME_FIRST_LEVEL; it equals DEFAULT_PEOPLE_LEVEL only while that
     * base stays 10.
     */
    public final static int DEF_ZoomLevel = 13;//地图默认缩放级别   
    /**
     * Not final, so code anywhere can reassign these; they are decimal text that must be parsed
     * before use and sit slightly off the WuHanLocation centre.
     */
    public static String WUHAN_LAT = "30.549825";
    public static String WUHAN_LNG = "114.287982";

    public static final String EVENT_ID = "event_id";
    public static final String EVENT_LIMIT_TIME = "event_limit_time";

    /**
     * Result codes: SUCCESS 0, FAILED 1, EXPIRED_TOKEN 4; the 4 also equals BOTTOM and UNLOAD, so
     * compare only against these names.
     */
    public static final int EXPIRED_TOKEN = 4;
    public static final int FAILED = 1;
    public static final int SUCCESS = 0;
    public static final String ALL_STATUS_CONSUMPTIVE = "all_status_consumptive";
    public static final int STATUS_CODE = 1234;
    public static final int STATUS_RESULT_CODE = 4321;
    public static final int TYPE_CODE_CONSUMPTIVE= 34567;
    public static final int TYPE_RESULT_CODE_CONSUMPTIVE = 76543;

    /**
     * As a nested class it initialises separately, so the LatLng is built only when WuHanLocation
     * is first used, not when Constants loads.
     */
    public static final class WuHanLocation {
        public static final double Lat = 30.56026164846333;//地图默认中心点位置
        public static final double Lon = 114.29845734868167;//地图默认中心点位置
        public static final LatLng latLng = new LatLng(Lat, Lon);
    }

    /**
     * CASE_ACCOUNT, CASE_PWD and CASE_TOKEN store a second set of credentials under text distinct
     * from ACCOUNT, Pwd and TOKEN.
     */
    public static final String userName = "userName";
    public static final int NO_LOGIN = 8;
    public static final String TENANT_ID = "tenant_id";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String CASE_ACCOUNT = "case_account";
    public static final String CASE_PWD = "case_pwd";
    public static final String CASE_TOKEN = "case_access_token";

    public static final int BACKFILL_USE_POINT = 3;
    public static final int APPROVE_CONSUMPTIVE_POINT = 1;
    public static final int START_CONSUMPTIVE_POINT = 2;

    /**
     * Default radii 2500 and 3000 both lie within the 100 to 5000 span given by radiusMin and
     * radiusMax.
     */
    public static final int radius = 2500;
    public static final int radiusSearchCar = 3000;
    public static final int radiusMin = 100;
    public static final int radiusMax = 5000;
    /**
     * MIN and MAX here and below name separate codes, not range ends: SITE_EXCAVATION_MIN is 10
     * while SITE_EXCAVATION_MAX is 9.
     */
    public static final int SITE_EXCAVATION_MIN = 10;
    public static final int SITE_EXCAVATION_MAX = 9;
    public static final int INAD_UNEARTH_SITE = 11;
    /**
     * SEARCH_CAR_HOME_TO_AREA_CODE and SITE_UNEARTH are both 12, and the result code 21 equals
     * COM_OVERALL_RATINGS_MIN, so these values must be checked in separate places.
     */
    public static final int SEARCH_CAR_HOME_TO_AREA_CODE = 12;
    public static final int SEARCH_CAR_HOME_TO_AREA_RESULT_CODE = 21;
    public static final int SITE_UNEARTH = 12;
    public static final int BLACK_SITE = 13;

    /**
     * Codes run from 14 upward with each MAX just before its MIN, except COM_NO_CLOSED_RATE_MAX at
     * 8, which also equals NO_LOGIN.
     */
    public final static int VEHICLE_ONLINE_MAX = 14;
    public final static int VEHICLE_ONLINE_MIN = 15;
    public final static int COM_ONLINE_RATE_MAX = 16;
    public final static int COM_ONLINE_RATE_MIN = 17;
    public final static int COM_UNEARTH_MAX = 18;
    public final static int COM_UNEARTH_MIN = 19;
    public final static int COM_OVERALL_RATINGS_MAX = 20;
    public final static int COM_OVERALL_RATINGS_MIN = 21;
    public final static int COM_NO_CLOSED_RATE_MAX = 8;
    public final static int COM_NO_CLOSED_RATE_MIN = 22;
    public final static int COM_SUPER_SPEED_MAX = 23;
    public final static int COM_SUPER_SPEED_MIN = 24;
    public final static int CONSUMPTIONPOINT_MAX = 25;
    public final static int CONSUMPTIONPOINT_MIN = 26;
    public final static int VEHICLE_NO_CLOSE_MAX = 27;
    public final static int VEHICLE_NO_CLOSE_MIN = 28;
    public final static int VEHICLE_SUPER_SPEED_MAX = 29;
    public final static int VEHICLE_SUPER_SPEED_MIN = 30;
    public final static int VEHICLE_OVERLOAD_MAX = 31;
    public final static int VEHICLE_OVERLOAD_MIN = 32;
    public final static int VEHICLE_INSTALLATED = 33;
    /**
     * These two break the run as well, reusing 2 and 3, values also held by TOP, RIGHT and other
     * codes above.
     */
    public final static int SUS_SITES = 2;
    public final static int SUS_CONSUMPTIVE = 3;
    /**
     * The run resumes after 33 with 34 and 35, the highest values in this block.
     */
    public final static int BSZ_INANDOUT_VEHICLES = 34;
    public final static int COM_ONLINE_RATE = 35;
}
