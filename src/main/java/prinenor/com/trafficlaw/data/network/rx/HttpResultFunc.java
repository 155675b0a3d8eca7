/*
 * Unwraps a server reply inside an Rx chain: a Code of 200 yields Data, and any other Code throws
 * ApiException with the reply's Code and Message.
 */
package prinenor.com.trafficlaw.data.network.rx;

import prinenor.com.trafficlaw.data.network.model.responseEntity.BaseResponse;

import rx.functions.Func1;

/**
 * 拆开服务器返回值：Code 为 200 时交出 Data，否则以 Code 和 Message 抛出 ApiException，
 * 交给订阅者的 onError。
 */
public class HttpResultFunc<T> implements Func1<BaseResponse<T>, T> {
    private static final int SUCCESS_CODE = 200;

    @Override
    public T call(BaseResponse<T> response) {
        if (response.getCode() != SUCCESS_CODE) {
            throw new ApiException(response.getCode(), response.getMessage());
        }
        // Data is returned as is, so a 200 reply without Data passes null downstream.
        return response.getData();
    }
}
