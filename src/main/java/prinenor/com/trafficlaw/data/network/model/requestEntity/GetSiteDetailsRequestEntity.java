/*
 * Request body for one site's details: `SiteId` picks the site, and `Type` with `BeginDate` and
 * `EndDate` sets the period. All fields are set through setters.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 工地详情请求
 */
public class GetSiteDetailsRequestEntity {

    private int SiteId;
    private int Type;
    private String BeginDate;
    private String EndDate;

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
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
