/*
 * Builds the reactive call that sends a position request and yields a PlayVideoResEntity. It
 * chains the ApiService endpoint, a HttpResultFunc mapping and the RxSchedulers io_main
 * transformer.
 */
package prinenor.com.trafficlaw.data.network.model.data_send_position;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SendPositionReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import rx.Observable;

public class SendPositionApiHelper {

    public Observable<PlayVideoResEntity> sendPosition(SendPositionReqEntity sendPositionReqEntity) {

        // A fresh service is obtained from Retrofits on every call rather than held in a field.
        return Retrofits.createService(ApiService.class)
                .sendPosition(sendPositionReqEntity)
                .map(new HttpResultFunc<PlayVideoResEntity>())
                .compose(RxSchedulers.<PlayVideoResEntity>io_main());
    }
}
