/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package prinenor.com.trafficlaw;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "prinenor.com.trafficlaw.permission.JPUSH_MESSAGE";
    }
}
