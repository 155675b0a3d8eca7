/*
 * Pairs a city name with a city code, both kept as Strings.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

public class CityNameAndCodeEntity {

    private String cityName;
    private String cityCode;


    /**
     * The accessors are getName/getCode, so the bean properties are name and code.
     */
    public String getName() {
        return cityName;
    }

    public void setName(String name) {
        this.cityName = name;
    }

    public String getCode() {
        return cityCode;
    }

    public void setCode(String code) {
        this.cityCode = code;
    }

}
