/*
 * Request body for the paged enterprise list, searched by `EnterpriseName` and carrying a
 * permission flag. Fields are write-only and keep 0 or null until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 企业列表（分页）请求
 */
public class GetMainEnterpriseListRequestEntity {

    private int PageIndex;
    private int PageSize;
    private String EnterpriseName;
    private int IsPermission;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }
}
