/*
 * Bundles one TypeTimeResEntity.DataBean with a list of ComOnlineResEntity.DataBean so both can be
 * handed on as a single object.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class ComOnlineMergeResEntity {

    /**
     * Both fields stay null until their setters run.
     */
    private TypeTimeResEntity.DataBean Time;
    private List<ComOnlineResEntity.DataBean> dataBeans;

    public TypeTimeResEntity.DataBean getTime() {
        return Time;
    }

    public void setTime(TypeTimeResEntity.DataBean time) {
        Time = time;
    }

    public List<ComOnlineResEntity.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<ComOnlineResEntity.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }
}
