/*
 * Describes a page of vehicles as a total count plus a list of vehicle records, each with plate,
 * company, status code and status text, phone, address and distance.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 车辆列表
 */
public class CarListEntity {

    public static class DataBean {

        /**
         * TotalCount arrives as its own field and is not derived from the VehicleInfoModel list.
         */
        private int TotalCount;
        private List<VehicleInfoModelBean> VehicleInfoModel;

        public int getTotalCount() {
            return TotalCount;
        }

        public List<VehicleInfoModelBean> getVehicleInfoModel() {
            return VehicleInfoModel;
        }

        public static class VehicleInfoModelBean {

            private String VehicleNo;
            private String EnterpriseName;
            /**
             * Status arrives twice, as the number VehStatus and as the string VehStatusInfo, and
             * this class computes neither from the other.
             */
            private int VehStatus;
            private String VehStatusInfo;
            private String PhoneNum;
            private String Address;
            /**
             * Distance is an int here, while the site and disposal-point lists hold it as a
             * double.
             */
            private int Distance;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public int getVehStatus() {
                return VehStatus;
            }

            public String getVehStatusInfo() {
                return VehStatusInfo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getAddress() {
                return Address;
            }

            public int getDistance() {
                return Distance;
            }
        }
    }
}
