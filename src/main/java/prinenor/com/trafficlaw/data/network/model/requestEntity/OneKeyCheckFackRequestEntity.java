/*
 * Request describing a circle by longitude, latitude and an integer radius, set together by its
 * only constructor.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class OneKeyCheckFackRequestEntity {
    public double Lon;
    public double Lat;
    public int Radius;

    public OneKeyCheckFackRequestEntity(double lon, double lat, int radius) {
        Lon = lon;
        Lat = lat;
        Radius = radius;
    }
}
