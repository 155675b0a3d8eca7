/*
 * Models a response that lists sites: a status code, a message, a success flag and a list of site
 * entries. Each DataBean holds one site's name, ids, type, address, time strings and contact text.
 * It also implements CaseInfoUniversal by returning some of those fields from numbered getters, so
 * a site can be passed to code written against that interface. Nothing here parses or checks any
 * value.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 现场勘查 - 所有现场地址 - 返回值
 */

public class AllSitesResEntity {

    /**
     * Code : 200
     * Message : 操作成功
     * IsSuccess : true
     * Data : [{"Name":"12","Id":6,"SiteType":12,"SiteAddress":"12","CloudMapId":32040,"DistinctId":23,"WorkTimeStart":"00:00","WorkTimeEnd":"00:00","TimeLimitStart":"00:00","TimeLimitEnd":"00:00","SitePerson":"","SitePhone":""},{"Name":"123","Id":7,"SiteType":1,"SiteAddress":"sdas","CloudMapId":3705,"DistinctId":34,"WorkTimeStart":"00:00","WorkTimeEnd":"00:00","TimeLimitStart":"00:00","TimeLimitEnd":"00:00","SitePerson":"","SitePhone":""},{"Name":"12312","Id":8,"SiteType":1,"SiteAddress":"3da11","CloudMapId":38365,"DistinctId":23,"WorkTimeStart":"00:00","WorkTimeEnd":"00:00","TimeLimitStart":"00:00","TimeLimitEnd":"00:00","SitePerson":"","SitePhone":""}]
     */

    private int Code;
    /**
     * Code and IsSuccess are stored separately and neither is derived from the other, so a caller
     * must decide which one to test.
     */
    private String Message;
    private boolean IsSuccess;
    /**
     * Data stays null until setData runs, so check it before iterating. An empty list and a null
     * list are different states here.
     */
    private java.util.List<DataBean> Data;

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
     * The getter is named isIsSuccess because the field name itself begins with Is. It returns
     * false if the flag was never set.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public java.util.List<DataBean> getData() {
        return Data;
    }

    public void setData(java.util.List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements CaseInfoUniversal{
        /**
         * Name : 12
         * Id : 6
         * SiteType : 12
         * SiteAddress : 12
         * CloudMapId : 32040
         * DistinctId : 23
         * WorkTimeStart : 00:00
         * WorkTimeEnd : 00:00
         * TimeLimitStart : 00:00
         * TimeLimitEnd : 00:00
         * SitePerson :
         * SitePhone :
         */

        private String Name;
        private int Id;
        private int SiteType;
        private String SiteAddress;
        /**
         * CloudMapId and DistinctId are plain ints that are read back unchanged. Neither one feeds
         * any numbered getter.
         */
        private int CloudMapId;
        private int DistinctId;
        /**
         * All four time fields hold text such as "00:00" and are never parsed here, so any time
         * comparison must parse them first. Only WorkTimeStart and WorkTimeEnd are reachable
         * through the numbered getters; the TimeLimit pair is not.
         */
        private String WorkTimeStart;
        private String WorkTimeEnd;
        private String TimeLimitStart;
        private String TimeLimitEnd;
        private String SitePerson;
        private String SitePhone;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getSiteType() {
            return SiteType;
        }

        public void setSiteType(int SiteType) {
            this.SiteType = SiteType;
        }

        public String getSiteAddress() {
            return SiteAddress;
        }

        public void setSiteAddress(String SiteAddress) {
            this.SiteAddress = SiteAddress;
        }

        public int getCloudMapId() {
            return CloudMapId;
        }

        public void setCloudMapId(int CloudMapId) {
            this.CloudMapId = CloudMapId;
        }

        public int getDistinctId() {
            return DistinctId;
        }

        public void setDistinctId(int DistinctId) {
            this.DistinctId = DistinctId;
        }

        public String getWorkTimeStart() {
            return WorkTimeStart;
        }

        public void setWorkTimeStart(String WorkTimeStart) {
            this.WorkTimeStart = WorkTimeStart;
        }

        public String getWorkTimeEnd() {
            return WorkTimeEnd;
        }

        public void setWorkTimeEnd(String WorkTimeEnd) {
            this.WorkTimeEnd = WorkTimeEnd;
        }

        public String getTimeLimitStart() {
            return TimeLimitStart;
        }

        public void setTimeLimitStart(String TimeLimitStart) {
            this.TimeLimitStart = TimeLimitStart;
        }

        public String getTimeLimitEnd() {
            return TimeLimitEnd;
        }

        public void setTimeLimitEnd(String TimeLimitEnd) {
            this.TimeLimitEnd = TimeLimitEnd;
        }

        public String getSitePerson() {
            return SitePerson;
        }

        public void setSitePerson(String SitePerson) {
            this.SitePerson = SitePerson;
        }

        public String getSitePhone() {
            return SitePhone;
        }

        public void setSitePhone(String SitePhone) {
            this.SitePhone = SitePhone;
        }

        @Override
        public String getOne() {
            return Name;
        }

        @Override
        public int getTwo() {
            return SiteType;
        }

        @Override
        public String getThree() {
            return SiteAddress;
        }

        /**
         * getFour and getFive return WorkTimeStart and WorkTimeEnd, not the TimeLimit pair. For
         * every sample entry both return "00:00".
         */
        @Override
        public String getFour() {
            return WorkTimeStart;
        }

        @Override
        public String getFive() {
            return WorkTimeEnd;
        }

        /**
         * getSix returns SitePhone, which is an empty string in the sample. SitePerson has no
         * numbered getter.
         */
        @Override
        public String getSix() {
            return SitePhone;
        }

        /**
         * getSeven returns the site Id, so the first sample entry yields 6 and the third yields 8.
         */
        @Override
        public int getSeven() {
            return Id;
        }

        /**
         * The eighth and ninth slots have no site field behind them and always return an empty
         * string, never null, so callers can use the result without a null check.
         */
        @Override
        public String getEight() {
            return "";
        }

        @Override
        public String getNight() {
            return "";
        }
    }
}
