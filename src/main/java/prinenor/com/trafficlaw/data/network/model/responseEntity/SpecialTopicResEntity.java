/*
 * Holds one fence entry: DataBean pairs an integer Id with a display Name, both read through
 * getters only.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 专题围栏
 */
public class SpecialTopicResEntity {

    public static class DataBean {

        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
