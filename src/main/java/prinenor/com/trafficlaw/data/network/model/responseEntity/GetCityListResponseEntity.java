/*
 * Lists cities as entries of Id, Name and Code; the numeric Id is what sets it apart from the
 * plain city entity.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 城市列表
 */
public class GetCityListResponseEntity {

    public static class DataBean {

        private int Id;
        private String Name;
        private String Code;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }
    }
}
