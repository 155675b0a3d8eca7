/*
 * Describes a page of disposal points as a Total count plus a list of points, each with id, name,
 * type, address and distance.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 消纳点列表
 */
public class GetConsumptivePointListResponseEntity {

    public static class DataBean {

        /**
         * Total is its own field and is not derived from the size of UnLoadModel.
         */
        private int Total;
        private List<UnLoadModelBean> UnLoadModel;

        public int getTotal() {
            return Total;
        }

        public List<UnLoadModelBean> getUnLoadModel() {
            return UnLoadModel;
        }

        public static class UnLoadModelBean {

            private int UnLoadId;
            private String UnLoadName;
            private int Type;
            private String Address;
            /**
             * Distance is a double here, so fractional distances are kept, unlike the int Distance
             * in the vehicle list.
             */
            private double Distance;

            public int getUnLoadId() {
                return UnLoadId;
            }

            public String getUnLoadName() {
                return UnLoadName;
            }

            public int getType() {
                return Type;
            }

            public String getAddress() {
                return Address;
            }

            public double getDistance() {
                return Distance;
            }
        }
    }
}
