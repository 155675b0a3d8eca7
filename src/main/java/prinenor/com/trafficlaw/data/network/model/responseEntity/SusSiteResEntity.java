/*
 * Holds a response with a code, a message and a data block made of a total count and two lists.
 * One list has entries of a Day string with an UnLoadCount, and the other pairs an UnLoadName with
 * an Unearthed value. The class and its nested types only store values and hand them back through
 * getters and setters, with no parsing, checking or serialization of their own.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class SusSiteResEntity {


    /**
     * The three fields start as null, 0 and null until set, so getData must be checked for null
     * before use.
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
     * TotalCount is held apart from both lists; nothing here checks it against their sizes or
     * sums.
     */
    public static class DataBean {

        private int TotalCount;
        private List<SusUnearthedDetailModelBean> SusUnearthedDetailModel;
        private List<SusUnearthedDetailRankModelBean> SusUnearthedDetailRankModel;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list directly, null if never set, with no empty-list fallback; a
         * caller's edits change the shared list.
         */
        public List<SusUnearthedDetailModelBean> getSusUnearthedDetailModel() {
            return SusUnearthedDetailModel;
        }

        public void setSusUnearthedDetailModel(List<SusUnearthedDetailModelBean> SusUnearthedDetailModel) {
            this.SusUnearthedDetailModel = SusUnearthedDetailModel;
        }

        public List<SusUnearthedDetailRankModelBean> getSusUnearthedDetailRankModel() {
            return SusUnearthedDetailRankModel;
        }

        public void setSusUnearthedDetailRankModel(List<SusUnearthedDetailRankModelBean> SusUnearthedDetailRankModel) {
            this.SusUnearthedDetailRankModel = SusUnearthedDetailRankModel;
        }

        /**
         * Day is kept as a String in whatever form the setter received; nothing here parses,
         * checks or sorts it.
         */
        public static class SusUnearthedDetailModelBean {

            private String Day;
            private int UnLoadCount;

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }

            public int getUnLoadCount() {
                return UnLoadCount;
            }

            public void setUnLoadCount(int UnLoadCount) {
                this.UnLoadCount = UnLoadCount;
            }
        }

        /**
         * The list holding these entries keeps the order in which it was set; no ranking or
         * sorting by Unearthed happens in this class.
         */
        public static class SusUnearthedDetailRankModelBean {

            private String UnLoadName;
            private int Unearthed;

            public String getUnLoadName() {
                return UnLoadName;
            }

            public void setUnLoadName(String UnLoadName) {
                this.UnLoadName = UnLoadName;
            }

            public int getUnearthed() {
                return Unearthed;
            }

            public void setUnearthed(int Unearthed) {
                this.Unearthed = Unearthed;
            }
        }
    }


}
