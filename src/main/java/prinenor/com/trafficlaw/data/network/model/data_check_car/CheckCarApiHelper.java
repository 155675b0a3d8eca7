/*
 * Wraps the vehicle-check endpoints as RxJava Observables: the one-key home check, the single-car
 * check, map car data, city and enterprise lists, single-car base info, drivers, history track
 * list and detail, alarm info, and the vehicle/site/enterprise lists. Each method builds a new
 * ApiService on every call from one of three Retrofits factories: createService,
 * createSingleCarService or createSingleCarDetailService. It then maps the response through
 * HttpResultFunc to its DataBean payload and applies RxSchedulers.io_main(). The helper holds no
 * fields, so calls are independent of one another.
 */
package prinenor.com.trafficlaw.data.network.model.data_check_car;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckSingleCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetAlarmInfoRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetCarListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetCityListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHistoryVehicleRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetVehicleSiteEnterpriseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BaseInfoBean;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarListEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckSingleCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseListEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetAlarmInfoResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetCityListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetVehicleSiteEnterpriseResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * Stateless, so one instance can serve any number of calls in any order.
 */
public class CheckCarApiHelper {

    public CheckCarApiHelper(){

    }

    //一件核车
    public Observable<CheckCarHomeResponseEntity.DataBean> checkCarHome(CheckCarHomeRequestEntity checkCarHomeRequestEntity){
        // Uses the general createService factory, the same one used for the single-car check, map
        // data, city, enterprise and vehicle/site/enterprise calls.
        return Retrofits.createService(ApiService.class)
                .CheckCarHomeRequest(checkCarHomeRequestEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    //单车核查
    public Observable<CheckSingleCarHomeResponseEntity.DataBean> checkSingleCarHome(CheckSingleCarHomeRequestEntity checkSingleCarHomeRequestEntity){
        // Takes its own request entity type but follows the same service and mapping path as
        // checkCarHome.
        return Retrofits.createService(ApiService.class)
                .CheckSingleCarHomeRequest(checkSingleCarHomeRequestEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    //地图数据源
    public Observable<CarListEntity.DataBean> getCarList(GetCarListRequestEntity getCarListRequestEntity){
        // Yields a single CarListEntity.DataBean rather than a list, so the car collection sits
        // inside that bean.
        return Retrofits.createService(ApiService.class)
                .GetAllCarsRequest(getCarListRequestEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    //城市列表
    public Observable<List<GetCityListResponseEntity.DataBean>> getCityList(GetCityListRequestEntity getCityListRequestEntity){
        // The explicit type argument on HttpResultFunc fixes the list type; the diamond form used
        // elsewhere infers the same thing.
        return Retrofits.createService(ApiService.class)
                .GetCityListRequest(getCityListRequestEntity)
                .map(new HttpResultFunc<List<GetCityListResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    //企业列表
    public Observable<List<EnterpriseListEntity.DataBean>> getEnterpriseList(GetEnterpriseListRequestEntity getEnterpriseListRequestEntity){
        // Same pattern as getCityList, with the enterprise list request and response types.
        return Retrofits.createService(ApiService.class)
                .GetEnterpriseListRequest(getEnterpriseListRequestEntity)
                .map(new HttpResultFunc<List<EnterpriseListEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    //单车详情中底部基本信息tab
    public Observable<CarInformationResponseEntity.DataBean> getCarInformation(String vehicleNo){
        // The only method here built on createSingleCarService, so changes to that factory affect
        // just this base-info call.
        return Retrofits.createSingleCarService(ApiService.class)
                .CarInformationRequest(vehicleNo)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    //单车详情中驾驶员
    public Observable<List<BaseInfoBean.Data>> getCarDetailInformation(String devNo){
        // Keyed by devNo, not by the vehicleNo that getCarInformation takes; this is the first of
        // four calls on createSingleCarDetailService.
        return Retrofits.createSingleCarDetailService(ApiService.class)
                .CarDetailInformationRequest(devNo)
                .map(new HttpResultFunc<List<BaseInfoBean.Data>>())
                .compose(RxSchedulers.io_main());
    }

    //单车详情中历史轨迹
    public Observable<List<GetHistoryVehicleResponseEntity.DataBean>> getHistoryTrajectoryList(GetHistoryVehicleRequestEntity getHistoryVehicleRequestEntity){
        // Shares GetHistoryVehicleRequestEntity with getHistoryTrajectoryDetail, so the same
        // entity can drive both the track list and its detail.
        return Retrofits.createSingleCarDetailService(ApiService.class)
                .GetHistoryTrajectoryList(getHistoryVehicleRequestEntity)
                .map(new HttpResultFunc<List<GetHistoryVehicleResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    //单车详情中历史详情
    public Observable<List<GetHistoryDetailResponseEntity.DataBean>> getHistoryTrajectoryDetail(GetHistoryVehicleRequestEntity getHistoryDetailRequestEntity){
        // Same request type and factory as getHistoryTrajectoryList; only the endpoint and the
        // DataBean type differ.
        return Retrofits.createSingleCarDetailService(ApiService.class)
                .GetHistoryTrajectoryDetail(getHistoryDetailRequestEntity)
                .map(new HttpResultFunc<List<GetHistoryDetailResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    //单车详情中异常行为
    public Observable<List<GetAlarmInfoResponseEntity.DataBean>> getAlarmInfo(GetAlarmInfoRequestEntity getAlarmInfoRequestEntity){
        // Also built on createSingleCarDetailService; the mapped result is a list of alarm-info
        // DataBean.
        return Retrofits.createSingleCarDetailService(ApiService.class)
                .GetAlarmInfo(getAlarmInfoRequestEntity)
                .map(new HttpResultFunc<List<GetAlarmInfoResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    //获取一件核车的车辆、场点、单位列表
    public Observable<GetVehicleSiteEnterpriseResponseEntity.DataBean> getVehicleSiteEnterprise(GetVehicleSiteEnterpriseRequestEntity getVehicleSiteEnterpriseRequestEntity){
        // Returns one DataBean holding the one-key-check vehicle, site and enterprise lists, built
        // on the general createService factory.
        return Retrofits.createService(ApiService.class)
                .GetVehicleSiteEnterpriseRequest(getVehicleSiteEnterpriseRequestEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

}
