/*
 * Request body for the default disposal point list: paging, unload types, a permission flag and a
 * centre point. Its nested point has no fields, so a set centre point carries no coordinates.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 消纳点列表请求（默认）
 */
public class GetConsumptivePointListRequestEntityTwo {

    private int PageIndex;
    private int PageSize;
    /**
     * Null unless `setCenrtPoint` is called; even then it holds no values.
     */
    private CenrtPointBean CenrtPoint;
    private List<Integer> UnloadTypes;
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

    public void setUnloadTypes(List<Integer> UnloadTypes) {
        this.UnloadTypes = UnloadTypes;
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
