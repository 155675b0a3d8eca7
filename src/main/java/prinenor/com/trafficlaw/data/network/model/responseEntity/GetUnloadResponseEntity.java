/*
 * Holds a reply that lists records as DataBean entries alongside Code, Message and an IsSuccess
 * flag. Each DataBean exposes its fields through getters and setters, and also answers the
 * CaseInfoUniversal methods by mapping them onto those same fields. Code written against that
 * interface can therefore read these records without knowing their field names. No logic runs
 * beyond returning stored or fixed values.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class GetUnloadResponseEntity {
    private int Code;
    private String Message;
    /**
     * Reads false until setIsSuccess is called; the boolean getter keeps the field name, which
     * gives isIsSuccess.
     */
    private boolean IsSuccess;
    /**
     * Null when never set, as opposed to an empty list, so iteration needs a null guard.
     */
    private List<DataBean> Data;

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

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Interface methods form a fixed positional mapping: getOne gives CloudName, getThree gives
     * Addr, getFour gives WorkStartTime, getFive gives WorkEndTime and getSeven gives Id. The rest
     * are constant: getTwo always gives 0, and getSix, getEight and getNight always give null.
     */
    public static class DataBean implements CaseInfoUniversal{

        private int Id;
        private int CloudMapId;
        private int Capacity;
        /**
         * Typed as Object, so the getter returns whatever value was stored, and callers must check
         * its type before use.
         */
        private Object UnloadPerson;
        private Object UnloadPhone;
        private int AreaCovered;
        private String Addr;
        private int State;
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

        /**
         * Changing any of these return expressions changes what every consumer of the interface
         * sees for this record.
         */
        @Override
        public String getOne() {
            return CloudName;
        }

        /**
         * Always 0, whatever Capacity, AreaCovered or State hold.
         */
        @Override
        public int getTwo() {
            return 0;
        }

        @Override
        public String getThree() {
            return Addr;
        }

        @Override
        public String getFour() {
            return WorkStartTime;
        }

        @Override
        public String getFive() {
            return WorkEndTime;
        }

        /**
         * Returns null rather than an empty string, as getEight and getNight also do, so callers
         * of these three must null-check.
         */
        @Override
        public String getSix() {
            return null;
        }

        /**
         * Id is the only int field routed through the interface; for example, a record with Id 42
         * yields 42 here.
         */
        @Override
        public int getSeven() {
            return Id;
        }

        @Override
        public String getEight() {
            return null;
        }

        @Override
        public String getNight() {
            return null;
        }
    }
}
