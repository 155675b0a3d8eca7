/*
 * Request whose only content is an app key string, which is left null unless setApp_Key runs.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class GetEnterpriseListRequestEntity {
    private String App_Key;

    public String getApp_Key() {
        return App_Key;
    }

    public void setApp_Key(String App_Key) {
        this.App_Key = App_Key;
    }
}
