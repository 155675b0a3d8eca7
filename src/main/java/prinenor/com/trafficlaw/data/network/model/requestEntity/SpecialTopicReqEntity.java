/*
 * Wraps a single int IsPermission value for a request; it reads 0 unless setIsPermission is
 * called.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 专项执法权限判断请求参数entity
 */

public class SpecialTopicReqEntity {

    private int IsPermission;

    public int getIsPermission() {
        return IsPermission;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }
}
