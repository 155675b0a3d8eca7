/*
 * Describes one recorded trip by its start and end times, its start and end addresses, and its
 * mileage.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.io.Serializable;

/**
 * 历史轨迹列表（趟次）
 */
public class GetHistoryVehicleResponseEntity {

    /**
     * 一趟行程；可序列化，以便放进 Intent 交给轨迹详情页
     */
    public static class DataBean implements Serializable {

        /**
         * The times are kept as strings, and nothing in this class parses them.
         */
        private String StartDateTime;
        private String EndDateTime;
        private String StartAddress;
        private String EndAddress;
        /**
         * Mileage is an int, so this field cannot hold any fractional part of a distance.
         */
        private int Mileage;

        public String getStartDateTime() {
            return StartDateTime;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public int getMileage() {
            return Mileage;
        }
    }
}
