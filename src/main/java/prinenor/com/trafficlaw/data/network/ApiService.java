/*
 * Declares the app's remote API as a Retrofit interface: each abstract method binds one HTTP
 * endpoint, and Retrofit generates the implementation that serializes the request entity or query
 * values, sends the call and converts the reply into the declared response type. Every method
 * returns an RxJava 1 Observable, so nothing is sent until a caller subscribes, and each new
 * subscription issues its own request. Most replies are wrapped in BaseResponse around a DataBean
 * or a list of DataBeans, while login, the one-key fake check, event reporting and four of the
 * event-handling calls return their entity unwrapped. Several endpoints are reached through more
 * than one method with different body or response types, so callers can read the same server data
 * through separate models.
 */
package prinenor.com.trafficlaw.data.network;

import prinenor.com.trafficlaw.data.network.model.requestEntity.AreaNoCloseReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CarTransferCountListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CaseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CasePulishReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ChangePasswordRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ChangePersonalInformationRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckFakeSendOrderRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckSingleCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ComUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CompanyOnlineRateReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.DelayCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetAlarmInfoRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetCarListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetCityListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptiveDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptivePointListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptivePointListRequestEntityTwo;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseBaseInformationRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHistoryVehicleRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHomeConsumptivePointRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHomeSiteRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetMainEnterpriseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSingleConsumptivePointRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSingleSiteRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteDetailsRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteListRequestEntityTwo;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetVehicleSiteEnterpriseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.LoginRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.MessageListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.MonitorAreaReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.OneKeyCheckFackRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.PlayVideoReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReceiveCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReplyCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RetroversionCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SendPositionReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SiteExcavaReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SpecialTopicReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TransferCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TypeTimeReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.UserSuggestRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleInstallReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleOnLineReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AllSitesResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AllVehiclesResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuNotTreeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BaseInfoBean;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BaseResponse;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BlackSiteResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarListEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseCountResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseGridResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseLabelResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CasePersonalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseTypeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ChangePasswordResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ChangePersonalInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckFakeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckSingleCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CompanyCaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseListEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EventScoreResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetAlarmInfoResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetCityListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetCompanyNameResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptiveDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptivePointListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseBaseInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterprisesResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridNumberResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridPeopleResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeConsumptivePointResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeSiteResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSingleConsumptivePointResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSingleSiteResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteDetailsResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetUnloadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetVehicleSiteEnterpriseResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.LoginResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageCountResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MonitorAreaResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MultiImgsResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ProcessingCaseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReceiveCaseResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReginOnlineResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SiteUnearthResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SpecialTopicResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SusSiteResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.TypeTimeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnclaimedCaseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnearthInAdResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnloadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UserSuggestResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallImgsResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VideoVehicleListResEntity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.CheckCredentials.CheckCredentialsResEntity;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * Interface fields are implicitly public static final. A string used as Retrofit's base URL
     * must end in '/', or Retrofit.Builder.baseUrl throws IllegalArgumentException; this one does,
     * and the endpoint paths declared below resolve against its root.
     */
    String HOST = "https://api.backend.example/";
    /**
     * Holds the same string as HOST, so using it as the base URL sends every endpoint below to the
     * same server and the same paths.
     */
    String LXHOST = "https://api.backend.example/";
    /**
     * Also equal to HOST. The interface never reads any of these three constants itself; requests
     * go to the base URL of the Retrofit instance that creates the implementation.
     */
    String HOST2 = "https://api.backend.example/";

    //登录请求
    @POST("/api/AppUserLogin/Login")
    Observable<LoginResponseEntity> login(@Body LoginRequestEntity requestEntity);

    //修改密码
    @POST("/api/UserData/ModifyPwd")
    Observable<BaseResponse<ChangePasswordResponseEntity>> ChangePasswordRequest(@Body ChangePasswordRequestEntity requestEntity);

    //修改个人信息
    @POST("/api/AppUserLogin/ModifyUserData")
    Observable<BaseResponse<ChangePersonalInformationResponseEntity>> ChangePersonalInformationRequest(@Body ChangePersonalInformationRequestEntity requestEntity);

    //头像上传
    @Multipart
    @POST("/api/AppUserLogin/UserAvaterUpLoad")
    Observable<BaseResponse<AvaterUploadResponseEntity>> AvaterUploadRequest(@Part MultipartBody.Part file);

    //用户建议
    @POST("/api/AppUserLogin/UserFeedback")
    Observable<BaseResponse<UserSuggestResponseEntity>> UserSuggestRequest(@Body UserSuggestRequestEntity requestEntity);

    //右侧车辆列表
    @POST("/api/AppReports/GetVehicleList")
    Observable<BaseResponse<CarListEntity.DataBean>> GetAllCarsRequest(@Body GetCarListRequestEntity requestEntity);

    //车辆趟次列表
    @POST("/api/AppReports/GetVehicleTrip")
    Observable<BaseResponse<List<GetHistoryVehicleResponseEntity.DataBean>>> GetCarTransferCountListRequest(@Body CarTransferCountListRequestEntity requestEntity);

    //车辆详细信息
    @POST("/api/AppVehicleStat/DrivingBehaviorsStat")
    Observable<BaseResponse<CarInformationResponseEntity.DataBean>> CarInformationRequest(@Query("vehicleNo") String vehicleNo);

    //车辆详细信息内部数据
    @GET("/api/AppVehicleData/GetDevVehicleState")
    Observable<BaseResponse<List<BaseInfoBean.Data>>> CarDetailInformationRequest(@Query("devNo") String devNo);

    //城市列表
    @POST("/api/AppReports/GetRegion")
    Observable<BaseResponse<List<GetCityListResponseEntity.DataBean>>> GetCityListRequest(@Body GetCityListRequestEntity requestEntity);

    //区域列表
    @POST("/api/AppReports/GetRegion")
    Observable<BaseResponse<List<GetRegionResponseEntity.DataBean>>> getRegion(@Body GetRegionRequestEntity requestEntity);

    //地图——首页-计数
    @POST("/api/AppReports/GetHomeSite")
    Observable<BaseResponse<GetHomeSiteResponseEntity.DataBean>> GetSiteHomeRequest(@Body GetHomeSiteRequestEntity requestEntity);

    //地图——首页-全部工地
    @POST("/api/AppReports/GetSiteList")
    Observable<BaseResponse<GetSiteListResponseEntity.DataBean>> GetSiteListRequest(@Body GetSiteListRequestEntity requestEntity);

    //地图——首页-全部柴位
    @POST("/api/AppReports/GetHomeUnLoad")
    Observable<BaseResponse<GetHomeConsumptivePointResponseEntity.DataBean>> GetConsumptivePointRequest(@Body GetHomeConsumptivePointRequestEntity requestEntity);

    //地图——首页-获取工地详情信息维表数据
    @POST("/api/AppReports/GetSiteDetail")
    Observable<BaseResponse<GetSiteDetailsResponseEntity.DataBean>> GetSiteDetailsRequest(@Body GetSiteDetailsRequestEntity requestEntity);

    //地图——首页-获取企业详情信息
    @POST("/api/AppReports/GetEnterpriseDetail")
    Observable<BaseResponse<EnterpriseDetailResponseEntity.DataBean>> GetEnterpriseVehicleDetailRequest(@Body GetEnterpriseDetailRequestEntity requestEntity);

    //企业详情
    @POST("/api/AppReports/GetEnterpriseDetail")
    Observable<BaseResponse<GetEnterpriseDetailResponseEntity.DataBean>> GetEnterpriseDetailRequest(@Body GetEnterpriseDetailRequestEntity requestEntity);

    //企业基本信息
    @POST("/api/AppReports/GetEnterpriseBacis")
    Observable<BaseResponse<GetEnterpriseBaseInformationResponseEntity.DataBean>> GetEnterpriseBaseInformationRequest(@Body GetEnterpriseBaseInformationRequestEntity requestEntity);

    //企业列表
    @POST("/api/AppReports/GetEnterprise")
    Observable<BaseResponse<List<EnterpriseListEntity.DataBean>>> GetEnterpriseListRequest(@Body GetEnterpriseListRequestEntity requestEntity);

    //企业列表（分页）
    @POST("/api/AppReports/GetEnterpriseList")
    Observable<BaseResponse<GetEnterpriseListResponseEntity.DataBean>> GetEnterpriseListRequest(@Body GetMainEnterpriseListRequestEntity requestEntity);

    //地图——首页-右侧车辆列表-检查单
    @POST("/api/AppReports/GetHomeVehicle")
    Observable<BaseResponse<CheckCarHomeResponseEntity.DataBean>> CheckCarHomeRequest(@Body CheckCarHomeRequestEntity requestEntity);

    //地图——首页-右侧车辆列表
    @POST("/api/AppReports/GetVehicleLastUner")
    Observable<BaseResponse<GetVehicleSiteEnterpriseResponseEntity.DataBean>> GetVehicleSiteEnterpriseRequest(@Body GetVehicleSiteEnterpriseRequestEntity requestEntity);

    //历史轨迹详情
    @POST("/api/AppVehicleStat/HisLocPay")
    Observable<BaseResponse<List<GetHistoryDetailResponseEntity.DataBean>>> GetHistoryTrajectoryDetail(@Body GetHistoryVehicleRequestEntity requestEntity);

    //历史轨迹列表
    @POST("/api/AppVehicleStat/HisLocStat")
    Observable<BaseResponse<List<GetHistoryVehicleResponseEntity.DataBean>>> GetHistoryTrajectoryList(@Body GetHistoryVehicleRequestEntity requestEntity);

    //地图——首页-工地列表
    @POST("/api/AppReports/GetSiteList")
    Observable<BaseResponse<GetSiteListResponseEntity.DataBean>> GetSiteListRequestTwo(@Body GetSiteListRequestEntityTwo requestEntityTwo);

    //地图——首页-柴位列表
    @POST("/api/AppReports/GetUnloadList")
    Observable<BaseResponse<GetConsumptivePointListResponseEntity.DataBean>> GetConsumptiveListRequest(@Body GetConsumptivePointListRequestEntity requestEntity);

    //地图——首页-柴位列表
    @POST("/api/AppReports/GetUnloadList")
    Observable<BaseResponse<GetConsumptivePointListResponseEntity.DataBean>> GetConsumptiveListRequestTwo(@Body GetConsumptivePointListRequestEntityTwo requestEntityTwo);

    //地图——首页-柴位信息
    @POST("/api/AppReports/GetUnLoad")
    Observable<BaseResponse<GetSingleConsumptivePointResponseEntity.DataBean>> GetConsumptiveSingleRequest(@Body GetSingleConsumptivePointRequestEntity requestEntity);

    //地图——首页-柴位详细信息
    @POST("/api/AppReports/GetUnLoadDetail")
    Observable<BaseResponse<GetConsumptiveDetailResponseEntity.DataBean>> GetConsumptiveDetailsRequest(@Body GetConsumptiveDetailRequestEntity requestEntity);

    //地图——首页-工地信息
    @POST("/api/AppReports/GetSite")
    Observable<BaseResponse<GetSingleSiteResponseEntity.DataBean>> GetSiteSingleRequest(@Body GetSingleSiteRequestEntity requestEntity);

    //预警信息
    @POST("/api/AppVehicleStat/QueryAlarmDetail")
    Observable<BaseResponse<List<GetAlarmInfoResponseEntity.DataBean>>> GetAlarmInfo(@Body GetAlarmInfoRequestEntity requestEntity);

    //地图——首页-车辆单独位置信息
    @POST("/api/AppReports/GetVehicle")
    Observable<BaseResponse<CheckSingleCarHomeResponseEntity.DataBean>> CheckSingleCarHomeRequest(@Body CheckSingleCarHomeRequestEntity checkSingleCarHomeRequestEntity);

    //查假-下发指令
    @POST("/api/DeviceInfo/Setlight")
    Observable<BaseResponse<AvaterUploadResponseEntity>> checkFakeSendOrder(@Body CheckFakeSendOrderRequestEntity checkFakeSendOrderRequestEntity);

    //一键查假
    @POST("/api/AppReports/QueryCircle")
    Observable<CheckFakeResponseEntity> OKCFRequest(@Body OneKeyCheckFackRequestEntity oneKeyCheckFackRequestEntity);

    //获取消息列表
    @POST("/api/Message/GetMessageReceiveList")
    Observable<BaseResponse<MessageListResponseEntity.DataBean>> getMessageList(@Body MessageListRequestEntity messageListRequestEntity);

    //获取消息详情
    @POST("/api/Message/GetDetail")
    Observable<BaseResponse<MessageDetailResponseEntity.DataBean>> getMessageDetail(@Query("SendId") int SendId);

    //获取消息统计
    @POST("/api/Message/MessageCount")
    Observable<BaseResponse<List<MessageCountResponseEntity.DataBean>>> getMessageCount();

    //标题已读未读
    @POST("/api/Message/SetReceiveMsg")
    Observable<BaseResponse<AvaterUploadResponseEntity>> getMessageRead(@Query("Id") int Id, @Query("actType") int actType);

    //图片上传
    @Multipart
    @POST("/api/Event/EventFile")
    Observable<BaseResponse<List<MultiImgsResEntity.DataBean>>> uploadImgs(@Part List<MultipartBody.Part> fileParts);

    //校验证件是否正确
    @POST("/api/TransportVehicles/GetTransportVehicles")
    Observable<BaseResponse<List<CheckCredentialsResEntity.DataBean>>> getCredentialsData(@Query("id") String id);

    //获取所有事件分类
    @POST("/api/Event/EventTypeTree")
    Observable<BaseResponse<List<CaseTypeResEntity.DataBean>>> getEventTypes();

    //事件上报
    @POST("/api/Event/Report")
    Observable<AvaterUploadResponseEntity> casePublish(@Body CasePulishReqEntity casePulishReqEntity);

    //事件二级分类搜索
    @POST("/api/Event/GetEnterprises")
    Observable<BaseResponse<List<GetEnterprisesResponseEntity.DataBean>>> getEnterprises(@Query("EnterpriseName") String EnterpriseName);

    //事件二级分类搜索
    @POST("/api/Event/GetUnload")
    Observable<BaseResponse<List<GetUnloadResponseEntity.DataBean>>> getUnload(@Query("UnloadName") String UnloadName);

    //经纬度查询网格Id
    @POST("/api/Event/CalcGrid")
    Observable<BaseResponse<CaseGridResEntity.DataBean>> getCaseGrid(@Query("x") double x, @Query("y") double y, @Query("EventType") int EventType);

    //获取所有车辆列表
    @POST("/api/Event/GetVehicles")
    Observable<BaseResponse<List<AllVehiclesResEntity.DataBean>>> getAllVehicles(@Query("VehicleNo") String VehicleNo);

    //获取所有工地列表
    @POST("/api/Event/GetSites")
    Observable<BaseResponse<List<AllSitesResEntity.DataBean>>> getAllSites();

    //事件列表
    @POST("/api/event/getlist")
    Observable<BaseResponse<CaseListResponseEntity.DataBean>> CaseListRequest(@Body CaseListRequestEntity requestEntity);

    //案件待处理详情
    @GET("/api/event/get")
    Observable<BaseResponse<ProcessingCaseDetailResponseEntity.DataBean>> ProcessingCaseDetailRequest(@Query("eventId") int eventId);

    //案件待认领详情
    @GET("/api/event/get")
    Observable<BaseResponse<UnclaimedCaseDetailResponseEntity.DataBean>> UnclaimedCaseDetailRequest(@Query("eventId") int eventId);

    //事件认领
    @POST("/api/Event/Handle")
    Observable<BaseResponse<ReceiveCaseResponseEntity>> ReceiveCaseRequest(@Body ReceiveCaseRequestEntity receiveCaseRequestEntity);

    //事件回复
    @POST("/api/Event/Handle")
    Observable<AvaterUploadResponseEntity> caseReply(@Body ReplyCaseRequestEntity replyCaseRequestEntity);

    //事件转办
    @POST("/api/Event/Handle")
    Observable<AvaterUploadResponseEntity> caseTransfer(@Body TransferCaseRequestEntity transferCaseRequestEntity);

    //事件延期
    @POST("/api/Event/Handle")
    Observable<AvaterUploadResponseEntity> caseDelay(@Body DelayCaseRequestEntity delayCaseRequestEntity);

    //事件退回
    @POST("/api/Event/Handle")
    Observable<AvaterUploadResponseEntity> caseRetroversion(@Body RetroversionCaseRequestEntity retroversionCaseRequestEntity);

    //获取权限菜单（树形）
    @GET("/api/SysUserInfo/GetUserMenuTree")
    Observable<BaseResponse<List<AuthorityMenuResponseEntity.DataBean>>> getAuthorityMenu(@Query("MenuType") int MenuType);

    //获取权限菜单（非树形）
    @GET("/api/SysUserInfo/GetUserMenu")
    Observable<BaseResponse<List<AuthorityMenuNotTreeResponseEntity.DataBean>>> getAuthorityMenuNotTree(@Query("MenuType") int MenuType);

    //事件回复历史
    @POST("/api/Event/EventScore")
    Observable<BaseResponse<List<EventScoreResponseEntity.DataBean>>> getEventScore(@Query("EventId") int EventId);

    //事件统计
    @POST("/api/Event/EventCount")
    Observable<BaseResponse<List<CaseCountResponseEntity.DataBean>>> getCaseCount();

    //事件所属网格号
    @POST("/api/Event/GetCloudMapByUserId")
    Observable<BaseResponse<List<GetGridNumberResponseEntity.DataBean>>> getGridNumber(@Query("UserId") int UserId);

    //网格内人员
    @POST("/api/Event/GetUsersByCloudMapId")
    Observable<BaseResponse<List<GetGridPeopleResponseEntity.DataBean>>> getGridPeople(@Query("CloudMapId") int CloudMapId);

    //通过用户id查询用户各种信息列表
    @POST("/api/Event/GetUserByID")
    Observable<BaseResponse<List<CasePersonalResEntity.DataBean>>> getCasePersonalInfo(@Query("UserId") int UserId);

    //通过标签id查询标签名称
    @POST("/api/Event/GetTagByID")
    Observable<BaseResponse<CaseLabelResEntity.DataBean>> getCaseLabel(@Query("TagId") int TagId);

    //通过公司id查询公司名称
    @POST("/api/Event/GetEnterprisesByID")
    Observable<BaseResponse<GetCompanyNameResponseEntity.DataBean>> getCompanyName(@Query("CompanyId") int CompanyId);

    //区域在线率接口
    @POST("/api/AppReports/RegionVehicleOnLine")
    Observable<BaseResponse<ReginOnlineResponseEntity.DataBean>> getRegionOnline(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星接口——获取工地情况
    @POST("/api/AppReports/GetSiteStatic")
    Observable<BaseResponse<SiteUnearthResEntity.DataBean>> getSiteUnearth(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星接口——获取区域消纳情况
    @POST("/api/AppReports/GetRegionConsumptive")
    Observable<BaseResponse<UnloadResponseEntity.DataBean>> getUnearth(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星接口——获取区域出土情况
    @POST("/api/AppReports/GetRegionUnearthed")
    Observable<BaseResponse<UnloadResponseEntity.DataBean>> getUnload(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星接口——获取提前出土工地
    @POST("/api/AppReports/GetInAdvanceSite")
    Observable<BaseResponse<UnearthInAdResEntity.DataBean>> getUnearthInad(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星接口——获取黑工地统计
    @POST("/api/AppReports/GetBlackSiteStatic")
    Observable<BaseResponse<BlackSiteResEntity.DataBean>> getBlackSite(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星接口——获取可疑出土工地
    @POST("/api/AppReports/GetRegionSusUnearthed")
    Observable<BaseResponse<SusSiteResEntity.DataBean>> getSusSite(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星接口——获取可疑消纳点
    @POST("/api/AppReports/GetRegionSusConsumptive")
    Observable<BaseResponse<SusSiteResEntity.DataBean>> getSusGivenPoint(@Body RegionOnlineRequestEntity reqEntity);

    //明日之星首页——获取今日和周期时间节点
    @POST("/api/AppReports/GetTypeTime")
    Observable<BaseResponse<TypeTimeResEntity.DataBean>> getTypeTime(@Body TypeTimeReqEntity reqEntity);

    //明日之星二级——工地开挖排行
    @POST("/api/AppReports/GetSiteRank")
    Observable<BaseResponse<List<UniversalResEntity.DataBean>>> getSiteExcava(@Body SiteExcavaReqEntity reqEntity);

    //明日之星二级——消纳点排行
    @POST("/api/AppReports/GetUnLoadRank")
    Observable<BaseResponse<List<UniversalResEntity.DataBean>>> getConsumptionP(@Body SiteExcavaReqEntity reqEntity);

    //明日之星二级——区域预警排行
    @POST("/api/AppReports/GetRegionAlarm")
    Observable<BaseResponse<List<UniversalResEntity.DataBean>>> getAreaNoCloseRate(@Body AreaNoCloseReqEntity reqEntity);

    //mark-根据ID获取安装信息
    @POST("/api/appReports/GetInstallVehicle")
    Observable<BaseResponse<VehicleInstallResEntity.DataBean>> getVehicleInstall(@Body RegionOnlineRequestEntity reqEntity);

    //mark-获取安装前后图片
    @POST("/api/appReports/GetInstallVehicleImgs")
    Observable<BaseResponse<VehicleInstallImgsResEntity.DataBean>> getVehicleInstallDetail(@Body VehicleInstallReqEntity reqEntity);

    //明日之星二级——联网车辆在线率
    @POST("/api/AppReports/GetVehicleOnLine")
    Observable<BaseResponse<List<VehicleOnLineResEntity.DataBean>>> getVehicleOnline(@Body VehicleOnLineReqEntity reqEntity);

    //明日之星二级——车辆预警情况查询接口
    @POST("/api/appReports/getVehicleAlarm")
    Observable<BaseResponse<List<VehicleUniversalResEntity.DataBean>>> getVehicleUniversal(@Body VehicleUniversalReqEntity reqEntity);

    //企业预警排行
    @POST("/api/AppReports/GetEnterpriseAlarm")
    Observable<BaseResponse<List<UniversalResEntity.DataBean>>> getComNoCloseRate(@Body ComUniversalReqEntity reqEntity);

    //企业车辆在线率
    @POST("/api/appReports/EnterpriseVehicleOnLine")
    Observable<BaseResponse<List<ComOnlineResEntity.DataBean>>> getComOnlineRate(@Body ComUniversalReqEntity reqEntity);

    //企业工地出土方量
    @POST("/api/appReports/GetEnterpriseSiteCube")
    Observable<BaseResponse<List<ComUnearthedResEntity.DataBean>>> getComUnearthed(@Body ComUniversalReqEntity reqEntity);

    //审查资料 某一表全部企业在线率
    @POST("/api/appReports/GetEnterpriseTheWholePoint")
    Observable<BaseResponse<List<ComOnlineResEntity.DataBean>>> getComOnlineRateNew(@Body CompanyOnlineRateReqEntity companyOnlineRateReqEntity);

    //专题围栏列表
    @POST("/api/appReports/getFenceList")
    Observable<BaseResponse<List<SpecialTopicResEntity.DataBean>>> getSpecialTopic(@Body SpecialTopicReqEntity reqEntity);

    //围栏内车辆趟次详情
    @POST("api/appReports/getVehicleFenceTrips")
    Observable<BaseResponse<MonitorAreaResEntity.DataBean>> getMonitorAreaDetail(@Body MonitorAreaReqEntity reqEntity);

    //mark-设备登录地图
    @POST("/api/AppVehicleData/EntranceMedia")
    Observable<BaseResponse<PlayVideoResEntity>> connectWebsocket(@Body PlayVideoReqEntity requestEntity);

    //视频回传GPRS流量超限
    @POST("/api/VideoLimit/SetUsedGprsValue")
    Observable<BaseResponse<PlayVideoResEntity>> isVideoTimeFinish();

    //根据车牌号查找视频回传车辆列表
    @GET("/api/AppVehicleData/GetCameraVehicleList")
    Observable<BaseResponse<List<VideoVehicleListResEntity.DataBean>>> getVideoVehicleList(@Query("VehicleNo") String VehicleNo);

    //mark-事件上报位置信息
    @POST("/api/UserData/UserLocation")
    Observable<BaseResponse<PlayVideoResEntity>> sendPosition(@Body SendPositionReqEntity reqEntity);

    //通过审查片区-查询事件统计
    @GET("/api/event/GetInfoByEvTargetType")
    Observable<BaseResponse<CaseInformationResEntity.DataBean>> getUnloadCaseInformation(@Query("EvTargetType") int EvTargetType, @Query("TargetId") int TargetId);

    //通过审查企业-查询事件统计
    @GET("/api/event/GetInfoByEvTargetType")
    Observable<BaseResponse<CompanyCaseInformationResEntity.DataBean>> getCompanyCaseInformation(@Query("EvTargetType") int EvTargetType, @Query("TargetId") int TargetId);
}
