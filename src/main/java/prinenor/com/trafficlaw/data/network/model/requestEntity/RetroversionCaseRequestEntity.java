/*
 * Holds an event id, an operation type, a description, two GPS-named coordinates and a list of
 * image strings. It has the same shape as ReplyCaseRequestEntity except that GpsX and GpsY take
 * the place of MapX and MapY.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 执法完成后归档
 */

public class RetroversionCaseRequestEntity {

    /**
     * Imgs : ["string"]
     * EventId : 0
     * OperateType : 0
     * Description : string
     * GpsX : 0
     * GpsY : 0
     */

    private int EventId;
    private int OperateType;
    private String Description;
    private double GpsX;
    private double GpsY;
    private List<String> Imgs;

    /**
     * As in the report entity, the accessors are named Images over a field named Imgs. If never
     * set, the list is null, EventId and OperateType read 0, and GpsX and GpsY read 0.0.
     */
    public List<String> getImages() {
        return Imgs;
    }

    public void setImages(List<String> imgs) {
        this.Imgs = imgs;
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
