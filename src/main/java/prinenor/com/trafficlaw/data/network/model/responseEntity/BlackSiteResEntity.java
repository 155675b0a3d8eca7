/*
 * Holds a black-spot statistics response. A Code and Message sit beside a DataBean, which carries
 * an overall TotalCount, a DayTime string, a list of per-day counts and a list of per-region
 * counts. Every member is a plain field with a getter and setter. Nothing is computed, validated
 * or copied, so the object holds whatever was set or bound into it, and the getters hand back
 * those same references.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 功能 黑点的数据
 */

public class BlackSiteResEntity {

    /**
     * Stays null until set, so callers must check it before reading the nested counts or lists.
     */
    private DataBean Data;
    /**
     * An int, so an absent value reads as 0; this class gives no meaning to particular code
     * values.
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

    public static class DataBean {

        /**
         * Not derived from either list below. For example, per-day entries of 3 and 4 sum to 7,
         * but nothing here makes TotalCount agree with that sum.
         */
        private int TotalCount;
        /**
         * Kept as a raw string; no date parsing or format check happens here.
         */
        private String DayTime;
        /**
         * Both lists start null and are returned by reference, so a caller sees null for a missing
         * list but an empty list for an empty one, and must handle both.
         */
        private List<BlackSiteStaticDayModelBean> BlackSiteStaticDayModel;
        private List<BlackSiteRegionModelBean> BlackSiteRegionModel;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getDayTime() {
            return DayTime;
        }

        public void setDayTime(String DayTime) {
            this.DayTime = DayTime;
        }

        public List<BlackSiteStaticDayModelBean> getBlackSiteStaticDayModel() {
            return BlackSiteStaticDayModel;
        }

        public void setBlackSiteStaticDayModel(List<BlackSiteStaticDayModelBean> BlackSiteStaticDayModel) {
            this.BlackSiteStaticDayModel = BlackSiteStaticDayModel;
        }

        public List<BlackSiteRegionModelBean> getBlackSiteRegionModel() {
            return BlackSiteRegionModel;
        }

        public void setBlackSiteRegionModel(List<BlackSiteRegionModelBean> BlackSiteRegionModel) {
            this.BlackSiteRegionModel = BlackSiteRegionModel;
        }

        public static class BlackSiteStaticDayModelBean {

            private String Day;
            private int TotalCount;

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }
        }

        /**
         * Pairs a region name string with its int count; duplicate region names in the list are
         * kept as given.
         */
        public static class BlackSiteRegionModelBean {

            private String RegionName;
            private int TotalCount;

            public String getRegionName() {
                return RegionName;
            }

            public void setRegionName(String RegionName) {
                this.RegionName = RegionName;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }
        }
    }
}
