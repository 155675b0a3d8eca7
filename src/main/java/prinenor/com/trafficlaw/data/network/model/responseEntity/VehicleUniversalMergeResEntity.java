/*
 * Bundles a time block from TypeTimeResEntity with a list of records from
 * VehicleUniversalResEntity, so both move as one object. Setters store references unchanged.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class VehicleUniversalMergeResEntity {
    private TypeTimeResEntity.DataBean Time;
    private List<VehicleUniversalResEntity.DataBean> Data;

    public TypeTimeResEntity.DataBean getTime() {
        return Time;
    }

    public void setTime(TypeTimeResEntity.DataBean time) {
        Time = time;
    }

    public List<VehicleUniversalResEntity.DataBean> getData() {
        return Data;
    }

    public void setData(List<VehicleUniversalResEntity.DataBean> data) {
        Data = data;
    }
}
