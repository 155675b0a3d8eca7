package cn.com.obmenix.pdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.com.obmenix.pdk.exception.PstoreException;

/**
 * 第三方核查应用调用流程封装
 */
public class LinkToCheckApps {

    /**
     * Scheme checked by ParseInCheckApps on the receiving side. The URI templates below are
     * concatenated from it once, at class initialisation, so reassigning it later does not change
     * them.
     */
    public static String SCHEME_CHECK = "check";
    // 链接地址用法demo： "check://person?idcard=xxxxxx"
    public static String URI_PERSON_CHECK = SCHEME_CHECK + "://" + Host.PERSON.getValue() + '?' +
            Param.IDCARD.getValue() + "=%s";
    // LINK用法demo： "check://vehicle?lpn=xxxxxx&lpt=xxxxxx&vin=xxxxxx"
    public static String URI_VEHICLE_CHECK = SCHEME_CHECK + "://" + Host.VEHICLE.getValue() + '?' +
            Param.LPN.getValue() + "=%s&" + Param.LPT.getValue() + "=%s&" + Param.VIN.getValue() + "=%s";


    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; a
     * result with any other request code is ignored there.
     */
    public static final int REQUEST_CODE_PERSON_CHECK = 1000;
    public static final int REQUEST_CODE_VEHICLE_CHECK = 1001;

    /**
     * URI hosts. getValue() is the host string written into links and compared against
     * Uri.getHost() when parsing; the two descriptions serve only as labels.
     */
    public static enum Host {
        PERSON("person", "person check", "人员核查"),
        VEHICLE("vehicle", "vehicle check", "车辆核查");

        private String value;
        private String desc;
        private String cnDesc;

        Host(String value, String desc, String cnDesc) {
            this.value = value;
            this.desc = desc;
            this.cnDesc = cnDesc;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public String getCnDesc() {
            return cnDesc;
        }
    }

    /**
     * Query parameter names. The same value is the key in the link's query string and the key
     * under which ParseInCheckApps stores the parsed value in its Bundle.
     */
    public static enum Param {
        IDCARD("idcard", "idcard", "身份证号"),
        LPN("lpn", "license plate number", "车牌号"),
        LPT("lpt", "license plate type", "车牌种类"),
        VIN("vin", "vehicle identification number", "车架号");

        private String value;
        private String desc;
        private String cnDesc;

        Param(String value, String desc, String cnDesc) {
            this.value = value;
            this.desc = desc;
            this.cnDesc = cnDesc;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public String getCnDesc() {
            return cnDesc;
        }
    }

    /** linkUri构造 */
    private static String generatePersonCheckLinkUri(String idcard) {
        return String.format(URI_PERSON_CHECK, idcard);
    }

    /** linkUri构造 */
    private static String generateVehicleCheckLinkUri(String lpn, String lpt, String vin) {
        return String.format(URI_VEHICLE_CHECK, lpn, lpt, vin);
    }

    /** Activity跳转个人信息查询 */
    public static boolean linkToPersonCheckApps(Activity activity, final String idcard,
                                                OnCheckedListener callback) {
        // Returns false only when starting the activity threw, and in that case the listener has
        // already received onError. True means the link was dispatched, not that a check has
        // finished.
        return linkToCheckApps(activity, Uri.parse(generatePersonCheckLinkUri(idcard)), REQUEST_CODE_PERSON_CHECK, callback);
    }

    /** android.app.Fragment跳转个人信息查询 */
    public static boolean linkToPersonCheckApps(Fragment fragment, final String idcard,
                                                OnCheckedListener callback) {
        return linkToCheckApps(fragment, Uri.parse(generatePersonCheckLinkUri(idcard)), REQUEST_CODE_PERSON_CHECK, callback);
    }

    /** android v4跳转个人信息查询 */
    public static boolean linkToPersonCheckApps(android.support.v4.app.Fragment fragment, final String idcard,
                                                OnCheckedListener callback) {
        // Same flow as the Activity overload, except that the result arrives in this support
        // Fragment's onActivityResult, which has to forward it with the request code unchanged.
        return linkToCheckApps(fragment, Uri.parse(generatePersonCheckLinkUri(idcard)), REQUEST_CODE_PERSON_CHECK, callback);
    }

    /** Activity跳转车辆信息查询 */
    public static boolean linkToVehicleCheckApps(Activity activity, final String lpn, final String lpt, final String vin,
                                                 OnCheckedListener callback) {
        // Uses REQUEST_CODE_VEHICLE_CHECK so that onActivityResult can tell a vehicle result apart
        // from a person result.
        return linkToCheckApps(activity, Uri.parse(generateVehicleCheckLinkUri(lpn, lpt, vin)), REQUEST_CODE_VEHICLE_CHECK, callback);
    }

    /** android.app.Fragment跳转车辆信息查询 */
    public static boolean linkToVehicleCheckApps(Fragment fragment, final String lpn, final String lpt, final String vin,
                                                 OnCheckedListener callback) {
        return linkToCheckApps(fragment, Uri.parse(generateVehicleCheckLinkUri(lpn, lpt, vin)), REQUEST_CODE_VEHICLE_CHECK, callback);
    }

    /** android v4跳转车辆信息查询 */
    public static boolean linkToVehicleCheckApps(android.support.v4.app.Fragment fragment, final String lpn, final String lpt, final String vin,
                                                 OnCheckedListener callback) {
        return linkToCheckApps(fragment, Uri.parse(generateVehicleCheckLinkUri(lpn, lpt, vin)), REQUEST_CODE_VEHICLE_CHECK, callback);
    }

    /** Activity跳转 */
    private static boolean linkToCheckApps(Activity activity, Uri linkUri, int requestCode,
                                           OnCheckedListener callback) {
        // Starts as true and is cleared only in the catch block, so any exception while building
        // or starting the intent yields false.
        boolean success = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(linkUri);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            // Wraps the cause in a PstoreException whose message says no check app is registered
            // on the device, and reports it through the listener synchronously, before the method
            // returns.
            PstoreException error = new PstoreException("终端中未注册任何\"核查\"应用", e);
            callback.onError(error);
        }
        return success;
    }

    /** android.app.Fragment跳转 */
    private static boolean linkToCheckApps(Fragment fragment, Uri linkUri, int requestCode,
                                           OnCheckedListener callback) {
        boolean success = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(linkUri);
            // Starting through the Fragment delivers the result to the Fragment's own
            // onActivityResult instead of the host Activity's.
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            PstoreException error = new PstoreException("终端中未注册任何\"核查\"应用", e);
            callback.onError(error);
        }
        return success;
    }

    /** android v4跳转 */
    private static boolean linkToCheckApps(android.support.v4.app.Fragment fragment, Uri linkUri, int requestCode,
                                           OnCheckedListener callback) {
        boolean success = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(linkUri);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            PstoreException error = new PstoreException("终端中未注册任何\"核查\"应用", e);
            callback.onError(error);
        }
        return success;
    }

    /** 结果返回 */
    public static void onActivityResult(int requestCode,
                                        int resultCode,
                                        Intent data,
                                        OnCheckedListener callback){
        // Dispatches on the request code, and both branches handle the result the same way. A new
        // check type would need its own request code added here as well.
        if(requestCode == REQUEST_CODE_PERSON_CHECK ) {
            if (resultCode == Activity.RESULT_OK) {  // 情况1：正常返回/操作结束
                // On RESULT_OK, the checking app can still report a failure by placing a
                // serialized PstoreException under the "error" extra. When that extra is present,
                // onError is called instead of onComplete.
                PstoreException error = (PstoreException) data.getSerializableExtra("error");
                if (error != null) {
                    callback.onError(error);
                } else {
                    // With no error, the whole extras Bundle of the result intent is passed on as
                    // the check result.
                    callback.onComplete(data.getExtras());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) { // 情况2：操作取消
                // Result codes other than RESULT_OK and RESULT_CANCELED produce no callback.
                callback.onCancel();
            }
        }else if(requestCode == REQUEST_CODE_VEHICLE_CHECK){
            if (resultCode == Activity.RESULT_OK) {  // 情况1：正常返回/操作结束
                PstoreException error = (PstoreException) data.getSerializableExtra("error");
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onComplete(data.getExtras());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) { // 情况2：操作取消
                callback.onCancel();
            }
        }

    }

    /**
     * Receives the outcome of a check. onError is also called for launch failures in the linkTo
     * methods, so it can fire without any result ever arriving.
     */
    public interface OnCheckedListener {
        /** 核查完毕 */
        void onComplete(Bundle values);
        /** 发生错误 */
        void onError(PstoreException e);
        /** 核查取消 */
        void onCancel();
    }

    /**
     * Runs inside the checking app. It turns the ACTION_VIEW intent that started the app into a
     * Bundle holding "host" plus that host's query parameters, keyed by the Param values. A wrong
     * action, scheme or host throws IllegalArgumentException.
     */
    public static class ParseInCheckApps {
        /**
         * 解析参数
         * @param intent
         * @return
         * @throws IllegalArgumentException
         */
        public static Bundle parseParams(Intent intent) throws IllegalArgumentException {
            // 获得Action
            String action = intent.getAction();
            // The action is checked first, so an intent with any other action is rejected before
            // its data is read.
            if (!Intent.ACTION_VIEW.equals(action)) {
                // 不允许的Action
                throw new IllegalArgumentException("Illegal action: " + action);
            }
            // 解析URI
            Uri uri = intent.getData();
            String scheme = uri.getScheme(); // check
            String host = uri.getHost(); // person、vehicle
            if (!SCHEME_CHECK.equals(scheme)) {
                // 不允许的scheme
                throw new IllegalArgumentException("Illegal scheme: " + scheme);
            }
            if (Host.PERSON.getValue().equals(host)) {
                // host为个人信息查询
                String iCardNo = uri.getQueryParameter(Param.IDCARD.getValue());
                Bundle bundle = new Bundle();
                bundle.putString("host", Host.PERSON.getValue());
                bundle.putString(Param.IDCARD.getValue(), iCardNo);
                return bundle;
            }else if(Host.VEHICLE.getValue().equals(host)){
                // host为车辆信息查询
                String lpn = uri.getQueryParameter(Param.LPN.getValue());
                String lpt = uri.getQueryParameter(Param.LPT.getValue());
                String vin = uri.getQueryParameter(Param.VIN.getValue());
                Bundle bundle = new Bundle();
                // The vehicle Bundle always carries all three keys; each value is null when the
                // link left that parameter out.
                bundle.putString("host", Host.VEHICLE.getValue());
                bundle.putString(Param.LPN.getValue(), lpn);
                bundle.putString(Param.LPT.getValue(), lpt);
                bundle.putString(Param.VIN.getValue(), vin);
                return bundle;
            }
            // 不允许的host
            throw new IllegalArgumentException("Illegal host: " + host);
        }
    }

}
