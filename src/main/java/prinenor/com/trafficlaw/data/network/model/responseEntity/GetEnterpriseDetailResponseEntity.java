/*
 * Holds an enterprise-detail reply: a status code and message plus one DataBean with the
 * enterprise's contact fields and several vehicle lists. Every type here is a mutable holder whose
 * accessors read or replace a field with no checks or copies, so unset ints read 0 and unset
 * references read null. Only EnterpriseVehBean can be flattened and rebuilt through Android's
 * Parcelable contract, writing and reading its two fields in the same fixed order.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetEnterpriseDetailResponseEntity {

    /**
     * A single nested payload rather than a list; it stays null until setData is called, so
     * callers should check getData() before dereferencing it.
     */
    private DataBean Data;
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
     * Total is stored independently of the lists: replacing EnterpriseVeh does not change it, so a
     * list of 3 entries can sit beside a Total of 0.
     */
    public static class DataBean {
        private int Total;
        private int EnterpriseId;
        private String EnterpriseName;
        private String LegalName;
        private String ContactPhone;
        private String Address;
        private String Parking;
        /**
         * Only this list has a declared element type; the three List<?> fields below yield plain
         * Object elements, so a caller must check each element's runtime type before casting.
         */
        private List<EnterpriseVehBean> EnterpriseVeh;
        private List<?> EnterpriseUnsealedVeh;
        private List<?> EnterpriseSpeedVeh;
        private List<?> EnterpriseOverLoadVeh;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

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

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean.
         */
        public List<EnterpriseVehBean> getEnterpriseVeh() {
            return EnterpriseVeh;
        }

        public void setEnterpriseVeh(List<EnterpriseVehBean> EnterpriseVeh) {
            this.EnterpriseVeh = EnterpriseVeh;
        }

        public List<?> getEnterpriseUnsealedVeh() {
            return EnterpriseUnsealedVeh;
        }

        public void setEnterpriseUnsealedVeh(List<?> EnterpriseUnsealedVeh) {
            this.EnterpriseUnsealedVeh = EnterpriseUnsealedVeh;
        }

        public List<?> getEnterpriseSpeedVeh() {
            return EnterpriseSpeedVeh;
        }

        public void setEnterpriseSpeedVeh(List<?> EnterpriseSpeedVeh) {
            this.EnterpriseSpeedVeh = EnterpriseSpeedVeh;
        }

        public List<?> getEnterpriseOverLoadVeh() {
            return EnterpriseOverLoadVeh;
        }

        public void setEnterpriseOverLoadVeh(List<?> EnterpriseOverLoadVeh) {
            this.EnterpriseOverLoadVeh = EnterpriseOverLoadVeh;
        }

        /**
         * A two-field vehicle record that Android can write into a Parcel and rebuild from one.
         */
        public static class EnterpriseVehBean implements Parcelable{

            private String VehicleNo;
            private int Score;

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


            @Override
            public int describeContents() {
                // Returning 0 declares that no file descriptors are among the written contents,
                // which holds because only a String and an int are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The field order is the parcel layout: VehicleNo first, then Score. The Parcel
                // constructor reads in exactly this order, and swapping either side would hand
                // back wrong values, so a record written with Score 90 would no longer come back
                // with 90.
                dest.writeString(this.VehicleNo);
                dest.writeInt(this.Score);
            }

            /**
             * The no-argument constructor leaves VehicleNo null and Score 0 until the setters run.
             */
            public EnterpriseVehBean() {
            }

            /**
             * Reads back what writeToParcel wrote, in the same order; a Parcel laid out any other
             * way yields wrong fields.
             */
            protected EnterpriseVehBean(Parcel in) {
                this.VehicleNo = in.readString();
                this.Score = in.readInt();
            }

            /**
             * Android's Parcel looks up a static field named CREATOR to rebuild instances.
             * createFromParcel delegates to the Parcel constructor, and newArray allocates an
             * array of nulls of the requested size.
             */
            public static final Creator<EnterpriseVehBean> CREATOR = new Creator<EnterpriseVehBean>() {
                @Override
                public EnterpriseVehBean createFromParcel(Parcel source) {
                    return new EnterpriseVehBean(source);
                }

                @Override
                public EnterpriseVehBean[] newArray(int size) {
                    return new EnterpriseVehBean[size];
                }
            };
        }
    }
}
