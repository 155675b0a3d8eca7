/*
 * Request body for disposal points on the map home page: a centre point with `Lat` and `Lon`, and
 * a permission flag, both added through setters.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 地图首页消纳点请求
 */
public class GetHomeConsumptivePointRequestEntity {

    private CenrtPointBean CenrtPoint;
    /**
     * Stays 0 unless `setIsPermission` is called.
     */
    private int IsPermission;

    public void setCenrtPoint(CenrtPointBean CenrtPoint) {
        this.CenrtPoint = CenrtPoint;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }

    /**
     * 当前位置
     */
    public static class CenrtPointBean {

        private double Lat;
        private double Lon;

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public void setLon(double Lon) {
            this.Lon = Lon;
        }
    }
}
