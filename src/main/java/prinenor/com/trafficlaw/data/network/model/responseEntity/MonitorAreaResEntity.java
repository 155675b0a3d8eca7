/*
 * Holds per-vehicle trip counts for a fence: DataBean carries a Total and a Details list, each
 * DetailsBean naming a vehicle number, company name and its Count.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 围栏内车辆趟次
 */
public class MonitorAreaResEntity {

    public static class DataBean {

        /**
         * Taken as sent and not computed from Details, so nothing here makes it equal the sum of
         * the Count values.
         */
        private int Total;
        private List<DetailsBean> Details;

        public int getTotal() {
            return Total;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public static class DetailsBean {

            private String VehicleNo;
            private String CmpName;
            private int Count;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getCmpName() {
                return CmpName;
            }

            public int getCount() {
                return Count;
            }
        }
    }
}
