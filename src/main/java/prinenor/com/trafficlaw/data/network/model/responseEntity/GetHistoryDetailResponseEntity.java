/*
 * Describes one point of a recorded track: plate, GPS time, latitude, longitude, speed and
 * address.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 历史轨迹详情（轨迹点）
 */
public class GetHistoryDetailResponseEntity {

    public static class DataBean {

        private String VehicleNo;
        private String GpsDateTime;
        /**
         * Coordinates and speed are doubles that default to 0.0 when absent, which would place a
         * point at latitude 0, longitude 0.
         */
        private double Lat;
        private double Lon;
        private double Speed;
        private String Address;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getGpsDateTime() {
            return GpsDateTime;
        }

        public double getLat() {
            return Lat;
        }

        public double getLon() {
            return Lon;
        }

        public double getSpeed() {
            return Speed;
        }

        public String getAddress() {
            return Address;
        }
    }
}
