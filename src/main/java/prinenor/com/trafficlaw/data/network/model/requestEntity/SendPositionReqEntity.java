/*
 * Carries one latitude and longitude pair for a position report; both stay 0.0 until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 上报位置请求
 */
public class SendPositionReqEntity {

    private double Lat;
    private double Lng;

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }
}
