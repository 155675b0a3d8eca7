package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 修改密码返回值
 */
public class ChangePasswordResponseEntity {
}
