/*
 * Single-field request carrying an app key string, which is null until setApp_Key is called.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class GetCityListRequestEntity {
    private String App_Key;

    public String getApp_Key() {
        return App_Key;
    }

    public void setApp_Key(String App_Key) {
        this.App_Key = App_Key;
    }
}
