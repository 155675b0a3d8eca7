/*
 * Holds a response made of a status code, a message and a data block of several integer totals
 * plus a list of vehicles. It lets the whole tree pass between Android components as a Parcel.
 * Writing goes top down: the outer object writes its DataBean with writeParcelable, DataBean
 * writes its counts and then the vehicle list with writeTypedList, and each VehicleListBean writes
 * its own fields. Reading rebuilds the same tree through the three CREATOR objects, so each
 * writeToParcel and its matching Parcel constructor must keep the same field order.
 * VehicleListBean also turns its two stored coordinates into an AMap LatLng.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Top-level wrapper whose three fields start as Java defaults (null, 0, null) until they are set
 * or read from a Parcel, so getData can return null and callers must check it before reading
 * totals.
 */
public class RegionalVehicleEntity implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name of Data before its contents, and a null Data is
        // written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.Data, flags);
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
    }

    public RegionalVehicleEntity() {
    }

    protected RegionalVehicleEntity(Parcel in) {
        // The DataBean class loader is passed so the recorded class name can be resolved when the
        // parcel is read in another component.
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
        this.Code = in.readInt();
        this.Message = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild the object,
     * so renaming it or making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<RegionalVehicleEntity> CREATOR = new Parcelable.Creator<RegionalVehicleEntity>() {
        @Override
        public RegionalVehicleEntity createFromParcel(Parcel source) {
            return new RegionalVehicleEntity(source);
        }

        @Override
        public RegionalVehicleEntity[] newArray(int size) {
            // Only allocates an array of the given size filled with nulls; the framework fills the
            // slots itself.
            return new RegionalVehicleEntity[size];
        }
    };

    /**
     * Holds six integer totals and the vehicle list; the totals are stored exactly as received,
     * and nothing here derives Total from the other counts or from the list size.
     */
    public static class DataBean implements Parcelable {

        private int TravelTotal;
        private int ParkingTotal;
        private int FlameoutTotal;
        private int ComlossTotal;
        private int SeekfailedTotal;
        private int Total;
        private List<VehicleListBean> VehicleList;

        public int getTravelTotal() {
            return TravelTotal;
        }

        public void setTravelTotal(int TravelTotal) {
            this.TravelTotal = TravelTotal;
        }

        public int getParkingTotal() {
            return ParkingTotal;
        }

        public void setParkingTotal(int ParkingTotal) {
            this.ParkingTotal = ParkingTotal;
        }

        public int getFlameoutTotal() {
            return FlameoutTotal;
        }

        public void setFlameoutTotal(int FlameoutTotal) {
            this.FlameoutTotal = FlameoutTotal;
        }

        public int getComlossTotal() {
            return ComlossTotal;
        }

        public void setComlossTotal(int ComlossTotal) {
            this.ComlossTotal = ComlossTotal;
        }

        public int getSeekfailedTotal() {
            return SeekfailedTotal;
        }

        public void setSeekfailedTotal(int SeekfailedTotal) {
            this.SeekfailedTotal = SeekfailedTotal;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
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
            // The six ints go first in declaration order, then the list, matching the read order
            // in the DataBean Parcel constructor.
            dest.writeInt(this.TravelTotal);
            dest.writeInt(this.ParkingTotal);
            dest.writeInt(this.FlameoutTotal);
            dest.writeInt(this.ComlossTotal);
            dest.writeInt(this.SeekfailedTotal);
            dest.writeInt(this.Total);
            // writeTypedList writes the element count followed by each element through its own
            // writeToParcel, without class names; a null list is written as a count of -1.
            dest.writeTypedList(this.VehicleList);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.TravelTotal = in.readInt();
            this.ParkingTotal = in.readInt();
            this.FlameoutTotal = in.readInt();
            this.ComlossTotal = in.readInt();
            this.SeekfailedTotal = in.readInt();
            this.Total = in.readInt();
            // createTypedArrayList returns null when it reads the -1 count, so a null list comes
            // back as null and an empty list comes back as an empty ArrayList; it needs the
            // element CREATOR because no class names were written.
            this.VehicleList = in.createTypedArrayList(VehicleListBean.CREATOR);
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
         * One vehicle entry: strings, two double coordinates, ints and two boolean flags, with Lon
         * stored before Lat in both the field list and the parcel.
         */
        public static class VehicleListBean implements Parcelable {

            private String VehicleNo;
            private String DeviceNo;
            private double Lon;
            private double Lat;
            private String GpsDateTime;
            private String Address;
            private String VehicleStatus;
            private int VehicleStatusId;
            private int Direction;
            private String Name;
            private boolean IsGpsIco;
            private boolean IsComIco;
            private int CameraNum;
            private String TerminalID;

            public String getTerminalID() {
                return TerminalID;
            }

            /**
             * The parameter differs only in case from the field, so the plain assignment already
             * targets the field without this.
             */
            public void setTerminalID(String terminalID) {
                TerminalID = terminalID;
            }

            public String getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(String VehicleNo) {
                this.VehicleNo = VehicleNo;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(String DeviceNo) {
                this.DeviceNo = DeviceNo;
            }

            public double getLon() {
                return Lon;
            }

            public void setLon(double Lon) {
                this.Lon = Lon;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public String getGpsDateTime() {
                return GpsDateTime;
            }

            public void setGpsDateTime(String GpsDateTime) {
                this.GpsDateTime = GpsDateTime;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getVehicleStatus() {
                return VehicleStatus;
            }

            public void setVehicleStatus(String VehicleStatus) {
                this.VehicleStatus = VehicleStatus;
            }

            public int getVehicleStatusId() {
                return VehicleStatusId;
            }

            public void setVehicleStatusId(int VehicleStatusId) {
                this.VehicleStatusId = VehicleStatusId;
            }

            public int getDirection() {
                return Direction;
            }

            public void setDirection(int Direction) {
                this.Direction = Direction;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsGpsIco() {
                return IsGpsIco;
            }

            public void setIsGpsIco(boolean IsGpsIco) {
                this.IsGpsIco = IsGpsIco;
            }

            public boolean isIsComIco() {
                return IsComIco;
            }

            public void setIsComIco(boolean IsComIco) {
                this.IsComIco = IsComIco;
            }

            public int getCameraNum() {
                return CameraNum;
            }

            public void setCameraNum(int CameraNum) {
                this.CameraNum = CameraNum;
            }

            /**
             * Builds a new LatLng on every call with latitude first, the reverse of the parcel
             * order: Lat 30.5 and Lon 114.3 give LatLng(30.5, 114.3), while swapping the two
             * getters would place the point elsewhere.
             */
            public LatLng getLatLng() {
                return new LatLng(getLat(), getLon());
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.VehicleNo);
                dest.writeString(this.DeviceNo);
                dest.writeDouble(this.Lon);
                dest.writeDouble(this.Lat);
                dest.writeString(this.GpsDateTime);
                dest.writeString(this.Address);
                dest.writeString(this.VehicleStatus);
                dest.writeInt(this.VehicleStatusId);
                dest.writeInt(this.Direction);
                dest.writeString(this.Name);
                // Each flag takes one byte, 1 for true and 0 for false.
                dest.writeByte(this.IsGpsIco ? (byte) 1 : (byte) 0);
                dest.writeByte(this.IsComIco ? (byte) 1 : (byte) 0);
                dest.writeInt(this.CameraNum);
                dest.writeString(this.TerminalID);
            }

            public VehicleListBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel wrote them; a mismatch would assign
             * values to the wrong fields or fail during the read.
             */
            protected VehicleListBean(Parcel in) {
                this.VehicleNo = in.readString();
                this.DeviceNo = in.readString();
                this.Lon = in.readDouble();
                this.Lat = in.readDouble();
                this.GpsDateTime = in.readString();
                this.Address = in.readString();
                this.VehicleStatus = in.readString();
                this.VehicleStatusId = in.readInt();
                this.Direction = in.readInt();
                this.Name = in.readString();
                // Any nonzero byte is read as true, so only the 0 written for false gives false.
                this.IsGpsIco = in.readByte() != 0;
                this.IsComIco = in.readByte() != 0;
                this.CameraNum = in.readInt();
                this.TerminalID = in.readString();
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
