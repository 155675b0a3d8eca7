/*
 * Request body for a paged message list filtered by `MessType`. The fields are write-only and stay
 * 0 until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 消息列表请求
 */
public class MessageListRequestEntity {

    private int PageIndex;
    private int PageSize;
    private int MessType;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setMessType(int MessType) {
        this.MessType = MessType;
    }
}
