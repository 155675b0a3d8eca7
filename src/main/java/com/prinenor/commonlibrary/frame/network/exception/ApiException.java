/*
 * Wraps any request failure, keeping the cause and reusing its message as this exception's
 * message.
 */
package com.prinenor.commonlibrary.frame.network.exception;

//网络请求异常: 包装请求中出现的异常(HTTP错误码、连接失败等), 交给HttpOnNextListener.onError
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
