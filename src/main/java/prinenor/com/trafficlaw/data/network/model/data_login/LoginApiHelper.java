/*
 * Sends a login request as an RxJava Observable built on Retrofits.createLoginService, a different
 * factory from the one the query helpers use.
 */
package prinenor.com.trafficlaw.data.network.model.data_login;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.requestEntity.LoginRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.LoginResponseEntity;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import rx.Observable;

public class LoginApiHelper {

    /**
     * 实现登陆的数据相应
     * @param loginRequestEntity 登陆提交的实体类
     * @return 登陆返回的实体类
     */
    public Observable<LoginResponseEntity> login(LoginRequestEntity loginRequestEntity){

        // There is no HttpResultFunc map here, so the subscriber receives the full
        // LoginResponseEntity as the endpoint returns it.
        return Retrofits.createLoginService(ApiService.class)
                .login(loginRequestEntity)
                .compose(RxSchedulers.<LoginResponseEntity>io_main());
    }
}
