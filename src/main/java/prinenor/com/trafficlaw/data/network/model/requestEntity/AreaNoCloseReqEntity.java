/*
 * Request body for the area alarm ranking. The constructor sets the date range, page size and
 * `Type`; `AlarmType` and `IsPermission` are set separately through setters.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 区域预警排行请求
 */
public class AreaNoCloseReqEntity {

    private String BeginDate;
    private String EndDate;
    private int PageSize;
    private int Type;
    /**
     * Null until `setAlarmType` is called; `getAlarmType` then returns the caller's own list.
     */
    private List<Integer> AlarmType;
    /**
     * Stays 0 unless `setIsPermission` is called.
     */
    private int IsPermission;

    /**
     * `PageSize` has no setter, so it can only be given here.
     */
    public AreaNoCloseReqEntity(String BeginDate, String EndDate, int PageSize, int Type) {
        this.BeginDate = BeginDate;
        this.EndDate = EndDate;
        this.PageSize = PageSize;
        this.Type = Type;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    /**
     * Returns null when no alarm types have been set.
     */
    public List<Integer> getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(List<Integer> AlarmType) {
        this.AlarmType = AlarmType;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }
}
