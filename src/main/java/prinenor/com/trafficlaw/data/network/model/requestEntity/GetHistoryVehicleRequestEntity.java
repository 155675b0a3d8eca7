/*
 * Request body for a vehicle's history track between `StartDateTime` and `EndDateTime`, paged by
 * `PageIndex` and `PageSize`. Fields are write-only and keep 0 or null until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 历史轨迹请求
 */
public class GetHistoryVehicleRequestEntity {

    private int TypeId;
    private String VehicleNo;
    /**
     * Times are kept as the caller's strings; nothing here checks their format or that start comes
     * before end.
     */
    private String StartDateTime;
    private String EndDateTime;
    private int PageIndex;
    private int PageSize;

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public void setStartDateTime(String StartDateTime) {
        this.StartDateTime = StartDateTime;
    }

    public void setEndDateTime(String EndDateTime) {
        this.EndDateTime = EndDateTime;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
