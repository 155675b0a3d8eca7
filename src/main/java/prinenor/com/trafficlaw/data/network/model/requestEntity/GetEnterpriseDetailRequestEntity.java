/*
 * Request holding a date range, a list of enterprise ids and two integer type codes; unlike the
 * base information request, it has no enterprise name.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

public class GetEnterpriseDetailRequestEntity {
    /**
     * Begin and end dates are strings with no parsing or order check, so an end before the begin
     * passes through unchanged.
     */
    private String BeginDate;
    private String EndDate;
    private List<Integer> EnterpriseId;

    private int Type;
    private int SiteType;

    public int getSiteType() {
        return SiteType;
    }

    public void setSiteType(int siteType) {
        SiteType = siteType;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public List<Integer> getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(List<Integer> enterpriseId) {
        EnterpriseId = enterpriseId;
    }
}
