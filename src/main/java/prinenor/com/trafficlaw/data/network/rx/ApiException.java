/*
 * Defines the unchecked exception that request chains pass on as an error, carrying an error code
 * and a message. handlerException folds any Throwable into this type, so subscribers handle one
 * shape of error whatever failed.
 */
package prinenor.com.trafficlaw.data.network.rx;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求出错时带错误码和错误信息的异常。服务器返回的错误用服务器的 Code 和 Message，
 * 其它错误由 handlerException 换成本地的错误码。
 */
public class ApiException extends RuntimeException {
    /**
     * Local codes start at 1000, above the HTTP status range, so they do not clash with codes
     * taken from HttpException.
     */
    private static final int UNKNOWN_ERROR = 1000;   //未知错误
    private static final int PARSE_ERROR = 1001;     //解析错误
    private static final int NETWORK_ERROR = 1002;   //网络错误

    private int errorCode;
    private String msg;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        // msg is never null, so getMsg can be shown directly; getMessage still returns the value
        // passed in, which may be null.
        this.msg = msg == null ? "" : msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 把请求中出现的任何异常换成 ApiException：HTTP 错误用其状态码，解析失败和网络失败用本地错误码。
     */
    public static ApiException handlerException(Throwable e) {
        // Checked first, so an ApiException thrown by HttpResultFunc keeps its server code instead
        // of becoming an unknown error.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ApiException(httpException.code(), "网络错误：" + httpException.code());
        } else if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败");
        } else {
            // Any other throwable gets 1000, with its own message when it has one.
            return new ApiException(UNKNOWN_ERROR, e.getMessage() == null ? "未知错误" : e.getMessage());
        }
    }
}
