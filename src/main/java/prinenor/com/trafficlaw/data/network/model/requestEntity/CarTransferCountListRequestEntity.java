/*
 * Request body for a vehicle's trip-count list. It is filled only through setters, and fields that
 * are never set keep 0 or null. Paging is given by `PageIndex` and `PageSize`, and the period by
 * `Type` together with `BeginDate` and `EndDate`.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 车辆趟次列表请求
 */
public class CarTransferCountListRequestEntity {

    /**
     * Dates and plate are kept as the caller's strings; no format is checked here.
     */
    private String VehicleNo;
    private int SiteId;
    private int Type;
    private String BeginDate;
    private String EndDate;
    private int PageIndex;
    private int PageSize;

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
