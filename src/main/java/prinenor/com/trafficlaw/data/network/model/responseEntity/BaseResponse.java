/*
 * Wraps any payload type T. When a value is not filled in, Code defaults to 0 and Message and Data
 * to null.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 服务器返回值的统一外层：Code、Message 和 Data。Code 为 200 时请求成功，Data 为结果。
 */
public class BaseResponse<T> {

    private int Code;
    private String Message;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }
}
