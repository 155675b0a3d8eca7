/*
 * Holds the base addresses and endpoint paths that the network layer joins into request URLs. The
 * non-final base fields are read by Retrofits each time it builds a Retrofit, so assigning HOST,
 * HOST2 or LXHOST at runtime changes where later requests go. The final path constants are fixed
 * relative paths resolved against whichever base a service was built on. Only OFFICIALAPI_BSS
 * among the bases Retrofits reads from this class is initialized here, so the login client does
 * not depend on the runtime hosts being set first.
 */
package prinenor.com.trafficlaw.data.network;

public class GlobalUrls {
    /**
     * Base for Retrofits.getLoginRetrofit. It is not final, so reassigning it before the next
     * login call redirects login requests; like the other initialized bases it ends in '/', which
     * Retrofit requires of a base URL.
     */
    public static String OFFICIALAPI_BSS = "https://webapi.example/";
    /**
     * OFFICIALAPI_BSS_Test, TESTAPI10200 and TESTAPI_DALIN are not read by any builder in
     * Retrofits; they only take effect when copied into one of the bases the builders read.
     */
    public static String OFFICIALAPI_BSS_Test = "http://192.168.1.200:10200/";


    /**
     * Base for getLxRetrofit. It has no initializer, so it stays null until assigned, and building
     * that Retrofit before then fails because the builder rejects a null base URL.
     */
    public static String LXHOST;
    public static String TESTAPI10200 = "http://203.0.113.10:10200/";
    public static String TESTAPI_DALIN= "http://192.168.1.34:10200/";
    /**
     * Base for getZtRetrofit and the one-argument createService. It is null until assigned at
     * runtime, and the assigned value must be an absolute URL ending in '/' for Retrofit to accept
     * it.
     */
    public static String HOST ;
    /**
     * Base shared by the single-car and single-car-detail Retrofits, which differ only in their
     * OkHttp client; the same null and trailing-slash rules as HOST apply.
     */
    public static String HOST2 ;
    // 视频 WebSocket 的地址（PlayVideoActivity 在其后接 websocket/用户Id_设备号_通道号）
    public static String VIDEO_SOCKET = "ws://203.0.113.10:1078/";


    /**
     * These paths start with '/', so under standard URL resolution they replace any path on the
     * base and keep only its scheme, host and port: a base whose path is /app/ joined with this
     * path gives /api/Event/GetVehicles on that host, not /app/api/Event/GetVehicles.
     */
    public static final String ALL_VEHICLES = "/api/Event/GetVehicles";
    public static final String ALL_SITES = "/api/Event/GetSites";
    public static final String GET_EVENT_ENTERPRISES = "/api/Event/GetEnterprises";
    public static final String CASE_PUBLISH = "/api/Event/Report";
    public static final String CASE_UPLOAD_IMGS = "/api/Event/EventFile";
    public static final String GET_GRID_NUMBER = "/api/Event/GetCloudMapByUserId";
    public static final String GET_GRID_PEOPLE = "/api/Event/GetUsersByCloudMapId";


    public static final String ALARM_INFO = "/api/AppVehicleStat/QueryAlarmDetail";


    public static final String CAR_INFORMATION = "/api/AppVehicleStat/DrivingBehaviorsStat";
    public static final String VEHICLE_UNIVERSAL = "/api/appReports/getVehicleAlarm";
    public static final String SPECIAL_TOPIC = "/api/appReports/getFenceList";
    public static final String CAR_BASE_INFORMATION_SITE_ENTERPRISE = "/api/AppReports/GetVehicleLastUner";
    public static final String UNEARTH = "/api/AppReports/GetRegionConsumptive";//区域未拨营收点
    public static final String UNLOAD = "/api/AppReports/GetRegionUnearthed";//区域挖后未卸运量
    public static final String TYPE_TIEM = "/api/AppReports/GetTypeTime";//车辆运行状况统计
    public static final String RECEIVE_CASE = "/api/Event/Handle";//受理案件
    public static final String CASE_GET_LABEL = "/api/Event/GetTagByID";//取多个案件标签
    public static final String CASE_PERSONAL_INFO = "/api/Event/GetUserByID";//取多个用户信息
    public static final String CASE_LIST = "/api/event/getlist";//获取案件
    public static final String CHANGE_PERSONAL_INFORMATION = "/api/AppUserLogin/ModifyUserData";
    public static final String CONNECT_WEBSOCKET_REQUEST = "/api/AppVehicleData/EntranceMedia";
    public static final String COMPANY_ONLINE_RATE = "/api/appReports/EnterpriseVehicleOnLine";
    public static final String CONSUMPTIONPOINT = "/api/AppReports/GetUnLoadRank";
    public static final String BLAKCK_SITE = "/api/AppReports/GetBlackSiteStatic";
    public static final String COMPANY_UNEARTHED = "/api/appReports/GetEnterpriseSiteCube";
    public static final String UNEARTH_IN_AD = "/api/AppReports/GetInAdvanceSite";//提前进场点
    public static final String SEARCH_SITE_LIST = "/api/AppReports/GetSiteList";
    public static final String ENTERPRISE_LIST = "/api/AppReports/GetEnterprise";
    public static final String CHECK_ENTERPRISE_LIST = "/api/AppReports/GetEnterpriseList";
    public static final String CHECK_SITE_DETAILS = "/api/AppReports/GetSiteDetail";
    public static final String SEARCH_CONSUMPTIVE_LIST = "/api/AppReports/GetUnloadList";
    public static final String CHECK_CONSUMPTIVE_SINGLE = "/api/AppReports/GetUnLoad";
    public static final String CHECK_ENTERPRISE_DETAIL = "/api/AppReports/GetEnterpriseDetail";
    public static final String CHECK_SITE_SINGLE = "/api/AppReports/GetSite";
    public static final String CHECK_SITE_HOME = "/api/AppReports/GetHomeSite";
    public static final String CHECK_CAR_HOME = "/api/AppReports/GetHomeVehicle";
    public static final String CHECK_CONSUMPTIVE_POINT_HOME = "/api/AppReports/GetHomeUnLoad";
    public static final String CHECK_ENTERPRISE_BASE_INFORMATION = "/api/AppReports/GetEnterpriseBacis";
    public static final String GET_ALL_CARS = "/api/AppReports/GetVehicleList";
    public static final String CAR_DETAIL_INFORMATION = "/api/AppVehicleData/GetDevVehicleState";
    public static final String SITE_UNEARTH = "/api/AppReports/GetSiteStatic";
    public static final String CHECK_CONSUMPTIVE_DETAILS = "/api/AppReports/GetUnLoadDetail";
    public static final String GET_ENTERPRISE_THE_WHOLE_POINT = "/api/appReports/GetEnterpriseTheWholePoint";
    public static final String LOGIN = "/api/AppUserLogin/Login";
    /**
     * This path has no leading '/', so it resolves relative to the base's path: with a base path
     * of /app/ it becomes /app/api/appReports/getVehicleFenceTrips, and only with a root base does
     * it match the form of the other paths.
     */
    public static final String MONITOR_AREA_DETAIL = "api/appReports/getVehicleFenceTrips";
    public static final String SUS_SITE = "/api/AppReports/GetRegionSusUnearthed";
    public static final String SITE_EXCAVATION = "/api/AppReports/GetSiteRank";//挖后卸营收点
    public static final String SUS_GivenPoint = "/api/AppReports/GetRegionSusConsumptive";
    public static final String AREA_NO_CLOSE_RATE = "/api/AppReports/GetRegionAlarm";//区域报警未关闭率
    public static final String USER_FED_BACK ="/api/AppUserLogin/UserFeedback";//用户反馈
    public static final String COMPANY_NO_CLOSE_RATE ="/api/AppReports/GetEnterpriseAlarm";//企业报警未关闭率
    public static final String GET_REGION ="/api/AppReports/GetRegion";
    public static final String VEHICLE_ON_LINE ="/api/AppReports/GetVehicleOnLine";//个人车辆在线率
    public static final String REGION_ON_LINE ="/api/AppReports/RegionVehicleOnLine";//地区车辆在线率

    //车辆运输统计
    public static final String GET_TRANSFER_COUNT_LIST = "/api/AppReports/GetVehicleTrip";

    public static final String VEHICLE_RANGE_QUERY_URL = "/api/AppReports/QueryCircle";

    public static final String VEHICLE_INSTALL = "/api/appReports/GetInstallVehicle";
    public static final String VEHICLE_INSTALL_IMGS = "/api/appReports/GetInstallVehicleImgs";

    public static final String GET_AUTHORITY_MENU = "/api/SysUserInfo/GetUserMenuTree";
    public static final String GET_AUTHORITY_MENU_NOT_TREE = "/api/SysUserInfo/GetUserMenu";

    public static final String GET_CASE_INFORMATION = "/api/event/GetInfoByEvTargetType";

    public static final String GET_ALL_EVENT_TYPE = "/api/Event/EventTypeTree";//获取所有案件类型

    public static final String CASE_GRID ="/api/Event/CalcGrid";//获取网格
    public static final String GET_COMPANY_NAME ="/api/Event/GetEnterprisesByID";//获取公司名称
    /**
     * UNCLAIMED_CASE_DETAIL and PROCESSING_CASE_DETAIL hold the same path, so both constants reach
     * one endpoint; changing one without the other would split requests that now go to the same
     * place.
     */
    public static final String UNCLAIMED_CASE_DETAIL = "/api/event/get";
    public static final String PROCESSING_CASE_DETAIL = "/api/event/get";

    public static final String GET_EVENT_SCORE = "/api/Event/EventScore";//获取自己的人物的详细时间和分数
    public static final String GET_CASE_COUNT = "/api/Event/EventCount";//获取案件数量
    public static final String GET_MESSAGE_COUNT = "/api/Message/MessageCount";//获取消息数量
    public static final String GET_MESSAGE_LIST = "/api/Message/GetMessageReceiveList";//根据消息状态获取数据列表
    public static final String GET_MESSAGE_DETAIL = "/api/Message/GetDetail";//获取消息详情
    public static final String GET_MESSAGE_READ = "/api/Message/SetReceiveMsg";//设置消息已读
    public static final String HISTORY_TRAJECTORY_LIST = "/api/AppVehicleStat/HisLocStat";//车辆历史轨迹列表
    public static final String HISTORY_TRAJECTORY_DETAIL = "/api/AppVehicleStat/HisLocPay";//车辆历史轨迹detail
    public static final String GET_VIDEO_VEHICLE_LIST = "/api/AppVehicleData/GetCameraVehicleList";
    public static final String GET_EVENT_UNLOAD = "/api/Event/GetUnload";
    public static final String IS_VIDEO_TIME_FINISH = "/api/VideoLimit/SetUsedGprsValue";
    /**
     * Holds the same path as GET_REGION, so both constants reach one endpoint until one of them is
     * changed.
     */
    public static final String GET_CITY_LIST = "/api/AppReports/GetRegion";

    //发送位置信息
    public static final String SEND_POSITION ="/api/UserData/UserLocation";
    //发送指令
    public static final String SEND_ORDER ="/api/DeviceInfo/Setlight";

    public static final String CHANGE_PASSWORD = "/api/UserData/ModifyPwd";
    public static final String UPLOAD_USER_AVATER = "/api/AppUserLogin/UserAvaterUpLoad";


}
