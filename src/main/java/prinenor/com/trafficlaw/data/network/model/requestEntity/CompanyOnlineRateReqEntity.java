/*
 * Request for StatisticsApiHelper.getComOnlineRate that identifies a department by id and by name;
 * the id defaults to 0 and the name to null until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class CompanyOnlineRateReqEntity {

    private int DepartmentId;//部门id
    private String DepartmentName;//部门名称

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }
}
