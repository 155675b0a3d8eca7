/*
 * Mutable request describing an operation on an event, with attached images and a GPS position. No
 * constructor is declared, so every field starts at 0, 0.0 or null until its setter runs.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

public class DelayCaseRequestEntity {

    private int EventId;
    private int OperateType;
    /**
     * Reached through getImages and setImages, whose names differ from the field; the list is
     * stored by reference, not copied.
     */
    private List<String> Imgs;
    private String Description;
    /**
     * Whole hours only, so a fractional delay cannot be carried.
     */
    private int DelayHours;
    private double GpsX;
    private double GpsY;

    public List<String> getImages() {
        return Imgs;
    }

    public void setImages(List<String> images) {
        Imgs = images;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int EventId) {
        this.EventId = EventId;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int OperateType) {
        this.OperateType = OperateType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getDelayHours() {
        return DelayHours;
    }

    public void setDelayHours(int DelayHours) {
        this.DelayHours = DelayHours;
    }

    public double getGpsX() {
        return GpsX;
    }

    public void setGpsX(double GpsX) {
        this.GpsX = GpsX;
    }

    public double getGpsY() {
        return GpsY;
    }

    public void setGpsY(double GpsY) {
        this.GpsY = GpsY;
    }
}
