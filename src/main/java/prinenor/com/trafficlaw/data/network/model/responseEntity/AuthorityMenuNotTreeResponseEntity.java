/*
 * Describes one flat permission-menu entry, made of a URL and an IsPermission number, and offers
 * getters only.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 权限菜单（非树形）
 */
public class AuthorityMenuNotTreeResponseEntity {

    public static class DataBean {

        private String Url;
        private int IsPermission;

        public String getUrl() {
            return Url;
        }

        public int getIsPermission() {
            return IsPermission;
        }
    }
}
