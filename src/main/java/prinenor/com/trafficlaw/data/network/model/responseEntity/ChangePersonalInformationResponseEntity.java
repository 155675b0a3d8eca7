package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 修改个人信息返回值
 */
public class ChangePersonalInformationResponseEntity {
}
