package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 修改个人信息请求
 */
public class ChangePersonalInformationRequestEntity {
}
