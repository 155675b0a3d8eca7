/*
 * Request body for the vehicle list, combining paging, department, status filter, map centre,
 * device numbers, plate number and enterprise ids. Every field is optional here: whatever a caller
 * does not set stays 0 or null. The nested `CenrtPointBean` is a type of its own, separate from
 * the same-named classes in other requests, so a point built for one cannot be passed to another.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 车辆列表请求
 */
public class GetCarListRequestEntity {

    private int DepartmentId;
    private String DepartmentName;
    private int PageIndex;
    private int PageSize;
    /**
     * Lists are stored as passed, not copied.
     */
    private List<Integer> VehStatus;
    private CenrtPointBean CenrtPoint;
    private List<String> DeviceNos;
    private int IsPermission;
    private String VehicleNo;
    /**
     * Holds a list of ids despite the singular name.
     */
    private List<Integer> EnterpriseId;

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setVehStatus(List<Integer> VehStatus) {
        this.VehStatus = VehStatus;
    }

    public void setCenrtPoint(CenrtPointBean CenrtPoint) {
        this.CenrtPoint = CenrtPoint;
    }

    public void setDeviceNos(List<String> DeviceNos) {
        this.DeviceNos = DeviceNos;
    }

    public void setIsPermission(int IsPermission) {
        this.IsPermission = IsPermission;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public void setEnterpriseId(List<Integer> EnterpriseId) {
        this.EnterpriseId = EnterpriseId;
    }

    /**
     * 当前位置
     */
    public static class CenrtPointBean {

        private double Lat;
        private double Lon;

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public void setLon(double Lon) {
            this.Lon = Lon;
        }
    }
}
