/*
 * Request that selects enterprises by a list of ids or a name, over a date range, with type and
 * site type codes. It holds the same fields as GetEnterpriseDetailRequestEntity plus
 * EnterpriseName.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

public class GetEnterpriseBaseInformationRequestEntity {
    /**
     * The caller's list is kept by reference, so changes made to it after setEnterpriseId are
     * carried by this request.
     */
    private List<Integer> EnterpriseId;
    /**
     * Dates are kept as plain strings and passed on as given, with no format check here.
     */
    private String BeginDate;
    private String EndDate;
    private int Type;
    private int SiteType;
    private String EnterpriseName;

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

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
