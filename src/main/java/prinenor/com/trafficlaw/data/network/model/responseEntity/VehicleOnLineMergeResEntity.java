/*
 * Bundles a time block from TypeTimeResEntity with a list of online-vehicle records from
 * VehicleOnLineResEntity, so both move as one object. Setters store references unchanged.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class VehicleOnLineMergeResEntity {
    private TypeTimeResEntity.DataBean Time;
    private List<VehicleOnLineResEntity.DataBean> Data;

    public TypeTimeResEntity.DataBean getTime() {
        return Time;
    }

    public void setTime(TypeTimeResEntity.DataBean time) {
        Time = time;
    }

    public List<VehicleOnLineResEntity.DataBean> getData() {
        return Data;
    }

    public void setData(List<VehicleOnLineResEntity.DataBean> data) {
        Data = data;
    }
}
