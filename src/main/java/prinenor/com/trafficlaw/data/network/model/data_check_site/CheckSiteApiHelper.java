/*
 * Turns the site endpoints of ApiService into RxJava Observables: home summary, single site, two
 * list variants, site detail and a car transfer count list. Each method gets an ApiService from
 * Retrofits.createService, passes its request entity to one endpoint, maps the reply with
 * HttpResultFunc to the type the method returns, and applies RxSchedulers.io_main last. The class
 * holds no state, so methods are independent and may be called in any order.
 */
package prinenor.com.trafficlaw.data.network.model.data_check_site;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CarTransferCountListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHomeSiteRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSingleSiteRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteDetailsRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteListRequestEntityTwo;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeSiteResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSingleSiteResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteDetailsResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteListResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * Holds no fields; every method builds its own chain, so one instance can serve several screens at
 * once.
 */
public class CheckSiteApiHelper {


    /**
     * 主页面获取站点的信息
     *
     * @param HomeSiteRequestEntity 主页面站点的请求实体
     * @return 主页面站点的信息
     */
    public Observable<GetHomeSiteResponseEntity.DataBean> checkSiteHome(GetHomeSiteRequestEntity HomeSiteRequestEntity) {
        // The subscriber receives only the DataBean named in HttpResultFunc's type argument.
        // Changing the endpoint's reply type means changing that argument and io_main's together.
        return Retrofits.createService(ApiService.class)
                .GetSiteHomeRequest(HomeSiteRequestEntity)
                .map(new HttpResultFunc<GetHomeSiteResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetHomeSiteResponseEntity.DataBean>io_main());
    }

    /**
     * 获取单个站点的信息
     *
     * @param HomeSiteRequestEntity 单个站点的请求实体
     * @return 单个站点的信息
     */
    public Observable<GetSingleSiteResponseEntity.DataBean> checkSiteSingle(GetSingleSiteRequestEntity HomeSiteRequestEntity) {
        // Single-site query. Its parameter is named HomeSiteRequestEntity but is a
        // GetSingleSiteRequestEntity, which is what GetSiteSingleRequest receives.
        return Retrofits.createService(ApiService.class)
                .GetSiteSingleRequest(HomeSiteRequestEntity)
                .map(new HttpResultFunc<GetSingleSiteResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetSingleSiteResponseEntity.DataBean>io_main());
    }

    /**
     * 获取站点列表页面的信息
     *
     * @param SiteListRequestEntity 站点列表页面的网络请求实体类
     * @return 站点列表页面的信息
     */
    public Observable<GetSiteListResponseEntity.DataBean> getSiteList(GetSiteListRequestEntity SiteListRequestEntity) {
        // Both list methods emit GetSiteListResponseEntity.DataBean, so list rendering code can
        // take either; only the request entity type and the endpoint differ.
        return Retrofits.createService(ApiService.class)
                .GetSiteListRequest(SiteListRequestEntity)
                .map(new HttpResultFunc<GetSiteListResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetSiteListResponseEntity.DataBean>io_main());
    }

    /**
     * 获取站点列表页面的信息
     *
     * @param SiteListRequestEntity 站点列表页面的网络请求实体类
     * @return 站点列表页面的信息
     */
    public Observable<GetSiteListResponseEntity.DataBean> getSiteListTwo(GetSiteListRequestEntityTwo SiteListRequestEntity) {
        // Second list variant, built from GetSiteListRequestEntityTwo and sent to
        // GetSiteListRequestTwo.
        return Retrofits.createService(ApiService.class)
                .GetSiteListRequestTwo(SiteListRequestEntity)
                .map(new HttpResultFunc<GetSiteListResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetSiteListResponseEntity.DataBean>io_main());
    }

    /**
     * 获取站点详情的信息
     *
     * @param SiteDetailsRequestEntity 站点详情的网络请求实体类
     * @return 站点详情页面的信息
     */
    public Observable<GetSiteDetailsResponseEntity.DataBean> getSiteDetails(GetSiteDetailsRequestEntity SiteDetailsRequestEntity) {
        // The caller's GetSiteDetailsRequestEntity goes to GetSiteDetailsRequest unchanged, and
        // each reply yields one GetSiteDetailsResponseEntity.DataBean.
        return Retrofits.createService(ApiService.class)
                .GetSiteDetailsRequest(SiteDetailsRequestEntity)
                .map(new HttpResultFunc<GetSiteDetailsResponseEntity.DataBean>())
                .compose(RxSchedulers.<GetSiteDetailsResponseEntity.DataBean>io_main());
    }

    /**
     * 获取车辆转运统计列表
     *
     * @param CarTransferCountListRequestEntity 车辆转运统计列表的网络请求实体类
     * @return 车辆列表的信息
     */
    public Observable<List<GetHistoryVehicleResponseEntity.DataBean>> getCarTransferCountList(CarTransferCountListRequestEntity CarTransferCountListRequestEntity) {
        // Unlike the other methods, each reply here is mapped to a whole List of
        // GetHistoryVehicleResponseEntity.DataBean, so the subscriber gets all rows together
        // rather than one item per row. The List type must appear in both the HttpResultFunc and
        // io_main type arguments.
        return Retrofits.createService(ApiService.class)
                .GetCarTransferCountListRequest(CarTransferCountListRequestEntity)
                .map(new HttpResultFunc<List<GetHistoryVehicleResponseEntity.DataBean>>())
                .compose(RxSchedulers.<List<GetHistoryVehicleResponseEntity.DataBean>>io_main());
    }
}
