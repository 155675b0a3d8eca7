/*
 * Request body for the default site list: paging, site types, a permission flag and a centre
 * point. Its nested point has no fields, so a set centre point carries no coordinates.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 工地列表请求（默认）
 */
public class GetSiteListRequestEntityTwo {

    private int PageIndex;
    private int PageSize;
    /**
     * Null unless `setCenrtPoint` is called; even then it holds no values.
     */
    private CenrtPointBean CenrtPoint;
    private List<Integer> SiteTypes;
    private int IsPermission;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setCenrtPoint(CenrtPointBean CenrtPoint) {
        this.CenrtPoint = CenrtPoint;
    }

    public void setSiteTypes(List<Integer> SiteTypes) {
        this.SiteTypes = SiteTypes;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }

    /**
     * 不带坐标的中心点
     */
    public static class CenrtPointBean {
    }
}
