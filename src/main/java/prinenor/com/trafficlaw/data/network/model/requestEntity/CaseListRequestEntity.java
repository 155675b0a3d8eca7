/*
 * Request body for a paged event list with a status filter and a keyword. Fields are write-only
 * and keep 0 or null until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 事件列表请求
 */
public class CaseListRequestEntity {

    private int PageIndex;
    private int PageSize;
    private int Qstatus;
    private String Keyword;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setQstatus(int Qstatus) {
        this.Qstatus = Qstatus;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }
}
