/*
 * Holds the parameters of a ranking query for sites or disposal points: type, key, department,
 * date range, sort order and permission flag. The constructor fills six fields, and OrderBy and
 * IsPermission stay 0 until their setters run.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 工地、消纳点排行请求
 */
public class SiteExcavaReqEntity {

    private int Type;
    private String App_Key;
    private int DepartmentId;
    private String DepartmentName;
    private String BeginDate;
    private String EndDate;
    private int OrderBy;
    private int IsPermission;

    /**
     * OrderBy and IsPermission are not taken here, so a request built only through this
     * constructor carries both as 0.
     */
    public SiteExcavaReqEntity(int Type, String App_Key, int DepartmentId, String DepartmentName, String BeginDate, String EndDate) {
        this.Type = Type;
        this.App_Key = App_Key;
        this.DepartmentId = DepartmentId;
        this.DepartmentName = DepartmentName;
        this.BeginDate = BeginDate;
        this.EndDate = EndDate;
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

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    /**
     * This is the only getter, so the sort order is the one value callers can read back after
     * setting it.
     */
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
