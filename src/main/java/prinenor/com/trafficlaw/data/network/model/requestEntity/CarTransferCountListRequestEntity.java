package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 车辆趟次列表请求
 */
public class CarTransferCountListRequestEntity {

    private String VehicleNo;
    private int SiteId;
    private int Type;
    private String BeginDate;
    private String EndDate;

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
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
