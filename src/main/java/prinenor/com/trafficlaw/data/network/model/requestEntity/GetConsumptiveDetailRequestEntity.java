/*
 * Request naming one unload record by UnLoadId, which reads as 0 until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class GetConsumptiveDetailRequestEntity {
    private int UnLoadId;

    public int getUnLoadId() {
        return UnLoadId;
    }

    public void setUnLoadId(int unLoadId) {
        UnLoadId = unLoadId;
    }
}
