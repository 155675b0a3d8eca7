/*
 * Submits personal-centre changes as RxJava Observables: personal information, password, a
 * suggestion and an avatar image. Each method gets an ApiService from Retrofits.createService,
 * sends its argument to one endpoint, maps the reply through HttpResultFunc and applies
 * RxSchedulers.io_main. Unlike the query helpers, HttpResultFunc is typed here to whole response
 * entities rather than a DataBean inside them.
 */
package prinenor.com.trafficlaw.data.network.model.data_mine;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ChangePasswordRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ChangePersonalInformationRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.UserSuggestRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ChangePasswordResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ChangePersonalInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UserSuggestResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 个人中心对网络的请求
 */
public class MineApiHelper {

    /**
     * 更改个人信息之后提交返回改变结果
     *
     * @param ChangePersonalInformationRequestEntity 更改个人信息提交的实体类
     * @return 更改个人信息后返回的实体类
     */
    public Observable<ChangePersonalInformationResponseEntity> changePersonalInformation(ChangePersonalInformationRequestEntity ChangePersonalInformationRequestEntity) {
        // The request entity is passed on as is, so it must already hold every changed field. The
        // subscriber gets a ChangePersonalInformationResponseEntity.
        return Retrofits.createService(ApiService.class)
                .ChangePersonalInformationRequest(ChangePersonalInformationRequestEntity)
                .map(new HttpResultFunc<ChangePersonalInformationResponseEntity>())
                .compose(RxSchedulers.<ChangePersonalInformationResponseEntity>io_main());
    }

    /**
     * 更改个人密码之后提交返回改变结果
     *
     * @param ChangePasswordRequestEntity 更改个人密码提交的实体类
     * @return 更改个人密码后返回的实体类
     */
    public Observable<ChangePasswordResponseEntity> changePassword(ChangePasswordRequestEntity ChangePasswordRequestEntity) {
        // Uses the same factory and chain. The entity is neither checked nor altered here, so any
        // validation has to happen before the call.
        return Retrofits.createService(ApiService.class)
                .ChangePasswordRequest(ChangePasswordRequestEntity)
                .map(new HttpResultFunc<ChangePasswordResponseEntity>())
                .compose(RxSchedulers.<ChangePasswordResponseEntity>io_main());
    }

    /**
     * 提交建议之后服务器返回的结果
     *
     * @param UserSuggestRequestEntity 建议提交的实体类
     * @return 上传结果以及错误信息返回的实体类
     */
    public Observable<UserSuggestResponseEntity> userSuggest(UserSuggestRequestEntity UserSuggestRequestEntity) {
        // Suggestion submission emits one UserSuggestResponseEntity per reply; the entity is
        // forwarded unchanged.
        return Retrofits.createService(ApiService.class)
                .UserSuggestRequest(UserSuggestRequestEntity)
                .map(new HttpResultFunc<UserSuggestResponseEntity>())
                .compose(RxSchedulers.<UserSuggestResponseEntity>io_main());
    }

    /**
     * 头像提交之后服务器返回的结果
     *
     * @param file 图片文件
     * @return 上传结果以及错误信息返回的实体类
     */
    public Observable<AvaterUploadResponseEntity> avaterUpload(MultipartBody.Part file) {
        // The image arrives already packed as a MultipartBody.Part, so building that part,
        // including its form name and media type, is the caller's job. The result type
        // AvaterUploadResponseEntity is also what MessageApiHelper.getMessageRead emits.
        return Retrofits.createService(ApiService.class)
                .AvaterUploadRequest(file)
                .map(new HttpResultFunc<AvaterUploadResponseEntity>())
                .compose(RxSchedulers.<AvaterUploadResponseEntity>io_main());
    }

}
