package prinenor.com.trafficlaw.ui.statisticalReport.area.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnloadResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

import java.util.List;

/**
 * 区域下所有企业 出土 Fg视图接口
 * 包括 获取出土地点数据接口  和 获取区域接口
 *
 */
public interface AreaUnloadView extends StatisticView {

    //获取区域下所有企业数据成功
    void getUnloadSuc(UnloadResponseEntity.DataBean dataBeans);

    //获取区域下所有企业数据失败
    void getUnloadFailed(String errorMsg);

    //获取区域成功
    void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeen);

    //获取区域失败
    void getRegionFailed(String errorMsg);
}
