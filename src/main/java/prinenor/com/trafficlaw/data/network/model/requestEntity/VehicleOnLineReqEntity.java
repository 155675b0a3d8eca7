/*
 * Holds the parameters of a networked-vehicle online-rate query: type, department, paging, date
 * range, sort order and permission flag. The constructor takes the type, department and paging
 * values, and the dates, OrderBy and IsPermission are added afterwards through setters.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 联网车辆在线率请求
 */
public class VehicleOnLineReqEntity {

    private int Type;
    private int DepartmentId;
    private String DepartmentName;
    private int PageIndex;
    private int PageSize;
    private String BeginDate;
    private String EndDate;
    private int OrderBy;
    private int IsPermission;

    /**
     * PageSize is set only here because it has no setter, so changing the page size means building
     * a new request. Dates start null, and OrderBy and IsPermission start at 0.
     */
    public VehicleOnLineReqEntity(int Type, int DepartmentId, String DepartmentName, int PageIndex, int PageSize) {
        this.Type = Type;
        this.DepartmentId = DepartmentId;
        this.DepartmentName = DepartmentName;
        this.PageIndex = PageIndex;
        this.PageSize = PageSize;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    /**
     * Moving to another page means calling this on the same object, which keeps every other filter
     * as it was.
     */
    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(int OrderBy) {
        this.OrderBy = OrderBy;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }
}
