/*
 * Fetches notification data as RxJava Observables: counts, a message list, one message's detail,
 * and a read action. Each method calls one ApiService endpoint, maps the reply with HttpResultFunc
 * to its return type, and applies RxSchedulers.io_main. The first three get their ApiService from
 * Retrofits.createMessageService, while getMessageRead uses Retrofits.createCaseService, so a
 * change to one factory does not reach all four methods.
 */
package prinenor.com.trafficlaw.data.network.model.data_message;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.MessageListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageCountResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageListResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * 通知网络请求
 */
public class MessageApiHelper {

    /**
     * 获取通知的相关数量
     *
     * @return 通知数量
     */
    public Observable<List<MessageCountResponseEntity.DataBean>> getMessageCount() {
        // Takes no request entity. The endpoint is called with no arguments, and the counts arrive
        // together as one List of MessageCountResponseEntity.DataBean.
        return Retrofits.createMessageService(ApiService.class)
                .getMessageCount()
                .map(new HttpResultFunc<List<MessageCountResponseEntity.DataBean>>())
                .compose(RxSchedulers.<List<MessageCountResponseEntity.DataBean>>io_main());
    }


    /**
     * 获取消息列表
     *
     * @param MessageListRequestEntity 通知列表的请求实体
     * @return 通知列表的信息
     */
    public Observable<MessageListResponseEntity.DataBean> getMessageList(MessageListRequestEntity MessageListRequestEntity) {
        return Retrofits.createMessageService(ApiService.class)
                .getMessageList(MessageListRequestEntity)
                .map(new HttpResultFunc<MessageListResponseEntity.DataBean>())
                .compose(RxSchedulers.<MessageListResponseEntity.DataBean>io_main());
    }

    /**
     * 获取通知的信息接口
     *
     * @param SendId 消息id
     * @return 通知详情的信息
     */
    public Observable<MessageDetailResponseEntity.DataBean> getMessageDetail(int SendId) {
        // The message id is a plain int passed straight to the endpoint rather than wrapped in a
        // request entity.
        return Retrofits.createMessageService(ApiService.class)
                .getMessageDetail(SendId)
                .map(new HttpResultFunc<MessageDetailResponseEntity.DataBean>())
                .compose(RxSchedulers.<MessageDetailResponseEntity.DataBean>io_main());
    }

    /**
     * 阅读通知的接口
     *
     * @param SendId  消息id
     * @param ActType 消息类型
     * @return 请求结果的实体类
     */
    public Observable<AvaterUploadResponseEntity> getMessageRead(int SendId, int ActType) {
        // Sends the id and ActType through createCaseService, not createMessageService, and emits
        // an AvaterUploadResponseEntity, the same type the avatar upload in MineApiHelper returns.
        return Retrofits.createCaseService(ApiService.class)
                .getMessageRead(SendId, ActType)
                .map(new HttpResultFunc<AvaterUploadResponseEntity>())
                .compose(RxSchedulers.<AvaterUploadResponseEntity>io_main());
    }
}
