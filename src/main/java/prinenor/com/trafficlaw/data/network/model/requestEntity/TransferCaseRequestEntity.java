/*
 * Collects what a case transfer or dispatch sends: the case id, operation type, GPS coordinates, a
 * description, the target user and image references. Every field is filled through its own setter,
 * and the class itself requires none of them.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 事件转办、分拨请求
 */
public class TransferCaseRequestEntity {

    private int EventId;
    private int OperateType;
    private double GpsX;
    private double GpsY;
    private String Description;
    private int ToUserId;
    /**
     * The list stays null until setImages runs, and it is stored as the same reference that was
     * passed in.
     */
    private List<String> Images;

    public void setEventId(int EventId) {
        this.EventId = EventId;
    }

    public void setOperateType(int OperateType) {
        this.OperateType = OperateType;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setToUserId(int ToUserId) {
        this.ToUserId = ToUserId;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }

    public void setGpsX(double GpsX) {
        this.GpsX = GpsX;
    }

    public void setGpsY(double GpsY) {
        this.GpsY = GpsY;
    }
}
