/*
 * Thin static readers over the system TelephonyManager, which is looked up again on every call.
 * They cover the device id, phone type, network type name, signal strength of the registered cell,
 * cell location and the operator's MCC/MNC pair.
 */
package cn.com.obmenix.pdk.utils;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * 读取电话网络信息：设备号、制式、网络类型、信号强度、基站位置和MCC/MNC.
 * 设备号和网络类型需要 READ_PHONE_STATE，基站信息需要定位权限.
 */
public class TelephonyUtils {

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getDeviceId(Context context) {
        return getTelephonyManager(context).getDeviceId();
    }

    public static boolean isCDMA(Context context) {
        // True only for PHONE_TYPE_CDMA; GSM, SIP and none all give false.
        return getTelephonyManager(context).getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA;
    }

    /** 网络类型名，如 GPRS、LTE；未知时为 UNKNOWN */
    public static String getNetworkTypeName(Context context) {
        // Each listed network type constant maps to its own name; any other value, including
        // NETWORK_TYPE_UNKNOWN, falls to UNKNOWN.
        switch (getTelephonyManager(context).getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS";
            case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO_0";
            case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO_A";
            case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA";
            case TelephonyManager.NETWORK_TYPE_IDEN: return "IDEN";
            case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO_B";
            case TelephonyManager.NETWORK_TYPE_LTE: return "LTE";
            case TelephonyManager.NETWORK_TYPE_EHRPD: return "EHRPD";
            case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPAP";
            case TelephonyManager.NETWORK_TYPE_GSM: return "GSM";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA: return "TD_SCDMA";
            case TelephonyManager.NETWORK_TYPE_IWLAN: return "IWLAN";
            case TelephonyManager.NETWORK_TYPE_NR: return "NR";
            default: return "UNKNOWN";
        }
    }

    /** 当前注册小区的信号强度(dBm)；没有已注册小区时为0 */
    public static int getMobileDbm(Context context) {
        // getAllCellInfo can return null or an empty list, and both fall through to 0.
        List<CellInfo> cellInfoList = getTelephonyManager(context).getAllCellInfo();
        if (cellInfoList != null) {
            for (CellInfo cellInfo : cellInfoList) {
                // The first registered cell in list order wins; neighbour cells that are not
                // registered are skipped.
                if (cellInfo.isRegistered()) {
                    return cellInfo.getCellSignalStrength().getDbm();
                }
            }
        }
        return 0;
    }

    public static CellLocation getCellLocation(Context context) {
        return getTelephonyManager(context).getCellLocation();
    }

    /** 由网络运营商代码（如 46000）拆出 {MCC, MNC}；无运营商时返回null */
    public static String[] getMCCMNC(Context context) {
        String operator = getTelephonyManager(context).getNetworkOperator();
        // An operator code shorter than five characters, including "" when there is no network,
        // yields null.
        if (operator == null || operator.length() < 5) {
            return null;
        }
        // The first three digits are the MCC and the rest is the MNC, which may be two or three
        // digits: "46000" gives {"460", "00"}.
        return new String[]{operator.substring(0, 3), operator.substring(3)};
    }
}
