/*
 * Builds reactive calls for the vehicle video endpoints. Each creates an ApiService through
 * Retrofits, maps the response with a HttpResultFunc and composes RxSchedulers.io_main, and no
 * state is held between calls.
 */
package prinenor.com.trafficlaw.data.network.model.data_video_vehicle;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.PlayVideoReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VideoVehicleListResEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

import rx.Observable;

public class VideoApiHelper {

    /**
     * Passes the phone number string to the endpoint unchanged and emits the vehicle list as one
     * List item per response.
     */
    public Observable<List<VideoVehicleListResEntity.DataBean>> getVideoVehicleList(String PhoneNum) {
        return Retrofits.createService(ApiService.class)
                .getVideoVehicleList(PhoneNum)
                .map(new HttpResultFunc<List<VideoVehicleListResEntity.DataBean>>())
                .compose(RxSchedulers.<List<VideoVehicleListResEntity.DataBean>>io_main());
    }



    /**
     * 记录连接是否有效
     */
    public Observable<PlayVideoResEntity> connectWebsocketRequest(PlayVideoReqEntity playVideoReqEntity) {
        // Sends the PlayVideoReqEntity to ApiService.connectWebsocket and emits a
        // PlayVideoResEntity, the same payload type the position sender returns.
        return Retrofits.createService(ApiService.class)
                .connectWebsocket(playVideoReqEntity)
                .map(new HttpResultFunc<PlayVideoResEntity>())
                .compose(RxSchedulers.<PlayVideoResEntity>io_main());
    }


    /**
     * 判断是否视频到达时间
     */
    public Observable<PlayVideoResEntity> isVideoTimeFinish() {
        // Takes no arguments; the call carries no request entity and emits a PlayVideoResEntity.
        return Retrofits.createService(ApiService.class)
                .isVideoTimeFinish()
                .map(new HttpResultFunc<PlayVideoResEntity>())
                .compose(RxSchedulers.<PlayVideoResEntity>io_main());
    }




}
