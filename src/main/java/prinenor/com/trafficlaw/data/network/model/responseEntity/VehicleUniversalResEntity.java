/*
 * Holds one vehicle warning row: DataBean gives the vehicle number, the company name and Mins as
 * an int.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 车辆预警情况
 */
public class VehicleUniversalResEntity {

    public static class DataBean {

        private String VehicleNo;
        private String CmpName;
        private int Mins;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getCmpName() {
            return CmpName;
        }

        public int getMins() {
            return Mins;
        }
    }
}
