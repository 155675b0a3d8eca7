package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 用户建议返回值
 */
public class UserSuggestResponseEntity {
}
