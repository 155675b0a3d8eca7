/*
 * Holds a paged query for vehicle installation images: key, department, date range, page index and
 * page size. All are set through setters and start at 0 or null. Because it is Serializable, a
 * whole request can be handed on through Java serialization, for example in an Android Intent
 * extra.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.io.Serializable;

/**
 * 车辆安装图片请求
 */
public class VehicleInstallReqEntity implements Serializable {

    private String App_Key;
    private int DepartmentId;
    private String BeginDate;
    private String EndDate;
    private int PageIndex;
    private int PageSize;

    public void setApp_Key(String App_Key) {
        this.App_Key = App_Key;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
