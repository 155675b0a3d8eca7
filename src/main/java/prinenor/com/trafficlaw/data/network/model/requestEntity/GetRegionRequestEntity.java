/*
 * Request passed to StatisticsApiHelper.getRegion that carries only an app key string.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class GetRegionRequestEntity {
    private String App_Key;

    public String getApp_Key() {
        return App_Key;
    }

    public void setApp_Key(String app_Key) {
        App_Key = app_Key;
    }
}
