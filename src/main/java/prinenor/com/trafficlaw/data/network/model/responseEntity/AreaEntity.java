/*
 * Defines an empty data holder for an area response; it has no fields.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 区域
 */
public class AreaEntity {

    public static class DataBean {
    }
}
