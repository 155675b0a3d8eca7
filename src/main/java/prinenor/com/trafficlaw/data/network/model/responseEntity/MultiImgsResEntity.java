/*
 * Holds the upload reply, whose DataBean carries only the Path string returned for the image.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 图片上传
 */
public class MultiImgsResEntity {

    public static class DataBean {

        private String Path;

        public String getPath() {
            return Path;
        }
    }
}
