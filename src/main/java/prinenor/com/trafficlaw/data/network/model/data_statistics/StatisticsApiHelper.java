/*
 * Wraps the statistics endpoints of ApiService so that each one returns an Observable of its typed
 * payload. Every method follows the same three steps: call the endpoint with the given request
 * entity, map the response through a HttpResultFunc typed to that payload, then compose
 * RxSchedulers.io_main onto the result. All methods share one ApiService instance held by the
 * helper and keep no other state, so they can be called in any order and repeatedly. Several
 * request types are reused across methods, most often RegionOnlineRequestEntity, and some payload
 * types are produced by more than one endpoint.
 */
package prinenor.com.trafficlaw.data.network.model.data_statistics;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.AreaNoCloseReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ComUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CompanyOnlineRateReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.MonitorAreaReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SiteExcavaReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SpecialTopicReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TypeTimeReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleInstallReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleOnLineReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BlackSiteResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MonitorAreaResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReginOnlineResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SiteUnearthResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SpecialTopicResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SusSiteResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.TypeTimeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnearthInAdResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnloadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallImgsResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalResEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

import rx.Observable;

public class StatisticsApiHelper {

    /**
     * Created once when the helper is constructed and reused by every method, unlike
     * SendPositionApiHelper and VideoApiHelper, which create a service on each call.
     */
    private ApiService apiService = Retrofits.createService(ApiService.class);

    /**
     * Sends the region request and emits the whole list of region records as one List item per
     * response, not one item per region.
     */
    public Observable<List<GetRegionResponseEntity.DataBean>> getRegion(GetRegionRequestEntity getRegionRequestEntity) {
        return apiService.getRegion(getRegionRequestEntity)
                .map(new HttpResultFunc<List<GetRegionResponseEntity.DataBean>>())
                .compose(RxSchedulers.<List<GetRegionResponseEntity.DataBean>>io_main());

    }

    /**
     * Uses RegionOnlineRequestEntity and emits one ReginOnlineResponseEntity.DataBean per
     * response; the same request type drives most of the single-object methods below.
     */
    public Observable<ReginOnlineResponseEntity.DataBean> getRegionOnline(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getRegionOnline(regionOnlineRequestEntity)
                .map(new HttpResultFunc<ReginOnlineResponseEntity.DataBean>())
                .compose(RxSchedulers.<ReginOnlineResponseEntity.DataBean>io_main());
    }

    /**
     * Emits an UnloadResponseEntity.DataBean; getUnearch emits the same type from a different
     * endpoint, so callers must track which method produced a value.
     */
    public Observable<UnloadResponseEntity.DataBean> getUnload(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getUnload(regionOnlineRequestEntity)
                .map(new HttpResultFunc<UnloadResponseEntity.DataBean>())
                .compose(RxSchedulers.<UnloadResponseEntity.DataBean>io_main());
    }

    /**
     * Delegates to ApiService.getUnearth, not to an endpoint spelled like this method, and reuses
     * the UnloadResponseEntity payload type.
     */
    public Observable<UnloadResponseEntity.DataBean> getUnearch(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getUnearth(regionOnlineRequestEntity)
                .map(new HttpResultFunc<UnloadResponseEntity.DataBean>())
                .compose(RxSchedulers.<UnloadResponseEntity.DataBean>io_main());
    }

    /**
     * Emits a SusSiteResEntity.DataBean built from the given RegionOnlineRequestEntity;
     * getSusGivenP returns the same payload type.
     */
    public Observable<SusSiteResEntity.DataBean> getSusSite(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getSusSite(regionOnlineRequestEntity)
                .map(new HttpResultFunc<SusSiteResEntity.DataBean>())
                .compose(RxSchedulers.<SusSiteResEntity.DataBean>io_main());
    }

    /**
     * Delegates to ApiService.getSusGivenPoint and shares the SusSiteResEntity payload and request
     * type with getSusSite, so the two differ only in the endpoint called.
     */
    public Observable<SusSiteResEntity.DataBean> getSusGivenP(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getSusGivenPoint(regionOnlineRequestEntity)
                .map(new HttpResultFunc<SusSiteResEntity.DataBean>())
                .compose(RxSchedulers.<SusSiteResEntity.DataBean>io_main());
    }

    /**
     * Takes an AreaNoCloseReqEntity and emits a list of UniversalResEntity records, the generic
     * list payload also produced by getSiteExcava, getConsumptionP and getComNoCloseRate.
     */
    public Observable<List<UniversalResEntity.DataBean>> getAreaNoCloseRate(AreaNoCloseReqEntity areaNoCloseReqEntity) {

        return apiService.getAreaNoCloseRate(areaNoCloseReqEntity)
                .map(new HttpResultFunc<List<UniversalResEntity.DataBean>>())
                .compose(RxSchedulers.<List<UniversalResEntity.DataBean>>io_main());
    }

    /**
     * Takes a SiteExcavaReqEntity, the same request type getConsumptionP uses, and emits a list of
     * UniversalResEntity records.
     */
    public Observable<List<UniversalResEntity.DataBean>> getSiteExcava(SiteExcavaReqEntity siteExcavaReqEntity) {

        return apiService.getSiteExcava(siteExcavaReqEntity)
                .map(new HttpResultFunc<List<UniversalResEntity.DataBean>>())
                .compose(RxSchedulers.<List<UniversalResEntity.DataBean>>io_main());
    }

    /**
     * Emits a single UnearthInAdResEntity.DataBean built from a RegionOnlineRequestEntity.
     */
    public Observable<UnearthInAdResEntity.DataBean> getUnearthInad(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getUnearthInad(regionOnlineRequestEntity)
                .map(new HttpResultFunc<UnearthInAdResEntity.DataBean>())
                .compose(RxSchedulers.<UnearthInAdResEntity.DataBean>io_main());
    }

    /**
     * Emits a single SiteUnearthResEntity.DataBean; the request type is again
     * RegionOnlineRequestEntity.
     */
    public Observable<SiteUnearthResEntity.DataBean> getSiteUnearth(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getSiteUnearth(regionOnlineRequestEntity)
                .map(new HttpResultFunc<SiteUnearthResEntity.DataBean>())
                .compose(RxSchedulers.<SiteUnearthResEntity.DataBean>io_main());
    }

    /**
     * Emits a single BlackSiteResEntity.DataBean for the given RegionOnlineRequestEntity.
     */
    public Observable<BlackSiteResEntity.DataBean> getBlackSite(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getBlackSite(regionOnlineRequestEntity)
                .map(new HttpResultFunc<BlackSiteResEntity.DataBean>())
                .compose(RxSchedulers.<BlackSiteResEntity.DataBean>io_main());
    }

    /**
     * Reuses SiteExcavaReqEntity as its request, so one request object can feed both this method
     * and getSiteExcava.
     */
    public Observable<List<UniversalResEntity.DataBean>> getConsumptionP(SiteExcavaReqEntity siteExcavaReqEntity) {

        return apiService.getConsumptionP(siteExcavaReqEntity)
                .map(new HttpResultFunc<List<UniversalResEntity.DataBean>>())
                .compose(RxSchedulers.<List<UniversalResEntity.DataBean>>io_main());
    }

    /**
     * Delegates to ApiService.getVehicleOnline and emits the online records as one list per
     * response.
     */
    public Observable<List<VehicleOnLineResEntity.DataBean>> getVehicelOnline(VehicleOnLineReqEntity vehicleOnLineReqEntity) {

        return apiService.getVehicleOnline(vehicleOnLineReqEntity)
                .map(new HttpResultFunc<List<VehicleOnLineResEntity.DataBean>>())
                .compose(RxSchedulers.<List<VehicleOnLineResEntity.DataBean>>io_main());
    }

    /**
     * Takes a VehicleUniversalReqEntity and emits a list of VehicleUniversalResEntity records.
     */
    public Observable<List<VehicleUniversalResEntity.DataBean>> getVehicleUniversal(VehicleUniversalReqEntity vehicleUniversalReqEntity) {

        return apiService.getVehicleUniversal(vehicleUniversalReqEntity)
                .map(new HttpResultFunc<List<VehicleUniversalResEntity.DataBean>>())
                .compose(RxSchedulers.<List<VehicleUniversalResEntity.DataBean>>io_main());
    }

    /**
     * Emits one VehicleInstallResEntity.DataBean built from a RegionOnlineRequestEntity;
     * getVehicleInstallDetail uses its own request type and a different payload.
     */
    public Observable<VehicleInstallResEntity.DataBean> getVehicleInstall(RegionOnlineRequestEntity regionOnlineRequestEntity) {

        return apiService.getVehicleInstall(regionOnlineRequestEntity)
                .map(new HttpResultFunc<VehicleInstallResEntity.DataBean>())
                .compose(RxSchedulers.<VehicleInstallResEntity.DataBean>io_main());
    }

    /**
     * Takes a VehicleInstallReqEntity and emits a VehicleInstallImgsResEntity.DataBean rather than
     * the VehicleInstallResEntity payload of getVehicleInstall.
     */
    public Observable<VehicleInstallImgsResEntity.DataBean> getVehicleInstallDetail(VehicleInstallReqEntity vehicleInstallReqEntity) {

        return apiService.getVehicleInstallDetail(vehicleInstallReqEntity)
                .map(new HttpResultFunc<VehicleInstallImgsResEntity.DataBean>())
                .compose(RxSchedulers.<VehicleInstallImgsResEntity.DataBean>io_main());
    }

    /**
     * Takes a ComUniversalReqEntity, shared with getComOnline and getComUnearthed, and emits a
     * list of UniversalResEntity records.
     */
    public Observable<List<UniversalResEntity.DataBean>> getComNoCloseRate(ComUniversalReqEntity comUniversalReqEntity) {

        return apiService.getComNoCloseRate(comUniversalReqEntity)
                .map(new HttpResultFunc<List<UniversalResEntity.DataBean>>())
                .compose(RxSchedulers.<List<UniversalResEntity.DataBean>>io_main());
    }

    /**
     * Delegates to ApiService.getComOnlineRate with a ComUniversalReqEntity; getComOnlineRate
     * below emits the same list type from a different endpoint and request type.
     */
    public Observable<List<ComOnlineResEntity.DataBean>> getComOnline(ComUniversalReqEntity comUniversalReqEntity) {

        return apiService.getComOnlineRate(comUniversalReqEntity)
                .map(new HttpResultFunc<List<ComOnlineResEntity.DataBean>>())
                .compose(RxSchedulers.<List<ComOnlineResEntity.DataBean>>io_main());
    }

    /**
     * Takes a ComUniversalReqEntity and emits a list of ComUnearthedResEntity records.
     */
    public Observable<List<ComUnearthedResEntity.DataBean>> getComUnearthed(ComUniversalReqEntity comUniversalReqEntity) {

        return apiService.getComUnearthed(comUniversalReqEntity)
                .map(new HttpResultFunc<List<ComUnearthedResEntity.DataBean>>())
                .compose(RxSchedulers.<List<ComUnearthedResEntity.DataBean>>io_main());
    }

    /**
     * Takes a SpecialTopicReqEntity and emits the matching records as one list per response.
     */
    public Observable<List<SpecialTopicResEntity.DataBean>> getSpecialTopic(SpecialTopicReqEntity specialTopicReqEntity) {

        return apiService.getSpecialTopic(specialTopicReqEntity)
                .map(new HttpResultFunc<List<SpecialTopicResEntity.DataBean>>())
                .compose(RxSchedulers.<List<SpecialTopicResEntity.DataBean>>io_main());
    }

    /**
     * Takes a MonitorAreaReqEntity and emits a single MonitorAreaResEntity.DataBean.
     */
    public Observable<MonitorAreaResEntity.DataBean> getMonitorAreaDetail(MonitorAreaReqEntity monitorAreaReqEntity) {

        return apiService.getMonitorAreaDetail(monitorAreaReqEntity)
                .map(new HttpResultFunc<MonitorAreaResEntity.DataBean>())
                .compose(RxSchedulers.<MonitorAreaResEntity.DataBean>io_main());
    }

    /**
     * Delegates to ApiService.getTypeTime with a TypeTimeReqEntity and emits a single
     * TypeTimeResEntity.DataBean.
     */
    public Observable<TypeTimeResEntity.DataBean> getTypTime(TypeTimeReqEntity typeTimeReqEntity) {

        return apiService.getTypeTime(typeTimeReqEntity)
                .map(new HttpResultFunc<TypeTimeResEntity.DataBean>())
                .compose(RxSchedulers.<TypeTimeResEntity.DataBean>io_main());
    }
    /**
     * Calls ApiService.getComOnlineRateNew, not getComOnlineRate, which getComOnline uses. The
     * request is a CompanyOnlineRateReqEntity carrying a department id and name, and the payload
     * type matches getComOnline.
     */
    public Observable<List<ComOnlineResEntity.DataBean>> getComOnlineRate(CompanyOnlineRateReqEntity companyOnlineRateReqEntity) {
        return apiService.getComOnlineRateNew(companyOnlineRateReqEntity)
                .map(new HttpResultFunc<List<ComOnlineResEntity.DataBean>>())
                .compose(RxSchedulers.<List<ComOnlineResEntity.DataBean>>io_main());

    }
}
