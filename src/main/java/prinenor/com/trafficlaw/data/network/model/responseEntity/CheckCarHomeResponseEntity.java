/*
 * Carries a summary of four vehicle counts plus a list of per-vehicle position rows, in a form
 * that can be written to an Android Parcel. The outer entity writes its DataBean, Code and
 * Message; DataBean writes its int totals and then its VehicleListBean rows; each row writes its
 * own fields. Each level rebuilds itself through its static CREATOR, which calls the protected
 * Parcel constructor. Every constructor must read the same types in the same order that the
 * matching writeToParcel wrote, or every later field is misread. The public no-argument
 * constructors leave all fields at Java defaults for code that fills them through setters.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CheckCarHomeResponseEntity implements Parcelable {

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
     * Returning 0 declares that no file descriptors are among the contents written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the object and writes a null marker for a
        // null Data, so the matching readParcelable returns null rather than failing.
        dest.writeParcelable(this.Data, flags);
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
    }

    public CheckCarHomeResponseEntity() {
    }

    protected CheckCarHomeResponseEntity(Parcel in) {
        // DataBean's class loader lets readParcelable resolve the stored class name. The reads
        // follow the write order exactly: Data, then Code, then Message.
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
        this.Code = in.readInt();
        this.Message = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
     * public, static and final. newArray only allocates an empty typed array for bulk reads.
     */
    public static final Parcelable.Creator<CheckCarHomeResponseEntity> CREATOR = new Parcelable.Creator<CheckCarHomeResponseEntity>() {
        @Override
        public CheckCarHomeResponseEntity createFromParcel(Parcel source) {
            return new CheckCarHomeResponseEntity(source);
        }

        @Override
        public CheckCarHomeResponseEntity[] newArray(int size) {
            return new CheckCarHomeResponseEntity[size];
        }
    };

    public static class DataBean implements Parcelable {

        private int TotalVehicle;
        private int TotalUnsealedVehs;
        private int TotalSpeedVehs;
        private int TotalOverLoadVehs;
        private List<VehicleListBean> VehicleList;

        public int getTotalVehicle() {
            return TotalVehicle;
        }

        public void setTotalVehicle(int TotalVehicle) {
            this.TotalVehicle = TotalVehicle;
        }

        public int getTotalUnsealedVehs() {
            return TotalUnsealedVehs;
        }

        public void setTotalUnsealedVehs(int TotalUnsealedVehs) {
            this.TotalUnsealedVehs = TotalUnsealedVehs;
        }

        public int getTotalSpeedVehs() {
            return TotalSpeedVehs;
        }

        public void setTotalSpeedVehs(int TotalSpeedVehs) {
            this.TotalSpeedVehs = TotalSpeedVehs;
        }

        public int getTotalOverLoadVehs() {
            return TotalOverLoadVehs;
        }

        public void setTotalOverLoadVehs(int TotalOverLoadVehs) {
            this.TotalOverLoadVehs = TotalOverLoadVehs;
        }

        public List<VehicleListBean> getVehicleList() {
            return VehicleList;
        }

        public void setVehicleList(List<VehicleListBean> VehicleList) {
            this.VehicleList = VehicleList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.TotalVehicle);
            dest.writeInt(this.TotalUnsealedVehs);
            dest.writeInt(this.TotalSpeedVehs);
            dest.writeInt(this.TotalOverLoadVehs);
            // writeList writes the size and then each element through writeValue; for a
            // VehicleListBean row, that stores the class name and calls the row's writeToParcel.
            dest.writeList(this.VehicleList);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.TotalVehicle = in.readInt();
            this.TotalUnsealedVehs = in.readInt();
            this.TotalSpeedVehs = in.readInt();
            this.TotalOverLoadVehs = in.readInt();
            // readList appends into the list it is given rather than creating one, so a fresh
            // ArrayList must be assigned first. After unparcelling, VehicleList is therefore never
            // null.
            this.VehicleList = new ArrayList<VehicleListBean>();
            // VehicleListBean's class loader lets readList resolve the class name that writeList
            // stored for each row.
            in.readList(this.VehicleList, VehicleListBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One vehicle row. Fields are written as a String, two doubles, two ints, then three
         * values, and the constructor below must read them in exactly that order.
         */
        public static class VehicleListBean implements Parcelable {

            private String PhoneNum;
            private double Lat;
            private double Lon;
            private int Direction;
            private int AlarmType;
            private Object SiteName;
            private Object EnterPriseName;
            private Object Address;

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String PhoneNum) {
                this.PhoneNum = PhoneNum;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public double getLon() {
                return Lon;
            }

            public void setLon(double Lon) {
                this.Lon = Lon;
            }

            public int getDirection() {
                return Direction;
            }

            public void setDirection(int Direction) {
                this.Direction = Direction;
            }

            public int getAlarmType() {
                return AlarmType;
            }

            public void setAlarmType(int AlarmType) {
                this.AlarmType = AlarmType;
            }

            public Object getSiteName() {
                return SiteName;
            }

            public void setSiteName(Object SiteName) {
                this.SiteName = SiteName;
            }

            public Object getEnterPriseName() {
                return EnterPriseName;
            }

            public void setEnterPriseName(Object EnterPriseName) {
                this.EnterPriseName = EnterPriseName;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.PhoneNum);
                dest.writeDouble(this.Lat);
                dest.writeDouble(this.Lon);
                dest.writeInt(this.Direction);
                dest.writeInt(this.AlarmType);
                // The three Object fields may hold null or any value Parcel.writeValue supports,
                // such as a String, a Map or a Parcelable.
                dest.writeValue(this.SiteName);
                dest.writeValue(this.EnterPriseName);
                dest.writeValue(this.Address);
            }

            public VehicleListBean() {
            }

            protected VehicleListBean(Parcel in) {
                this.PhoneNum = in.readString();
                this.Lat = in.readDouble();
                this.Lon = in.readDouble();
                this.Direction = in.readInt();
                this.AlarmType = in.readInt();
                // readValue reads back the type tag that writeValue stored, so each Object field
                // returns as the same kind of value it was written as. The class loader is needed
                // when that value is a Parcelable.
                this.SiteName = in.readValue(VehicleListBean.class.getClassLoader());
                this.EnterPriseName = in.readValue(VehicleListBean.class.getClassLoader());
                this.Address = in.readValue(VehicleListBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<VehicleListBean> CREATOR = new Parcelable.Creator<VehicleListBean>() {
                @Override
                public VehicleListBean createFromParcel(Parcel source) {
                    return new VehicleListBean(source);
                }

                @Override
                public VehicleListBean[] newArray(int size) {
                    return new VehicleListBean[size];
                }
            };
        }
    }
}
