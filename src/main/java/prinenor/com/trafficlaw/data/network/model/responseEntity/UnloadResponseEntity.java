/*
 * Holds a response with a numeric code, a message and one DataBean. The DataBean carries two date
 * strings and two lists: one of day strings with doubles, and one of rows with an id, two names
 * and a double. Every method is a plain getter or setter, so no total, sort or range check is
 * computed. List order is exactly the order the caller stored.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class UnloadResponseEntity {

    /**
     * Unlike UnclaimedCaseDetailResponseEntity, this class has no IsSuccess field, so Code and
     * Message are the only status it carries.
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

    public static class DataBean {

        /**
         * Both dates are unparsed strings, and nothing checks that BeginDateValue comes before
         * EndDateValue.
         */
        private String BeginDateValue;
        private String EndDateValue;
        private List<UnearthedDetailModelBean> UnearthedDetailModel;
        private List<UnearthedDetailRankModelBean> UnearthedDetailRankModel;

        public String getBeginDateValue() {
            return BeginDateValue;
        }

        public void setBeginDateValue(String BeginDateValue) {
            this.BeginDateValue = BeginDateValue;
        }

        public String getEndDateValue() {
            return EndDateValue;
        }

        public void setEndDateValue(String EndDateValue) {
            this.EndDateValue = EndDateValue;
        }

        public List<UnearthedDetailModelBean> getUnearthedDetailModel() {
            return UnearthedDetailModel;
        }

        public void setUnearthedDetailModel(List<UnearthedDetailModelBean> UnearthedDetailModel) {
            this.UnearthedDetailModel = UnearthedDetailModel;
        }

        public List<UnearthedDetailRankModelBean> getUnearthedDetailRankModel() {
            return UnearthedDetailRankModel;
        }

        public void setUnearthedDetailRankModel(List<UnearthedDetailRankModelBean> UnearthedDetailRankModel) {
            this.UnearthedDetailRankModel = UnearthedDetailRankModel;
        }

        public static class UnearthedDetailModelBean {

            private String Day;
            /**
             * A double, so summing these values can show rounding error; for example, 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double Unearthed;

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }

            public double getUnearthed() {
                return Unearthed;
            }

            public void setUnearthed(double Unearthed) {
                this.Unearthed = Unearthed;
            }
        }

        public static class UnearthedDetailRankModelBean {

            private int Id;
            private String DeptmentName;
            private String SiteName;
            private double Unearthed;

            public int getId() {
                return Id;
            }

            /**
             * Assigns without this., which works only because the parameter id is lowercase.
             * Renaming it to Id would make the line a self-assignment that leaves the field
             * unchanged.
             */
            public void setId(int id) {
                Id = id;
            }

            public String getDeptmentName() {
                return DeptmentName;
            }

            public void setDeptmentName(String DeptmentName) {
                this.DeptmentName = DeptmentName;
            }

            public String getSiteName() {
                return SiteName;
            }

            public void setSiteName(String SiteName) {
                this.SiteName = SiteName;
            }

            public double getUnearthed() {
                return Unearthed;
            }

            public void setUnearthed(double Unearthed) {
                this.Unearthed = Unearthed;
            }
        }
    }
}
