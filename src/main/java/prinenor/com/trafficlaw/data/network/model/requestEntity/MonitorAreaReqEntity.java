/*
 * Request body for vehicle trips inside a fenced area. The constructor sets `Type`, paging and
 * `AreaId`, and the date range is added with setters.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 围栏内车辆趟次请求
 */
public class MonitorAreaReqEntity {

    private int Type;
    private int PageIndex;
    private int PageSize;
    private int AreaId;
    private String BeginDate;
    private String EndDate;

    /**
     * `PageIndex`, `PageSize` and `AreaId` have no setters, so a different page or area needs a
     * new object.
     */
    public MonitorAreaReqEntity(int Type, int PageIndex, int PageSize, int AreaId) {
        this.Type = Type;
        this.PageIndex = PageIndex;
        this.PageSize = PageSize;
        this.AreaId = AreaId;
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
}
