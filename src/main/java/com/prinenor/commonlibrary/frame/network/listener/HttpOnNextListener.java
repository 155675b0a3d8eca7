/*
 * Receives a request's result string or its ApiException, each tagged with the request's method
 * name.
 */
package com.prinenor.commonlibrary.frame.network.listener;

import com.prinenor.commonlibrary.frame.network.exception.ApiException;

//请求回调函数
public interface HttpOnNextListener {
    void onNext(String result, String method);
    void onError(ApiException exception, String method);
}
