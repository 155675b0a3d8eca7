/*
 * Holds what the home map shows for one vehicle: plate, company, phone and address, all strings
 * with getters only.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 地图首页单车信息
 */
public class CheckSingleCarHomeResponseEntity {

    public static class DataBean {

        private String VehicleNo;
        /**
         * The name is spelled EnterPriseName, with a capital P, unlike EnterpriseName in the other
         * vehicle entities.
         */
        private String EnterPriseName;
        private String PhoneNum;
        private String Address;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getEnterPriseName() {
            return EnterPriseName;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public String getAddress() {
            return Address;
        }
    }
}
