/*
 * Fetches the authority menu for a menu type in two shapes, tree and not-tree. Both methods share
 * one ApiService, built in the constructor by Retrofits.createAuthorityService. Each maps the
 * response through HttpResultFunc to a list of DataBean and then applies RxSchedulers.io_main().
 */
package prinenor.com.trafficlaw.data.network.model.data_authority_menu;

import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuNotTreeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AuthorityMenuResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

import rx.Observable;

public class AuthorityMenuApiHelper {
    /**
     * Created once per helper instance and reused by both methods, unlike helpers that build a
     * service on every call.
     */
    ApiService apiService;

    public AuthorityMenuApiHelper() {
        apiService = Retrofits.createAuthorityService(ApiService.class);
    }

    public Observable<List<AuthorityMenuResponseEntity.DataBean>> getAuthorityMenu(int menuType) {
        return apiService.getAuthorityMenu(menuType)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same menuType input as getAuthorityMenu, but it targets the not-tree endpoint and yields its
     * own DataBean type.
     */
    public Observable<List<AuthorityMenuNotTreeResponseEntity.DataBean>> getAuthorityMenuNotTree(int menuType) {
        return apiService.getAuthorityMenuNotTree(menuType)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
