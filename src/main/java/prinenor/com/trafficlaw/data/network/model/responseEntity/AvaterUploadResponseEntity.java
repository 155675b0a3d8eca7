/*
 * Holds a single Message string, with a getter and no setter.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 只带结果信息的返回值（头像上传、事件处理等）
 */
public class AvaterUploadResponseEntity {

    private String Message;

    public String getMessage() {
        return Message;
    }
}
