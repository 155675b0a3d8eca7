/*
 * Holds the reply to a request for one enterprise's details: an integer Code, a Message string and
 * one DataBean payload. The DataBean carries the enterprise's own text and number fields plus four
 * separate lists of vehicle entries, each entry with the same five fields. Every class is a plain
 * mutable holder: a setter stores its argument as given and a getter returns it, with no checks,
 * copies or derived values. An unset field therefore reads as 0 for numbers and null for strings,
 * lists and the payload, so code that reads Data or any list must handle null.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class EnterpriseDetailResponseEntity {

    /**
     * A single payload object rather than a list; it stays null until setData is called, so
     * getData can return null.
     */
    private DataBean Data;
    /**
     * A plain int with no range check; it reads 0 if never set, so a 0 alone cannot tell an unset
     * reply from one that carried 0.
     */
    private int Code;
    private String Message;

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

    /**
     * The enterprise record nested in the reply; it only stores values and computes nothing from
     * them.
     */
    public static class DataBean {

        private int EnterpriseId;
        private String EnterpriseName;
        private String LegalName;
        private String ContactPhone;
        private String Address;
        private String Parking;
        /**
         * Stored on its own: nothing here ties Total to the size of EnterpriseVeh or any other
         * list, so the two can disagree if they are set that way.
         */
        private int Total;
        /**
         * The four vehicle lists are kept apart; no code here merges or deduplicates them, so the
         * same vehicle number can appear in more than one list.
         */
        private List<EnterpriseVehBean> EnterpriseVeh;
        private List<EnterpriseUnsealedVehBean> EnterpriseUnsealedVeh;
        private List<EnterpriseSpeedVehBean> EnterpriseSpeedVeh;
        private List<EnterpriseOverLoadVehBean> EnterpriseOverLoadVeh;

        public int getEnterpriseId() {
            return EnterpriseId;
        }

        public void setEnterpriseId(int EnterpriseId) {
            this.EnterpriseId = EnterpriseId;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getLegalName() {
            return LegalName;
        }

        public void setLegalName(String LegalName) {
            this.LegalName = LegalName;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getParking() {
            return Parking;
        }

        public void setParking(String Parking) {
            this.Parking = Parking;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing entries
         * through it changes what every other holder of this DataBean sees.
         */
        public List<EnterpriseVehBean> getEnterpriseVeh() {
            return EnterpriseVeh;
        }

        public void setEnterpriseVeh(List<EnterpriseVehBean> EnterpriseVeh) {
            this.EnterpriseVeh = EnterpriseVeh;
        }

        public List<EnterpriseUnsealedVehBean> getEnterpriseUnsealedVeh() {
            return EnterpriseUnsealedVeh;
        }

        public void setEnterpriseUnsealedVeh(List<EnterpriseUnsealedVehBean> EnterpriseUnsealedVeh) {
            this.EnterpriseUnsealedVeh = EnterpriseUnsealedVeh;
        }

        public List<EnterpriseSpeedVehBean> getEnterpriseSpeedVeh() {
            return EnterpriseSpeedVeh;
        }

        public void setEnterpriseSpeedVeh(List<EnterpriseSpeedVehBean> EnterpriseSpeedVeh) {
            this.EnterpriseSpeedVeh = EnterpriseSpeedVeh;
        }

        public List<EnterpriseOverLoadVehBean> getEnterpriseOverLoadVeh() {
            return EnterpriseOverLoadVeh;
        }

        public void setEnterpriseOverLoadVeh(List<EnterpriseOverLoadVehBean> EnterpriseOverLoadVeh) {
            this.EnterpriseOverLoadVeh = EnterpriseOverLoadVeh;
        }

        /**
         * Vehicle entry for the EnterpriseVeh list; unlike the other three vehicle entry classes,
         * it holds Score as an int, so it cannot keep a fractional score.
         */
        public static class EnterpriseVehBean {

            private String VehicleNo;
            /**
             * An int here while the sibling classes use double, so code that moves entries between
             * the lists must convert the score.
             */
            private int Score;
            private String DeviceNo;
            /**
             * AlarmType and VehStatus are raw integer codes with no mapping in this class; their
             * meanings are left to the code that reads them.
             */
            private int AlarmType;
            private int VehStatus;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(String VehicleNo) {
                this.VehicleNo = VehicleNo;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(String DeviceNo) {
                this.DeviceNo = DeviceNo;
            }

            public int getAlarmType() {
                return AlarmType;
            }

            public void setAlarmType(int AlarmType) {
                this.AlarmType = AlarmType;
            }

            public int getVehStatus() {
                return VehStatus;
            }

            public void setVehStatus(int VehStatus) {
                this.VehStatus = VehStatus;
            }
        }

        /**
         * Has the same five fields as EnterpriseVehBean but with a double Score; it is a separate
         * class so that each list has its own element type.
         */
        public static class EnterpriseUnsealedVehBean {

            private String VehicleNo;
            private double Score;
            private String DeviceNo;
            private int AlarmType;
            private int VehStatus;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(String VehicleNo) {
                this.VehicleNo = VehicleNo;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(String DeviceNo) {
                this.DeviceNo = DeviceNo;
            }

            public int getAlarmType() {
                return AlarmType;
            }

            public void setAlarmType(int AlarmType) {
                this.AlarmType = AlarmType;
            }

            public int getVehStatus() {
                return VehStatus;
            }

            public void setVehStatus(int VehStatus) {
                this.VehStatus = VehStatus;
            }
        }

        /**
         * Has the same shape as EnterpriseUnsealedVehBean, but the two classes are not related by
         * inheritance, so a change to one does not reach the other.
         */
        public static class EnterpriseSpeedVehBean {

            private String VehicleNo;
            private double Score;
            private String DeviceNo;
            private int AlarmType;
            private int VehStatus;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(String VehicleNo) {
                this.VehicleNo = VehicleNo;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(String DeviceNo) {
                this.DeviceNo = DeviceNo;
            }

            public int getAlarmType() {
                return AlarmType;
            }

            public void setAlarmType(int AlarmType) {
                this.AlarmType = AlarmType;
            }

            public int getVehStatus() {
                return VehStatus;
            }

            public void setVehStatus(int VehStatus) {
                this.VehStatus = VehStatus;
            }
        }

        /**
         * The third vehicle entry class with a double score, matching the two above field for
         * field; a field added to one vehicle entry class has to be added to each of the others
         * separately.
         */
        public static class EnterpriseOverLoadVehBean {

            private String VehicleNo;
            private double Score;
            private String DeviceNo;
            private int AlarmType;
            private int VehStatus;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(String VehicleNo) {
                this.VehicleNo = VehicleNo;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(String DeviceNo) {
                this.DeviceNo = DeviceNo;
            }

            public int getAlarmType() {
                return AlarmType;
            }

            public void setAlarmType(int AlarmType) {
                this.AlarmType = AlarmType;
            }

            public int getVehStatus() {
                return VehStatus;
            }

            public void setVehStatus(int VehStatus) {
                this.VehStatus = VehStatus;
            }
        }
    }
}
