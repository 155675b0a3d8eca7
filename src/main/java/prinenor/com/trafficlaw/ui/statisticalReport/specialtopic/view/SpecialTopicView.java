/*
 * Callbacks a statistics view implements for special-topic data: success receives a list of
 * SpecialTopicResEntity.DataBean items, and failure receives an error message.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.view;

import prinenor.com.trafficlaw.data.network.model.responseEntity.SpecialTopicResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticView;

import java.util.List;

public interface SpecialTopicView extends StatisticView {

    void getSpecialTopicSuc(List<SpecialTopicResEntity.DataBean> content);

    void getSpecialTopicFailed(String msg);
}
