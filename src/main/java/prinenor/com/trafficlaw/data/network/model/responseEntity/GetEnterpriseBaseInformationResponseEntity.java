/*
 * Holds a reply with one enterprise's base information: Code, Message and a DataBean payload. The
 * payload stores the enterprise id, name and address, an OnLineCube amount, an overall rating,
 * four rank values, and two day-by-day lists, one of rating entries and one of online vehicle
 * counts. Each class only stores and returns what it is given, and no ranks, ratios or totals are
 * derived here.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class GetEnterpriseBaseInformationResponseEntity {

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

        private int EnterpriseId;
        private String EnterpriseName;
        /**
         * A float, unlike the other numeric fields of this class, which are ints.
         */
        private float OnLineCube;
        private int OverallRatings;
        /**
         * OVeralRank, UnsealedRank, SpeedRank and NoOnLineRank are stored side by side; nothing
         * here checks their range or relates them to OverallRatings.
         */
        private int OVeralRank;
        private int UnsealedRank;
        private int SpeedRank;
        private int NoOnLineRank;
        private String EnterpriseAddress;
        /**
         * Daily rating entries; the getter returns the list by reference, and it is null when
         * never set.
         */
        private List<EnterpriseDayRatingsBean> EnterpriseDayRatings;
        private List<EnterpriseDayOnLineBean> EnterpriseDayOnLine;

        public int getEnterpriseId() {
            return EnterpriseId;
        }

        public void setEnterpriseId(int EnterpriseId) {
            this.EnterpriseId = EnterpriseId;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public float getOnLineCube() {
            return OnLineCube;
        }

        public void setOnLineCube(int OnLineCube) {
            this.OnLineCube = OnLineCube;
        }

        public int getOverallRatings() {
            return OverallRatings;
        }

        public void setOverallRatings(int OverallRatings) {
            this.OverallRatings = OverallRatings;
        }

        public int getOVeralRank() {
            return OVeralRank;
        }

        public void setOVeralRank(int OVeralRank) {
            this.OVeralRank = OVeralRank;
        }

        public int getUnsealedRank() {
            return UnsealedRank;
        }

        public void setUnsealedRank(int UnsealedRank) {
            this.UnsealedRank = UnsealedRank;
        }

        public int getNoOnLineRank() {
            return NoOnLineRank;
        }

        public void setNoOnLineRank(int NoOnLineRank) {
            this.NoOnLineRank = NoOnLineRank;
        }

        public int getSpeedRank() {
            return SpeedRank;
        }

        public void setSpeedRank(int SpeedRank) {
            this.SpeedRank = SpeedRank;
        }

        public String getEnterpriseAddress() {
            return EnterpriseAddress;
        }

        /**
         * Assigns the field directly because the parameter name differs from the field only in the
         * case of its first letter.
         */
        public void setEnterpriseAddress(String enterpriseAddress) {
            EnterpriseAddress = enterpriseAddress;
        }

        public List<EnterpriseDayRatingsBean> getEnterpriseDayRatings() {
            return EnterpriseDayRatings;
        }

        public void setEnterpriseDayRatings(List<EnterpriseDayRatingsBean> EnterpriseDayRatings) {
            this.EnterpriseDayRatings = EnterpriseDayRatings;
        }

        public List<EnterpriseDayOnLineBean> getEnterpriseDayOnLine() {
            return EnterpriseDayOnLine;
        }

        public void setEnterpriseDayOnLine(List<EnterpriseDayOnLineBean> EnterpriseDayOnLine) {
            this.EnterpriseDayOnLine = EnterpriseDayOnLine;
        }

        public static class EnterpriseDayRatingsBean {

            private String Day;
            /**
             * Week is a separate string from Day; the class does not compute one from the other,
             * so both arrive exactly as supplied.
             */
            private String Week;
            private int OverallRatings;

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }

            public String getWeek() {
                return Week;
            }

            public void setWeek(String Week) {
                this.Week = Week;
            }

            public int getOverallRatings() {
                return OverallRatings;
            }

            public void setOverallRatings(int OverallRatings) {
                this.OverallRatings = OverallRatings;
            }
        }

        /**
         * One day's vehicle counts, with TotalVeh and TotalOnLineVeh kept apart. A caller that
         * wants an online share divides them itself and must guard against a TotalVeh of 0: for
         * example, 8 online out of 10 gives 0.8, while 0 out of 0 has no defined share.
         */
        public static class EnterpriseDayOnLineBean {

            private String Day;
            private String Week;
            private int TotalVeh;
            private int TotalOnLineVeh;

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }

            public String getWeek() {
                return Week;
            }

            public void setWeek(String Week) {
                this.Week = Week;
            }

            public int getTotalVeh() {
                return TotalVeh;
            }

            public void setTotalVeh(int TotalVeh) {
                this.TotalVeh = TotalVeh;
            }

            public int getTotalOnLineVeh() {
                return TotalOnLineVeh;
            }

            public void setTotalOnLineVeh(int TotalOnLineVeh) {
                this.TotalOnLineVeh = TotalOnLineVeh;
            }
        }
    }
}
