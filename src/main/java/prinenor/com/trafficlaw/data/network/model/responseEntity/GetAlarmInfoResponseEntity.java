/*
 * Describes one alarm occurrence: GPS time, a Seconds value, address, coordinates and a sequence
 * number that is assigned locally.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 预警信息
 */
public class GetAlarmInfoResponseEntity {

    public static class DataBean {

        private String GpsDateTime;
        private int Seconds;
        private String Address;
        /**
         * Lat and Lon have getters but no setters, so unlike time, seconds and address they cannot
         * be changed once the object exists.
         */
        private double Lat;
        private double Lon;
        /**
         * 第几次报警，由列表位置算出
         */
        private int Count;

        public String getGpsDateTime() {
            return GpsDateTime;
        }

        public void setGpsDateTime(String GpsDateTime) {
            this.GpsDateTime = GpsDateTime;
        }

        public int getSeconds() {
            return Seconds;
        }

        public void setSeconds(int Seconds) {
            this.Seconds = Seconds;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getLat() {
            return Lat;
        }

        public double getLon() {
            return Lon;
        }

        public int getCount() {
            return Count;
        }

        /**
         * Count is 0 until this runs, so code that displays it must assign it first.
         */
        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
