/*
 * Pairs a query type with an optional date range; the constructor sets only Type, so BeginDate and
 * EndDate stay null until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 时间节点请求
 */
public class TypeTimeReqEntity {

    private int Type;
    private String BeginDate;
    private String EndDate;

    public TypeTimeReqEntity(int Type) {
        this.Type = Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
}
