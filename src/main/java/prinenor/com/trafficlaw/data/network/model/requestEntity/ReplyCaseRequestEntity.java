/*
 * Carries one report or feedback entry for an event: an event id, an operation type code, a
 * description, two map coordinates and a list of image strings. Each value is stored exactly as
 * given and returned unchanged.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 执法中上报/反馈
 */

public class ReplyCaseRequestEntity {

    /**
     * Imgs : ["string"]
     * EventId : 0
     * OperateType : 0
     * Description : string
     * MapX : 0
     * MapY : 0
     */

    private int EventId;
    private int OperateType;
    private String Description;
    private double MapX;
    private double MapY;
    private List<String> Imgs;

    /**
     * The accessor pair is named Images while the backing field is Imgs, so the property name and
     * the field name differ. The list stays null until setImages runs, and the setter keeps the
     * caller's own list reference rather than a copy.
     */
    public List<String> getImages() {
        return Imgs;
    }

    public void setImages(List<String> images) {
        this.Imgs = images;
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

    public double getMapX() {
        return MapX;
    }

    public void setMapX(double MapX) {
        this.MapX = MapX;
    }

    public double getMapY() {
        return MapY;
    }

    public void setMapY(double MapY) {
        this.MapY = MapY;
    }
}
