/*
 * Describes a city by three strings, Name, Code and Spelling, each read through a getter; unlike
 * the city-list entity, it has no numeric Id.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 城市
 */
public class CityEntity {

    public static class DataBean {

        private String Name;
        private String Code;
        private String Spelling;

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public String getSpelling() {
            return Spelling;
        }
    }
}
