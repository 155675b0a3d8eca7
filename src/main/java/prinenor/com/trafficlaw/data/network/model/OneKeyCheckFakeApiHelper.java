/*
 * Wraps two one-key check-fake calls as RxJava Observables. Each call builds a new ApiService from
 * Retrofits.createService, sends the request entity to the matching endpoint and applies
 * RxSchedulers.io_main() for threading. The helper keeps no state, so its methods can be called in
 * any order.
 */
package prinenor.com.trafficlaw.data.network.model;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckFakeSendOrderRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.OneKeyCheckFackRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckFakeResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import rx.Observable;

public class OneKeyCheckFakeApiHelper {
    public OneKeyCheckFakeApiHelper() {

    }

    /**
     * No HttpResultFunc step here, so subscribers get the whole CheckFakeResponseEntity and must
     * read its wrapper fields themselves.
     */
    public Observable<CheckFakeResponseEntity> OKCFRequest(OneKeyCheckFackRequestEntity oneKeyCheckFackRequestEntity){
        return Retrofits.createService(ApiService.class)
                .OKCFRequest(oneKeyCheckFackRequestEntity)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike OKCFRequest, the response passes through HttpResultFunc before scheduling; the
     * diamond infers AvaterUploadResponseEntity as that function's output.
     */
    public Observable<AvaterUploadResponseEntity> checkFakeSendOrder(CheckFakeSendOrderRequestEntity checkFakeSendOrderRequestEntity){
        return Retrofits.createService(ApiService.class)
                .checkFakeSendOrder(checkFakeSendOrderRequestEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
