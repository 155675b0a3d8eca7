/*
 * Request naming one unload point by UnLoadId; an unset id reads as 0.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class GetSingleConsumptivePointRequestEntity {
    private int UnLoadId;

    public int getUnLoadId() {
        return UnLoadId;
    }

    public void setUnLoadId(int unLoadId) {
        UnLoadId = unLoadId;
    }
}
