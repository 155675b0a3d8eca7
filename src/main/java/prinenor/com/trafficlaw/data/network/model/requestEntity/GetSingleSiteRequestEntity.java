/*
 * Request naming one site by SiteId, which reads as 0 until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class GetSingleSiteRequestEntity {
    private int SiteId;

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int siteId) {
        SiteId = siteId;
    }
}
