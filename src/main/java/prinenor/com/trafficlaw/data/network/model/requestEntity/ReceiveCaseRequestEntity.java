/*
 * Request body for acting on an event: `EventId` names the event, `OperateType` the action, and
 * `GpsX` and `GpsY` the position sent with it. All fields are write-only.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 事件处理请求（认领、作废、返工等）
 */
public class ReceiveCaseRequestEntity {

    private int EventId;
    private int OperateType;
    private double GpsX;
    private double GpsY;

    public void setEventId(int EventId) {
        this.EventId = EventId;
    }

    public void setOperateType(int OperateType) {
        this.OperateType = OperateType;
    }

    public void setGpsX(double GpsX) {
        this.GpsX = GpsX;
    }

    public void setGpsY(double GpsY) {
        this.GpsY = GpsY;
    }
}
