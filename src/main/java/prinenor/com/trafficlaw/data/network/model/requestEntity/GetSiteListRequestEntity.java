/*
 * Request body for the searched or filtered site list: paging, department, site types, a name to
 * search, a map centre and a permission flag, all set through setters. Compared with
 * `GetSiteListRequestEntityTwo`, it adds the department and name fields, and its centre point
 * carries `Lat` and `Lon`.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 工地列表请求（搜索、筛选）
 */
public class GetSiteListRequestEntity {

    private int PageIndex;
    private int PageSize;
    private int DepartmentId;
    private String DepartmentName;
    private List<Integer> SiteTypes;
    /**
     * Search text; stays null when not set.
     */
    private String SiteName;
    private CenrtPointBean CenrtPoint;
    private int IsPermission;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public void setSiteTypes(List<Integer> SiteTypes) {
        this.SiteTypes = SiteTypes;
    }

    public void setSiteName(String SiteName) {
        this.SiteName = SiteName;
    }

    public void setCenrtPoint(CenrtPointBean CenrtPoint) {
        this.CenrtPoint = CenrtPoint;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }

    /**
     * 当前位置
     */
    public static class CenrtPointBean {

        private double Lat;
        private double Lon;

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public void setLon(double Lon) {
            this.Lon = Lon;
        }
    }
}
