/*
 * Holds one ranking row shared by several ranking lists: DataBean has an Id, region, site and
 * enterprise names, a Rate, vehicle and minute totals, and a mileage total. Unlike the other beans
 * here it has a setter for every field except TotalMileage, so callers can build or adjust rows
 * themselves.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 排行通用条目
 */
public class UniversalResEntity {

    public static class DataBean {

        private int Id;
        private String RegionName;
        private String SiteName;
        private String EnterpriseName;
        /**
         * Rate and TotalMileage are doubles, while the vehicle and minute totals are ints.
         */
        private double Rate;
        private int TotalVeh;
        private int TotalMins;
        private double TotalMileage;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public double getRate() {
            return Rate;
        }

        public void setRate(double Rate) {
            this.Rate = Rate;
        }

        public int getTotalVeh() {
            return TotalVeh;
        }

        public void setTotalVeh(int TotalVeh) {
            this.TotalVeh = TotalVeh;
        }

        public int getTotalMins() {
            return TotalMins;
        }

        public void setTotalMins(int TotalMins) {
            this.TotalMins = TotalMins;
        }

        /**
         * TotalMileage has no setter, so it keeps the value it was filled with, or 0.0 when
         * nothing set it.
         */
        public double getTotalMileage() {
            return TotalMileage;
        }
    }
}
