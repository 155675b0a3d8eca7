/*
 * Holds a status code, a message and one DataBean payload for an online-rate reply; the payload
 * carries an hour string, a vehicle number string, an average rate and a list of VehicleOnLineBean
 * entries, each with a name, rate and id. Every member is a plain getter or setter with no
 * validation, so unset fields read 0, 0.0 or null.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class ReginOnlineResponseEntity {

    /**
     * Unlike ProcessingCaseDetailResponseEntity there is no success flag; only Code and Message
     * carry status.
     */
    private int Code;
    private String Message;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {

        private String Hour;
        private String VehicleNo;
        /**
         * Stored as given; nothing here recomputes it from VehicleOnLine, so the average and the
         * per-vehicle rates can disagree.
         */
        private double AvgOnLineRate;
        private List<VehicleOnLineBean> VehicleOnLine;

        public String getHour() {
            return Hour;
        }

        public void setHour(String hour) {
            Hour = hour;
        }

        public String getVehicleNo() {
            return VehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            VehicleNo = vehicleNo;
        }

        public double getAvgOnLineRate() {
            return AvgOnLineRate;
        }

        public void setAvgOnLineRate(double AvgOnLineRate) {
            this.AvgOnLineRate = AvgOnLineRate;
        }

        /**
         * Returns the stored list itself, or null if setVehicleOnLine was never called.
         */
        public List<VehicleOnLineBean> getVehicleOnLine() {
            return VehicleOnLine;
        }

        public void setVehicleOnLine(List<VehicleOnLineBean> VehicleOnLine) {
            this.VehicleOnLine = VehicleOnLine;
        }

        public static class VehicleOnLineBean {

            private String Name;
            /**
             * A raw double with no range check; this code does not fix whether it is a fraction or
             * a percentage.
             */
            private double OnLineRate;
            private int Id;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getOnLineRate() {
                return OnLineRate;
            }

            public void setOnLineRate(double OnLineRate) {
                this.OnLineRate = OnLineRate;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }
        }
    }
}
