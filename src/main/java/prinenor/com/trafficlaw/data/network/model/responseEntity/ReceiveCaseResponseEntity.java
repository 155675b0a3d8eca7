package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 事件处理返回值
 */
public class ReceiveCaseResponseEntity {
}
