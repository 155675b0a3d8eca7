/*
 * Maps one vehicle search result onto the numbered slots of CaseInfoUniversal, the same interface
 * that the company search result implements.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 事件上报 - 车辆搜索 - 返回值
 */
public class AllVehiclesResEntity {

    /**
     * 一辆车；CaseInfoUniversal 中 One、Eight 为车牌号，Three 为所属企业，Seven 为 Id
     */
    public static class DataBean implements CaseInfoUniversal {

        private int Id;
        private String VehicleNo;
        private String EnterpriseName;

        @Override
        public String getOne() {
            return VehicleNo;
        }

        /**
         * No numeric value of a vehicle fits this slot, so it returns 0 whatever the data holds.
         */
        @Override
        public int getTwo() {
            return 0;
        }

        @Override
        public String getThree() {
            return EnterpriseName;
        }

        /**
         * Four, Five, Six and Night carry nothing for a vehicle and return null, so code that
         * reads these slots must handle null.
         */
        @Override
        public String getFour() {
            return null;
        }

        @Override
        public String getFive() {
            return null;
        }

        @Override
        public String getSix() {
            return null;
        }

        @Override
        public int getSeven() {
            return Id;
        }

        @Override
        public String getEight() {
            return VehicleNo;
        }

        @Override
        public String getNight() {
            return null;
        }
    }
}
