/*
 * Holds vehicle installation statistics: DataBean carries a DayData list of per-day counts keyed
 * by a DayTime string and a ChildData list of named entries, each with an Id and a VehCount.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 车辆安装情况
 */
public class VehicleInstallResEntity {

    public static class DataBean {

        /**
         * Both lists stay null unless the reply fills them, so callers check before iterating.
         */
        private List<DayDataBean> DayData;
        private List<ChildDataBean> ChildData;

        public List<DayDataBean> getDayData() {
            return DayData;
        }

        public List<ChildDataBean> getChildData() {
            return ChildData;
        }

        public static class DayDataBean {

            private String DayTime;
            private int OneDayVhesCount;

            public String getDayTime() {
                return DayTime;
            }

            /**
             * The count for the single day named by DayTime in the same entry.
             */
            public int getOneDayVhesCount() {
                return OneDayVhesCount;
            }
        }

        public static class ChildDataBean {

            private int Id;
            private String Name;
            private int VehCount;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public int getVehCount() {
                return VehCount;
            }
        }
    }
}
