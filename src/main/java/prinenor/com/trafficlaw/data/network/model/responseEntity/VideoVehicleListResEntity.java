/*
 * Holds one entry of the video vehicle list: DataBean pairs a vehicle number with a device number
 * and CameraNum as an int.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 视频回传车辆列表
 */
public class VideoVehicleListResEntity {

    public static class DataBean {

        private String VehicleNo;
        private String DeviceNo;
        private int CameraNum;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getDeviceNo() {
            return DeviceNo;
        }

        public int getCameraNum() {
            return CameraNum;
        }
    }
}
