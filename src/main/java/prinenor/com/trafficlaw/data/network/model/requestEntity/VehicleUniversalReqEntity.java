/*
 * Holds the parameters of a vehicle alarm query. It has the same type, department, paging, date
 * and sort fields as the online-rate request, plus a list of alarm types. The constructor fills
 * type, department and paging, and everything else is set later.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 车辆预警情况请求
 */
public class VehicleUniversalReqEntity {

    private int Type;
    private int DepartmentId;
    private String DepartmentName;
    private int PageIndex;
    private int PageSize;
    private String BeginDate;
    private String EndDate;
    /**
     * AlarmType stays null until setAlarmType runs. The getter returns that same list reference,
     * so changing the list through it changes the request.
     */
    private List<Integer> AlarmType;
    private int OrderBy;
    private int IsPermission;

    /**
     * PageSize has no setter, so its value is fixed at construction.
     */
    public VehicleUniversalReqEntity(int Type, int DepartmentId, String DepartmentName, int PageIndex, int PageSize) {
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

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public List<Integer> getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(List<Integer> AlarmType) {
        this.AlarmType = AlarmType;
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
