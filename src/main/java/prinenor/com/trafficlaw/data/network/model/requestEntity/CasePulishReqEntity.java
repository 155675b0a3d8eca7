/*
 * Holds the data for a case publish request, filled mainly through its constructor and read back
 * through getters. The constructor covers most fields, while the GPS coordinates and TagIds stay
 * at zero until their setters are called. No no-argument constructor exists, so every instance
 * starts from the constructor's twelve values.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * Description: 案件发布接口请求实体类
 */
public class CasePulishReqEntity {
    //案件基础数据

    //问题类型
    private int EventType;
    //事件等级
    private int EventPriority;
    //中队
    private int GridId;
    //事件地址
    private String EventAddress;
    //事件经度
    private double MapX;
    //事件纬度
    private double MapY;
    //事件GPS经度
    private double GpsX;
    //事件GPS纬度
    private double GpsY;
    /**
     * A single int rather than a list; the constructor never sets it, so it stays 0 unless
     * setTagIds is called.
     */
    private int TagIds;
    //发生事件的图片路径的集合
    private List<String> Images;
    //牌号
    private String VehicleNo;
    //建渣点ID
    private int SiteId;
    //问题描述
    private String EventDesc;
    //所属单位
    private int CompanyId;
    //消纳场id
    private int UnloadId;

    public int getUnloadId() {
        return UnloadId;
    }

    public void setUnloadId(int unloadId) {
        UnloadId = unloadId;
    }

    public String getEventDesc() {
        return EventDesc;
    }

    public void setEventDesc(String eventDesc) {
        EventDesc = eventDesc;
    }

    /**
     * Arguments map to fields in order except the last, where consumptiveId is stored as UnloadId.
     * GpsX, GpsY and TagIds are not among the parameters.
     */
    public CasePulishReqEntity(int eventType, int eventPriority, int gridId, String eventAddress, double mapX, double mapY,
                               List<String> images, String vehicleNo, int siteId, String eventDesc,int companyId,int consumptiveId) {
        EventType = eventType;
        EventPriority = eventPriority;
        GridId = gridId;
        EventAddress = eventAddress;
        MapX = mapX;
        MapY = mapY;
        // Keeps the caller's list itself, not a copy, so later changes to that list show up in
        // this request and in getImages.
        Images = images;
        VehicleNo = vehicleNo;
        SiteId = siteId;
        EventDesc = eventDesc;
        CompanyId = companyId;
        // The unload id arrives under the name consumptiveId; setUnloadId and getUnloadId use the
        // same field.
        UnloadId = consumptiveId;

    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public int getEventType() {
        return EventType;
    }

    public void setEventType(int EventType) {
        this.EventType = EventType;
    }

    public int getEventPriority() {
        return EventPriority;
    }

    public void setEventPriority(int EventPriority) {
        this.EventPriority = EventPriority;
    }

    public int getGridId() {
        return GridId;
    }

    public void setGridId(int GridId) {
        this.GridId = GridId;
    }

    public String getEventAddress() {
        return EventAddress;
    }

    public void setEventAddress(String EventAddress) {
        this.EventAddress = EventAddress;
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

    /**
     * Returns 0.0 unless setGpsX was called, since the constructor fills only the map coordinates;
     * getGpsY behaves the same way.
     */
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

    public int getTagIds() {
        return TagIds;
    }

    public void setTagIds(int TagIds) {
        this.TagIds = TagIds;
    }

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }
}
