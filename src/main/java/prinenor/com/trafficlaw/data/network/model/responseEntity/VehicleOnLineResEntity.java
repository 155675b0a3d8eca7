/*
 * Holds one vehicle's online-rate row: DataBean gives the vehicle number, a name, OnLineRate and
 * Hour, the last two as doubles so fractional values are kept.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 联网车辆在线率
 */
public class VehicleOnLineResEntity {

    public static class DataBean {

        private String VehicleNo;
        private String Name;
        private double OnLineRate;
        private double Hour;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getName() {
            return Name;
        }

        public double getOnLineRate() {
            return OnLineRate;
        }

        public double getHour() {
            return Hour;
        }
    }
}
