/*
 * Request body for region statistics, carrying type, department, app key, code, date range,
 * permission flag and page type. It implements `Serializable`, so the whole object can go through
 * Java serialization; its fields are only Strings and ints. Unlike most requests here, it exposes
 * getters for `Type`, `DepartmentName`, the dates and `PageType`, so a holder of the object can
 * read them back.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.io.Serializable;

/**
 * 区域统计请求
 */
public class RegionOnlineRequestEntity implements Serializable {

    private int Type;
    private int DepartmentId;
    private String DepartmentName;
    /**
     * `App_Key` and `Code` have setters only and cannot be read back from this class.
     */
    private String App_Key;
    private String Code;
    private String BeginDate;
    private String EndDate;
    private int IsPermission;
    /**
     * Stays 0 until `setPageType` is called; `getPageType` reads it back.
     */
    private int PageType;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public void setApp_Key(String App_Key) {
        this.App_Key = App_Key;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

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

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }

    public int getPageType() {
        return PageType;
    }

    public void setPageType(int PageType) {
        this.PageType = PageType;
    }
}
