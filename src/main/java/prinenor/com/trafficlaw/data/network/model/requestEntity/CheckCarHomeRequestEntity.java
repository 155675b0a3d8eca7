/*
 * Request body for the one-tap vehicle check: a map centre point and a permission flag. The nested
 * point is built and filled on its own, then attached with `setCenrtPoint`.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 一键核车请求
 */
public class CheckCarHomeRequestEntity {

    /**
     * Null until `setCenrtPoint` is called.
     */
    private CenrtPointBean CenrtPoint;
    private int IsPermission;

    public void setCenrtPoint(CenrtPointBean CenrtPoint) {
        this.CenrtPoint = CenrtPoint;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }

    /**
     * 地图中心点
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
