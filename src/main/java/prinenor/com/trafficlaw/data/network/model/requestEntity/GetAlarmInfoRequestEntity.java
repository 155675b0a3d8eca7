/*
 * Request body for paged alarm records filtered by alarm type and vehicle, up to `EndDateTime`.
 * All fields are write-only through setters.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 预警信息请求
 */
public class GetAlarmInfoRequestEntity {

    private int AlarmTypeId;
    private String VehicleNo;
    /**
     * Kept as the caller's string; no date format is checked here.
     */
    private String EndDateTime;
    private int PageSize;
    private int PageIndex;

    public void setAlarmTypeId(int AlarmTypeId) {
        this.AlarmTypeId = AlarmTypeId;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public void setEndDateTime(String EndDateTime) {
        this.EndDateTime = EndDateTime;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }
}
