/*
 * Wraps the enterprise endpoints of ApiService as RxJava Observables for the main enterprise list,
 * an enterprise's base information, its detail and its vehicles. Each method asks
 * Retrofits.createService for an ApiService, sends the caller's request entity to one endpoint,
 * maps the reply through HttpResultFunc to the DataBean type it returns, and applies
 * RxSchedulers.io_main. No state is kept, so the detail and vehicle calls can run in any order
 * from the same request entity.
 */
package prinenor.com.trafficlaw.data.network.model.data_check_enterprise;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseBaseInformationRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetMainEnterpriseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseBaseInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseListResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import rx.Observable;

/**
 * Has no fields or constructor, so every instance behaves the same and a caller can create one per
 * use.
 */
public class CheckEnterpriseApiHelper {


    /**
     * 获取主列表的企业信息
     *
     * @param MainEnterpriseListRequestEntity 主列表的网络请求实体类
     * @return 企业列表页面的信息
     */
    public Observable<GetEnterpriseListResponseEntity.DataBean> getEnterpriseList(GetMainEnterpriseListRequestEntity MainEnterpriseListRequestEntity) {
        // Any filtering the list needs must be in MainEnterpriseListRequestEntity; this method
        // adds nothing and passes the entity on unchanged.
        return Retrofits.createService(ApiService.class)
                .GetEnterpriseListRequest(MainEnterpriseListRequestEntity)
                .map(new HttpResultFunc<GetEnterpriseListResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetEnterpriseListResponseEntity.DataBean>io_main());
    }

    /**
     * 获取企业详情中基本信息
     *
     * @param EnterpriseInformationRequestEntity 企业基本信息的网络请求实体类
     * @return 企业基本信息
     */
    public Observable<GetEnterpriseBaseInformationResponseEntity.DataBean> getEnterpriseBaseInformation(GetEnterpriseBaseInformationRequestEntity EnterpriseInformationRequestEntity) {
        // Base information uses its own request and response entities, separate from the detail
        // and vehicle calls below.
        return Retrofits.createService(ApiService.class)
                .GetEnterpriseBaseInformationRequest(EnterpriseInformationRequestEntity)
                .map(new HttpResultFunc<GetEnterpriseBaseInformationResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetEnterpriseBaseInformationResponseEntity.DataBean>io_main());
    }

    /**
     * 获取企业详情的信息
     *
     * @param EnterpriseDetailRequestEntity 企业详情的网络请求实体类
     * @return 企业详情页面的信息
     */
    public Observable<GetEnterpriseDetailResponseEntity.DataBean> getEnterpriseDetail(GetEnterpriseDetailRequestEntity EnterpriseDetailRequestEntity) {
        // Detail and vehicle queries take the same GetEnterpriseDetailRequestEntity, so one entity
        // built for an enterprise can be passed to both. They reach different endpoints; this one
        // replies with GetEnterpriseDetailResponseEntity.DataBean.
        return Retrofits.createService(ApiService.class)
                .GetEnterpriseDetailRequest(EnterpriseDetailRequestEntity)
                .map(new HttpResultFunc<GetEnterpriseDetailResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetEnterpriseDetailResponseEntity.DataBean>io_main());
    }

    /**
     * 获取企业中车辆的信息接口
     *
     * @param EnterpriseDetailRequestEntity 企业详情的网络请求实体类
     * @return 企业车辆的信息
     */
    public Observable<EnterpriseDetailResponseEntity.DataBean> getEnterpriseVehicleDetail(GetEnterpriseDetailRequestEntity EnterpriseDetailRequestEntity) {
        // Reuses the detail request entity but emits EnterpriseDetailResponseEntity.DataBean.
        // Despite the similar name, this is a different type from
        // GetEnterpriseDetailResponseEntity.DataBean, so the two results are not interchangeable.
        return Retrofits.createService(ApiService.class)
                .GetEnterpriseVehicleDetailRequest(EnterpriseDetailRequestEntity)
                .map(new HttpResultFunc<EnterpriseDetailResponseEntity.DataBean>())
                .compose(RxSchedulers.<EnterpriseDetailResponseEntity.DataBean>io_main());
    }

}
