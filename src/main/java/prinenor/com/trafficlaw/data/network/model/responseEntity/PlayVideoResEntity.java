package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 视频、位置上报返回值
 */
public class PlayVideoResEntity {
}
