/*
 * Holds statistics for sites that started earthwork early in one DataBean: a TotalCount and a
 * DayTime string, a per-day list and a per-region list. The two lists use separate nested beans,
 * InAdvanceSiteDayModelBean keyed by Day and InadvanceSiteRegionModelBean keyed by RegionName,
 * each with its own SiteCount.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 提前出土工地
 */
public class UnearthInAdResEntity {

    public static class DataBean {

        /**
         * Taken as sent; no code here checks it against the per-day or per-region counts.
         */
        private int TotalCount;
        private String DayTime;
        private List<InAdvanceSiteDayModelBean> InAdvanceSiteDayModel;
        /**
         * Spelled Inadvance here but InAdvance in the day list; the field and getter names have to
         * stay exactly as written.
         */
        private List<InadvanceSiteRegionModelBean> InadvanceSiteRegionModel;

        public int getTotalCount() {
            return TotalCount;
        }

        public String getDayTime() {
            return DayTime;
        }

        public List<InAdvanceSiteDayModelBean> getInAdvanceSiteDayModel() {
            return InAdvanceSiteDayModel;
        }

        public List<InadvanceSiteRegionModelBean> getInadvanceSiteRegionModel() {
            return InadvanceSiteRegionModel;
        }

        public static class InAdvanceSiteDayModelBean {

            private String Day;
            private int SiteCount;

            public String getDay() {
                return Day;
            }

            public int getSiteCount() {
                return SiteCount;
            }
        }

        public static class InadvanceSiteRegionModelBean {

            private String RegionName;
            private int SiteCount;

            public String getRegionName() {
                return RegionName;
            }

            public int getSiteCount() {
                return SiteCount;
            }
        }
    }
}
