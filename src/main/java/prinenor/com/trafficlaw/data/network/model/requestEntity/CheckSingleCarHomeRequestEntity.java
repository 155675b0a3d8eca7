/*
 * Request body for single-vehicle positions: a point given as `Lat` and `Lng`, plus the device
 * numbers to look up. The list is kept as passed, not copied.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

import java.util.List;

/**
 * 单车位置请求
 */
public class CheckSingleCarHomeRequestEntity {

    private double Lat;
    private double Lng;
    private List<String> DeviceNos;

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }

    public void setDeviceNos(List<String> DeviceNos) {
        this.DeviceNos = DeviceNos;
    }
}
