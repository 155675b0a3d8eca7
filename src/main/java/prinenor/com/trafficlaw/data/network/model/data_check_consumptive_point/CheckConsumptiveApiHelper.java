/*
 * Builds RxJava Observables for consumable-point queries: the home summary, a single point, two
 * list variants and a detail view. Every method follows one chain: get an ApiService from
 * Retrofits.createService, call the matching endpoint with the caller's request entity, map the
 * reply through an HttpResultFunc typed to the DataBean the method returns, and finish with the
 * RxSchedulers.io_main transformer. The class holds no fields, so calls share no state and may be
 * made in any order. Callers subscribe to the returned Observable to get the result or an error.
 */
package prinenor.com.trafficlaw.data.network.model.data_check_consumptive_point;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptiveDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptivePointListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptivePointListRequestEntityTwo;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHomeConsumptivePointRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSingleConsumptivePointRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptiveDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptivePointListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeConsumptivePointResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSingleConsumptivePointResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import rx.Observable;

/**
 * 耗材数据获取的网络请求
 */
public class CheckConsumptiveApiHelper {

    /**
     * 主页面获取耗材点的信息
     *
     * @param HomeConsumptivePointRequestEntity 主页面耗材点的请求实体
     * @return 主页面耗材点的信息
     */
    public Observable<GetHomeConsumptivePointResponseEntity.DataBean> checkConsumptivePointHome(GetHomeConsumptivePointRequestEntity HomeConsumptivePointRequestEntity) {
        // A fresh createService lookup runs on every call. The explicit type arguments on
        // HttpResultFunc and io_main fix the stream type to
        // GetHomeConsumptivePointResponseEntity.DataBean, so a change to this endpoint's reply
        // type means changing all three together.
        return Retrofits.createService(ApiService.class)
                .GetConsumptivePointRequest(HomeConsumptivePointRequestEntity)
                .map(new HttpResultFunc<GetHomeConsumptivePointResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetHomeConsumptivePointResponseEntity.DataBean>io_main());
    }

    /**
     * 获取单个耗材点的信息
     *
     * @param SingleConsumptivePointRequestEntity 单个耗材点的请求实体
     * @return 单个耗材点的信息
     */
    public Observable<GetSingleConsumptivePointResponseEntity.DataBean> checkConsumptiveSingle(GetSingleConsumptivePointRequestEntity SingleConsumptivePointRequestEntity) {
        // Same chain as the home query. The request entity is passed unchanged to
        // GetConsumptiveSingleRequest, and the subscriber receives the type HttpResultFunc is
        // given, the DataBean, not the outer response entity.
        return Retrofits.createService(ApiService.class)
                .GetConsumptiveSingleRequest(SingleConsumptivePointRequestEntity)
                .map(new HttpResultFunc<GetSingleConsumptivePointResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetSingleConsumptivePointResponseEntity.DataBean>io_main());
    }

    /**
     * 获取耗材列表页面的信息
     *
     * @param ConsumptivePointListRequestEntity 耗材列表页面的网络请求实体类
     * @return 耗材列表页面的信息
     */
    public Observable<GetConsumptivePointListResponseEntity.DataBean> getConsumptiveList(GetConsumptivePointListRequestEntity ConsumptivePointListRequestEntity) {
        // Both list methods emit GetConsumptivePointListResponseEntity.DataBean, so one list
        // screen can consume either. They differ only in request entity type and endpoint.
        return Retrofits.createService(ApiService.class)
                .GetConsumptiveListRequest(ConsumptivePointListRequestEntity)
                .map(new HttpResultFunc<GetConsumptivePointListResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetConsumptivePointListResponseEntity.DataBean>io_main());
    }

    /**
     * 获取耗材列表页面的信息
     *
     * @param ConsumptivePointListRequestEntityTwo 耗材列表页面的网络请求实体类
     * @return 耗材列表页面的信息
     */
    public Observable<GetConsumptivePointListResponseEntity.DataBean> getConsumptiveListTwo(GetConsumptivePointListRequestEntityTwo ConsumptivePointListRequestEntityTwo) {
        // Second list variant: it takes GetConsumptivePointListRequestEntityTwo and calls
        // GetConsumptiveListRequestTwo, but maps to the same DataBean type as getConsumptiveList.
        return Retrofits.createService(ApiService.class)
                .GetConsumptiveListRequestTwo(ConsumptivePointListRequestEntityTwo)
                .map(new HttpResultFunc<GetConsumptivePointListResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetConsumptivePointListResponseEntity.DataBean>io_main());
    }

    /**
     * 获取耗材详情的信息
     *
     * @param ConsumptivePointDetailRequestEntity 耗材详情的网络请求实体类
     * @return 耗材详情页面的信息
     */
    public Observable<GetConsumptiveDetailResponseEntity.DataBean> getConsumptiveDetails(GetConsumptiveDetailRequestEntity ConsumptivePointDetailRequestEntity) {
        // Detail query: the entity goes to GetConsumptiveDetailsRequest untouched, so any fields
        // the detail endpoint needs must already be set by the caller.
        return Retrofits.createService(ApiService.class)
                .GetConsumptiveDetailsRequest(ConsumptivePointDetailRequestEntity)
                .map(new HttpResultFunc<GetConsumptiveDetailResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetConsumptiveDetailResponseEntity.DataBean>io_main());
    }
}
