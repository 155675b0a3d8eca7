/*
 * Holds a response with a code, a message and a data block of two integer totals and a list of
 * named entries, each carrying three integer counts. None of its types implement Parcelable or
 * hold any parsing or checking logic; values go in and out only through getters and setters.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 站点查询
 */


public class SiteUnearthResEntity {


    /**
     * Data stays null until set, so callers must check it before reading the totals or the list.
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
     * The two totals are stored apart from the list and are never recomputed from the entries, so
     * they can disagree with its contents.
     */
    public static class DataBean {

        private int TotalUnearthed;
        private int TotalUpLoadSite;
        private List<SiteStaticModelBean> SiteStaticModel;

        public int getTotalUpLoadSite() {
            return TotalUpLoadSite;
        }

        public void setTotalUpLoadSite(int TotalUpLoadSite) {
            this.TotalUpLoadSite = TotalUpLoadSite;
        }

        public int getTotalUnearthed() {
            return TotalUnearthed;
        }

        public void setTotalUnearthed(int TotalUnearthed) {
            this.TotalUnearthed = TotalUnearthed;
        }

        /**
         * Returns the stored list itself, null if never set, so a caller's changes to it are seen
         * by every other holder of this DataBean.
         */
        public List<SiteStaticModelBean> getSiteStaticModel() {
            return SiteStaticModel;
        }

        public void setSiteStaticModel(List<SiteStaticModelBean> SiteStaticModel) {
            this.SiteStaticModel = SiteStaticModel;
        }

        /**
         * One named entry; UnearthedCount and Unearthed are separate int fields with separate
         * accessors, and reading one never yields the other.
         */
        public static class SiteStaticModelBean {

            private String Name;
            private int UpLoadSiteCount;
            private int UnearthedCount;
            private int Unearthed;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getUpLoadSiteCount() {
                return UpLoadSiteCount;
            }

            public void setUpLoadSiteCount(int UpLoadSiteCount) {
                this.UpLoadSiteCount = UpLoadSiteCount;
            }

            public int getUnearthedCount() {
                return UnearthedCount;
            }

            public void setUnearthedCount(int UnearthedCount) {
                this.UnearthedCount = UnearthedCount;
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
