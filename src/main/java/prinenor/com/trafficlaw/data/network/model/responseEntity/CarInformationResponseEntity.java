/*
 * Carries radar-chart data about a vehicle's driving behaviour as two lists: the indicators and
 * the sets of values.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 车辆详细信息（驾驶行为统计）
 */
public class CarInformationResponseEntity {

    public static class DataBean {

        private List<IndicatorBean> Indicator;
        private List<ReturnDataBean> ReturnData;

        public List<IndicatorBean> getIndicator() {
            return Indicator;
        }

        public List<ReturnDataBean> getReturnData() {
            return ReturnData;
        }

        /**
         * 雷达图的一个指标
         */
        public static class IndicatorBean {

            private String Name;
            private int Max;
            private String Split;

            public String getName() {
                return Name;
            }

            public int getMax() {
                return Max;
            }

            public String getSplit() {
                return Split;
            }
        }

        /**
         * 雷达图的一组数值，顺序与指标相同
         */
        public static class ReturnDataBean {

            /**
             * Entry i of a Value list is read against Indicator i. With indicators A (Max 100) and
             * B (Max 50) and values [80, 30], A shows 80 of 100 and B shows 30 of 50.
             */
            private List<Integer> Value;

            public List<Integer> getValue() {
                return Value;
            }
        }
    }
}
