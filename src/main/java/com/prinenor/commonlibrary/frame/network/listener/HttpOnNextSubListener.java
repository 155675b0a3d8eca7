/*
 * Alternative callback that is handed the raw Observable together with its method name.
 */
package com.prinenor.commonlibrary.frame.network.listener;

import rx.Observable;

//请求回调函数(验证特殊情况)
public interface HttpOnNextSubListener {
    void onNext(Observable observable, String method);
}
