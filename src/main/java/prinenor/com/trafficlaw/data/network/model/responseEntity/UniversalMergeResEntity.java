/*
 * Pairs one TypeTimeResEntity.DataBean in Time with a list of UniversalResEntity.DataBean in Data
 * through plain accessors. Both fields start null.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 分为Time和Data两个数据段
 */

public class UniversalMergeResEntity {

    private TypeTimeResEntity.DataBean Time;
    /**
     * The list is stored and returned by reference, so edits made through it after setData change
     * what getData returns.
     */
    private List<UniversalResEntity.DataBean> Data;

    public TypeTimeResEntity.DataBean getTime() {
        return Time;
    }

    public void setTime(TypeTimeResEntity.DataBean Time) {
        this.Time = Time;
    }

    public List<UniversalResEntity.DataBean> getData() {
        return Data;
    }

    public void setData(List<UniversalResEntity.DataBean> Data) {
        this.Data = Data;
    }

    public static class TimeBean {

        private String BeginDate;
        private String EndDate;

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }

}
