/*
 * Wraps a single-record lookup response: a success flag, a numeric Code and a Message around one
 * DataBean. The DataBean describes a site record with ids, capacity, area, address, state,
 * working-hour strings, department and cloud name. The class only stores and returns values. The
 * flag's getter is named isIsSuccess because the field itself already starts with Is.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 功能 查案的实体类
 */

public class CaseInformationResEntity {

    /**
     * Kept separately from Code, and nothing here ties the two together, so a caller may read true
     * alongside any code value.
     */
    private boolean IsSuccess;
    /**
     * Null until set; callers must check it before reading any record field.
     */
    private DataBean Data;
    private int Code;
    private String Message;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public static class DataBean {

        /**
         * The numeric fields default to 0 when never set, which cannot be told apart from a real
         * zero.
         */
        private int Id;
        private int CloudMapId;
        private int Capacity;
        /**
         * Typed as Object, as UnloadPhone is below, so whatever value is bound arrives untyped;
         * callers must check its runtime type before casting, and it stays null when absent.
         */
        private Object UnloadPerson;
        private Object UnloadPhone;
        private int AreaCovered;
        private String Addr;
        private int State;
        /**
         * Start and end times are plain strings with no parsing, so ordering or comparing them
         * needs conversion by the caller.
         */
        private String WorkStartTime;
        private String WorkEndTime;
        private int DeptId;
        private String CloudName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCloudMapId() {
            return CloudMapId;
        }

        public void setCloudMapId(int CloudMapId) {
            this.CloudMapId = CloudMapId;
        }

        public int getCapacity() {
            return Capacity;
        }

        public void setCapacity(int Capacity) {
            this.Capacity = Capacity;
        }

        public Object getUnloadPerson() {
            return UnloadPerson;
        }

        public void setUnloadPerson(Object UnloadPerson) {
            this.UnloadPerson = UnloadPerson;
        }

        public Object getUnloadPhone() {
            return UnloadPhone;
        }

        public void setUnloadPhone(Object UnloadPhone) {
            this.UnloadPhone = UnloadPhone;
        }

        public int getAreaCovered() {
            return AreaCovered;
        }

        public void setAreaCovered(int AreaCovered) {
            this.AreaCovered = AreaCovered;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getWorkStartTime() {
            return WorkStartTime;
        }

        public void setWorkStartTime(String WorkStartTime) {
            this.WorkStartTime = WorkStartTime;
        }

        public String getWorkEndTime() {
            return WorkEndTime;
        }

        public void setWorkEndTime(String WorkEndTime) {
            this.WorkEndTime = WorkEndTime;
        }

        public int getDeptId() {
            return DeptId;
        }

        public void setDeptId(int DeptId) {
            this.DeptId = DeptId;
        }

        public String getCloudName() {
            return CloudName;
        }

        public void setCloudName(String CloudName) {
            this.CloudName = CloudName;
        }
    }
}
