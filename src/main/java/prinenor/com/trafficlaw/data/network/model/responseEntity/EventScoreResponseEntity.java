/*
 * Holds a reply that lists scored events: Code, Message, an IsSuccess flag and a list of DataBean
 * entries. Each DataBean is a flat record of ids, type codes, score values and time strings,
 * stored and returned unchanged with no parsing or validation.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class EventScoreResponseEntity {

    private int Code;
    private String Message;
    /**
     * A boolean defaults to false, so a reply in which the flag was never set reads as
     * unsuccessful whatever Code holds.
     */
    private boolean IsSuccess;
    /**
     * A list of events, unlike the single payload used by the enterprise replies; it is null when
     * never set, and getData hands back the same reference.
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

    public static class DataBean {

        private int EventId;
        private int TargetId;
        private int TargetType;
        private int Score;
        private int ScoreFrom;
        /**
         * ScoreTime, TimeStart and TimeEnd are kept as raw strings; no format is enforced or
         * parsed here, so comparing or sorting them is up to the caller.
         */
        private String ScoreTime;
        private int ConfigId;
        /**
         * Declared as Object, so whatever was stored comes back untyped, and a reader must check
         * its runtime type before casting.
         */
        private Object CaseDes;
        private int EventTypeId;
        private String ConfigName;
        private String TimeStart;
        private String TimeEnd;
        /**
         * A String, unlike the int Score; its setter assigns the field directly because the
         * parameter name differs from the field only in the case of its first letter.
         */
        private String Reward;

        public String getReward() {
            return Reward;
        }

        public void setReward(String reward) {
            Reward = reward;
        }

        public int getEventId() {
            return EventId;
        }

        public void setEventId(int EventId) {
            this.EventId = EventId;
        }

        public int getTargetId() {
            return TargetId;
        }

        public void setTargetId(int TargetId) {
            this.TargetId = TargetId;
        }

        public int getTargetType() {
            return TargetType;
        }

        public void setTargetType(int TargetType) {
            this.TargetType = TargetType;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getScoreFrom() {
            return ScoreFrom;
        }

        public void setScoreFrom(int ScoreFrom) {
            this.ScoreFrom = ScoreFrom;
        }

        public String getScoreTime() {
            return ScoreTime;
        }

        public void setScoreTime(String ScoreTime) {
            this.ScoreTime = ScoreTime;
        }

        public int getConfigId() {
            return ConfigId;
        }

        public void setConfigId(int ConfigId) {
            this.ConfigId = ConfigId;
        }

        public int getEventTypeId() {
            return EventTypeId;
        }

        public void setEventTypeId(int EventTypeId) {
            this.EventTypeId = EventTypeId;
        }

        public String getConfigName() {
            return ConfigName;
        }

        public void setConfigName(String ConfigName) {
            this.ConfigName = ConfigName;
        }

        public String getTimeStart() {
            return TimeStart;
        }

        public void setTimeStart(String TimeStart) {
            this.TimeStart = TimeStart;
        }

        public String getTimeEnd() {
            return TimeEnd;
        }

        public void setTimeEnd(String TimeEnd) {
            this.TimeEnd = TimeEnd;
        }

        public Object getCaseDes() {
            return CaseDes;
        }

        public void setCaseDes(Object CaseDes) {
            this.CaseDes = CaseDes;
        }
    }
}
