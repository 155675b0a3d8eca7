/*
 * Models a paged server reply that lists vehicles with their installation details and photos. A
 * result code and message wrap one page block. That block carries the page counters and a list of
 * vehicle records, and each record carries its own list of image entries. Every member is a plain
 * field with a getter and setter that stores or returns the value unchanged, so lists handed out
 * are the same objects held inside.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class VehicleInstallImgsResEntity {
    /**
     * Result code of the call. This class gives no value a meaning, and it stays 0 until set.
     */
    private int Code;
    private String Message;
    /**
     * The page block. It is null until set, so callers must check it before reading page data.
     */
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

    /**
     * The page block of the reply. The four counters are stored as given: nothing here checks that
     * PageCount agrees with TotalCount and PageSize, or that PageNumber lies within PageCount.
     */
    public static class DataBean {

        private int PageCount;
        private int TotalCount;
        private int PageNumber;
        private int PageSize;
        /**
         * Vehicle records on this page. The list may be null when unset, and the getter returns
         * this same list, so edits made through it change this object.
         */
        private List<DataItemsBean> DataItems;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getPageNumber() {
            return PageNumber;
        }

        public void setPageNumber(int PageNumber) {
            this.PageNumber = PageNumber;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<DataItemsBean> getDataItems() {
            return DataItems;
        }

        public void setDataItems(List<DataItemsBean> DataItems) {
            this.DataItems = DataItems;
        }

        /**
         * One vehicle record: its status, phone number, vehicle number, distance and install time,
         * plus its list of photos.
         */
        public static class DataItemsBean {

            private int VehStatus;
            /**
             * VehStatusInfo, EnterpriseName and Address are typed Object, so whatever value is put
             * in is kept with no type. Callers must check or cast it before use.
             */
            private Object VehStatusInfo;
            private String PhoneNum;
            private String VehicleNo;
            private Object EnterpriseName;
            private Object Address;
            /**
             * Distance is a whole int, so fractional values cannot be held.
             */
            private int Distance;
            /**
             * InstallTime stays a raw string; no date parsing or format check happens here.
             */
            private String InstallTime;
            private List<VehicleImgsBean> VehicleImgs;

            public int getVehStatus() {
                return VehStatus;
            }

            public void setVehStatus(int VehStatus) {
                this.VehStatus = VehStatus;
            }

            public Object getVehStatusInfo() {
                return VehStatusInfo;
            }

            public void setVehStatusInfo(Object VehStatusInfo) {
                this.VehStatusInfo = VehStatusInfo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String PhoneNum) {
                this.PhoneNum = PhoneNum;
            }

            public String getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(String VehicleNo) {
                this.VehicleNo = VehicleNo;
            }

            public Object getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(Object EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public int getDistance() {
                return Distance;
            }

            public void setDistance(int Distance) {
                this.Distance = Distance;
            }

            public String getInstallTime() {
                return InstallTime;
            }

            public void setInstallTime(String InstallTime) {
                this.InstallTime = InstallTime;
            }

            public List<VehicleImgsBean> getVehicleImgs() {
                return VehicleImgs;
            }

            public void setVehicleImgs(List<VehicleImgsBean> VehicleImgs) {
                this.VehicleImgs = VehicleImgs;
            }

            /**
             * One photo entry, pairing a TestId and OptionName with the image's URL string.
             */
            public static class VehicleImgsBean {

                private int TestId;
                private String OptionName;
                private String ImgUrl;

                public int getTestId() {
                    return TestId;
                }

                public void setTestId(int TestId) {
                    this.TestId = TestId;
                }

                public String getOptionName() {
                    return OptionName;
                }

                public void setOptionName(String OptionName) {
                    this.OptionName = OptionName;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }
            }
        }
    }
}
