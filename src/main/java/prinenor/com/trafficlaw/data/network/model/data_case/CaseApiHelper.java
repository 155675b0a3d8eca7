/*
 * Gathers the case (event) endpoints behind RxJava Observables: listing and detail, receiving,
 * publishing, transfer, retroversion, reply and delay, image upload, and lookups for sites,
 * vehicles, enterprises, unload points, grids, people, counts, scores and labels. Some methods use
 * the apiService field built once by Retrofits.createCaseService. Others ask that same factory for
 * a new service on every call. Most map the response through HttpResultFunc to unwrap the payload.
 * The action calls return the full AvaterUploadResponseEntity instead. Every chain ends with
 * RxSchedulers.io_main(), and no state is shared beyond the one service field.
 */
package prinenor.com.trafficlaw.data.network.model.data_case;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CaseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CasePulishReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.DelayCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReceiveCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReplyCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RetroversionCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TransferCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AllSitesResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AllVehiclesResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseCountResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseGridResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseLabelResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CasePersonalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseTypeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CompanyCaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EventScoreResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetCompanyNameResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterprisesResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridNumberResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridPeopleResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetUnloadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MultiImgsResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ProcessingCaseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReceiveCaseResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnclaimedCaseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class CaseApiHelper {
    /**
     * Package-private and set only in the constructor, so the methods that read it depend on
     * construction having run.
     */
    ApiService apiService;

    /**
     * Built once here for the methods that use the field; requestCaseList and the other request*
     * methods ignore it and build their own.
     */
    public CaseApiHelper() {
        apiService = Retrofits.createCaseService(ApiService.class);
    }

    /**
     * Builds a new case service on each call from the same factory as the field, so every call
     * creates another service object.
     */
    public Observable<CaseListResponseEntity.DataBean> requestCaseList(CaseListRequestEntity caseListRequestEntity) {
        return Retrofits.createCaseService(ApiService.class)
                .CaseListRequest(caseListRequestEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * eventId is passed through unchecked; HttpResultFunc maps the response to the unclaimed-case
     * DataBean.
     */
    public Observable<UnclaimedCaseDetailResponseEntity.DataBean> requestUnclaimedCaseDetail(int eventId){
        return Retrofits.createCaseService(ApiService.class)
                .UnclaimedCaseDetailRequest(eventId)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<List<CaseTypeResEntity.DataBean>> getAllTypeEvents(){
        return apiService.getEventTypes()
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same per-call service pattern as requestUnclaimedCaseDetail, but it targets the
     * processing-case detail endpoint.
     */
    public Observable<ProcessingCaseDetailResponseEntity.DataBean> requestProcessingCaseDetail(int eventId){
        return Retrofits.createCaseService(ApiService.class)
                .ProcessingCaseDetailRequest(eventId)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * The diamond infers ReceiveCaseResponseEntity as HttpResultFunc's output, so the mapped value
     * is typed as the whole response entity and not as a nested DataBean.
     */
    public Observable<ReceiveCaseResponseEntity> requestReceiveCase(ReceiveCaseRequestEntity receiveCaseRequestEntity){
        return Retrofits.createCaseService(ApiService.class)
                .ReceiveCaseRequest(receiveCaseRequestEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * All parts go to the server in one call; the list is handed to ApiService as is, so an empty
     * list still makes a request.
     */
    public Observable<List<MultiImgsResEntity.DataBean>> uploadImgs(List<MultipartBody.Part> parts) {
        return apiService.uploadImgs(parts)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * The explicit type argument on HttpResultFunc gives the list output type that the diamond
     * infers elsewhere; the mapping is the same.
     */
    public Observable<List<AllSitesResEntity.DataBean>> getAllSites(){
        return apiService.getAllSites()
                .map(new HttpResultFunc<List<AllSitesResEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * vehicleNo goes to the endpoint unchanged; any trimming or null check is left to the caller.
     */
    public Observable<List<AllVehiclesResEntity.DataBean>> getAllVehicles(String vehicleNo){
        return apiService.getAllVehicles(vehicleNo)
                .map(new HttpResultFunc<List<AllVehiclesResEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same pattern as getAllVehicles, keyed by enterpriseName.
     */
    public Observable<List<GetEnterprisesResponseEntity.DataBean>> getEnterprises(String enterpriseName){
        return apiService.getEnterprises(enterpriseName)
                .map(new HttpResultFunc<List<GetEnterprisesResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same pattern as getAllVehicles, keyed by unloadName.
     */
    public Observable<List<GetUnloadResponseEntity.DataBean>> getUnload(String unloadName){
        return apiService.getUnload(unloadName)
                .map(new HttpResultFunc<List<GetUnloadResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Arguments go to ApiService in the order longitude, latitude, eventTypeId, so swapping the
     * coordinates here would reach the server swapped.
     */
    public Observable<CaseGridResEntity.DataBean> getCaseGrid(double longitude, double latitude, int eventTypeId){
        return apiService.getCaseGrid(longitude,latitude,eventTypeId)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * casePublish, caseTransfer, caseRetroversion, caseReply and caseDelay all skip
     * HttpResultFunc, so subscribers receive the full AvaterUploadResponseEntity and read any
     * status it carries themselves.
     */
    public Observable<AvaterUploadResponseEntity> casePublish(CasePulishReqEntity requestEntity){
        return  apiService.casePublish(requestEntity).compose(RxSchedulers.io_main());
    }

    public Observable<AvaterUploadResponseEntity> caseTransfer(TransferCaseRequestEntity requestEntity){
        return apiService.caseTransfer(requestEntity).compose(RxSchedulers.io_main());
    }

    public Observable<AvaterUploadResponseEntity> caseRetroversion(RetroversionCaseRequestEntity requestEntity){
        return apiService.caseRetroversion(requestEntity).compose(RxSchedulers.io_main());
    }

    public Observable<AvaterUploadResponseEntity> caseReply(ReplyCaseRequestEntity requestEntity) {
        return apiService.caseReply(requestEntity).compose(RxSchedulers.io_main());
    }

    public Observable<AvaterUploadResponseEntity> caseDelay(DelayCaseRequestEntity requestEntity) {
        return apiService.caseDelay(requestEntity).compose(RxSchedulers.io_main());
    }

    /**
     * Delegates to getCasePersonalInfo; the userId goes in unchanged and a list of personal-info
     * DataBean comes back.
     */
    public Observable<List<CasePersonalResEntity.DataBean>> getPersonalInfo(int userId){
        return apiService.getCasePersonalInfo(userId)
                .map(new HttpResultFunc<List<CasePersonalResEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * tagId selects the label; the result is one DataBean, not a list.
     */
    public Observable<CaseLabelResEntity.DataBean> getCaseLabel(int tagId){
        return apiService.getCaseLabel(tagId)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Keyed by userId like getPersonalInfo, but it returns a list of grid-number DataBean.
     */
    public Observable<List<GetGridNumberResponseEntity.DataBean>> getGridNumber(int userId){
        return apiService.getGridNumber(userId)
                .map(new HttpResultFunc<List<GetGridNumberResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Keyed by gridId and yields a list of grid-people DataBean.
     */
    public Observable<List<GetGridPeopleResponseEntity.DataBean>> getGridPeople(int gridId) {
        return apiService.getGridPeople(gridId)
                .map(new HttpResultFunc<List<GetGridPeopleResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes no parameters, so every call asks for the same count list.
     */
    public Observable<List<CaseCountResponseEntity.DataBean>> getCaseCount(){
        return apiService.getCaseCount()
                .map(new HttpResultFunc<List<CaseCountResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<List<EventScoreResponseEntity.DataBean>> getEventScore(int eventId){
        return apiService.getEventScore(eventId)
                .map(new HttpResultFunc<List<EventScoreResponseEntity.DataBean>>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<GetCompanyNameResponseEntity.DataBean> getCompanyName(int companyId){
        return apiService.getCompanyName(companyId)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Goes to the getUnloadCaseInformation endpoint with evTargetType then targetId; that argument
     * order must match ApiService.
     */
    public Observable<CaseInformationResEntity.DataBean> getCaseInformation(int evTargetType,int targetId) {
        return apiService.getUnloadCaseInformation(evTargetType,targetId)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same argument order as getCaseInformation, but it targets the company endpoint and yields
     * CompanyCaseInformationResEntity data.
     */
    public Observable<CompanyCaseInformationResEntity.DataBean> getCompanyCaseInformation(int evTargetType, int targetId) {
        return apiService.getCompanyCaseInformation(evTargetType,targetId)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

}
