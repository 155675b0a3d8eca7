/*
 * Writes operation-log rows and crash rows into the content provider table at
 * PstoreContract.OperationLog.CONTENT_URI. The nested interfaces supply the integer codes stored
 * in the type, result and log-type columns. saveLog and saveCrash check their arguments, map them
 * to columns through toValues, and insert one row through the Context's ContentResolver. The
 * shorter saveLog overload fills in the caller's own package name.
 */
package cn.com.obmenix.pdk;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import cn.com.obmenix.provider.PstoreContract;

/**
 * 操作日志
 */
public class OperationLog {
    /**
     * Codes for the operate_type_code column; the string constants are display labels for the same
     * operations. CODE_CRASH is the code that saveCrash writes.
     */
    public interface OperationType {
        /** 登录操作 */
        int CODE_LOGIN = 0;
        /** 查询操作 */
        int CODE_RETRIEVE = 1;
        /** 创建操作 */
        int CODE_CREATION = 2;
        /** 修改操作 */
        int CODE_UPDATE = 3;
        /** 删除操作 */
        int CODE_DELETE = 4;
        /** 其它操作 */
        int CODE_OTHER = 5;
        /** 应用启动 */
        int CODE_LAUNCH = 6;
        /** 应用异常 */
        int CODE_CRASH = -1;

        String LOGIN = "登录";
        String RETRIEVE = "查询";
        String CREATION = "增加";
        String UPDATE = "更新";
        String DELETE = "删除";
        String OTHER = "其它";
        String LAUNCH = "启动";
        String CRASH = "异常";
    }

    /**
     * Codes stored in the operate_result_code column.
     */
    public interface OperationResult {
        /** 操作结果-失败 */
        int CODE_FAILURE = 0;
        /** 操作结果-成功 */
        int CODE_SUCCESS = 1;
    }

    /**
     * Codes stored in the log_type_code column; saveCrash stores CODE_USER_OPERATION.
     */
    public interface LogType {
        /** 用户操作 */
        int CODE_USER_OPERATION = 1;
        /** 调用API */
        int CODE_API_CALLED = 2;
    }

    /** 未知应用的APP key */
    public static final String UNKNOWN_APP_KEY = "--";

    /**
     * The only place that maps arguments to column names. Any argument passed as null is stored as
     * a null column value.
     */
    private static ContentValues toValues(final String appKey, final String packageName,
                                          final String operateModule, final int operateTypeCode, final int operateResultCode,
                                          final String operateCondition, final int logTypeCode, final String logDetails) {
        ContentValues values = new ContentValues();
        values.put("app_key", appKey);
        values.put("package_name", packageName);
        values.put("module", operateModule);
        values.put("operate_type_code", operateTypeCode);
        values.put("operate_result_code", operateResultCode);
        values.put("operate_condition", operateCondition);
        values.put("log_type_code", logTypeCode);
        values.put("details", logDetails);
        return values;
    }

    public static boolean saveLog(Context context, final String appKey, final String packageName,
                                  final String operateModule, final int operateTypeCode, final int operateResultCode, final int logTypeCode,
                                  final String operateCondition) {
        // All limits are checked before the insert, so a missing or oversized value throws
        // RuntimeException and no row is written. Module and condition may be null, but may not
        // exceed their lengths.
        if (context == null) throw new RuntimeException("Parameter context can not be null.");
        // An appKey that is empty or 65 characters long throws here.
        if (TextUtils.isEmpty(appKey) || appKey.length() > 64) throw new RuntimeException("Parameter appKey can not be null and the maximum length is 64.");
        if (TextUtils.isEmpty(packageName) || packageName.length() > 255) throw new RuntimeException("Parameter packageName can not be null and the maximum length is 255.");
        if (operateModule != null && operateModule.length() > 64) throw new RuntimeException("The maximum length of parameter module is 64.");
        if (operateCondition != null && operateCondition.length() > 3000) throw new RuntimeException("The maximum length of parameter 'operateCondition' is 3000.");

        // details is always null for these rows; only saveCrash fills it. The insert result is not
        // examined, so the method returns true whenever validation passed.
        context.getContentResolver().insert(PstoreContract.OperationLog.CONTENT_URI, toValues(appKey, packageName, operateModule, operateTypeCode, operateResultCode, operateCondition, logTypeCode, null));
        return true;
    }

    public static boolean saveLog(Context context, final String appKey, final String operateModule,
                                  final int operateTypeCode, final int operateResultCode, final int logTypeCode, final String operateCondition) {
        // context.getPackageName() runs before the callee's null check, so a null context fails
        // here with a NullPointerException instead of the RuntimeException message.
        return saveLog(context, appKey, context.getPackageName(), operateModule, operateTypeCode, operateResultCode, logTypeCode, operateCondition);
    }

    public static void saveCrash(Context context, final String appKey, final String stackTrace) {
        if (context == null) throw new RuntimeException("Parameter context can not be null.");
        if (TextUtils.isEmpty(appKey) || appKey.length() > 64) throw new RuntimeException("Parameter appKey can not be null and the maximum length is 64.");
        // Crash rows use the same label as OperationType.CRASH for both module and condition, with
        // result CODE_SUCCESS and the stack trace in details. The stack trace has no length check.
        context.getContentResolver().insert(PstoreContract.OperationLog.CONTENT_URI, toValues(appKey, context.getPackageName(), "异常", OperationType.CODE_CRASH, OperationResult.CODE_SUCCESS, "异常", LogType.CODE_USER_OPERATION, stackTrace));
    }

    /**
     * Checks the fields of a user-attributed log entry against column limits: account up to 16
     * characters; userName, imei and deptId up to 24; deptName and operateTime up to 64. It throws
     * RuntimeException on the first violation and otherwise returns true.
     */
    private static boolean validate(Context context, final String managerKey,
                                    final String module, final String account, final String userName, final String imei, final String deptId, final String deptName,
                                    final String operateTime, final String operateCondition) {
        if (context == null) throw new RuntimeException("Parameter context can not be null.");
        if (TextUtils.isEmpty(managerKey) || managerKey.length() > 64) throw new RuntimeException("Parameter appKey can not be null and the maximum length is 64.");
        if (module != null && module.length() > 64) throw new RuntimeException("The maximum length of parameter module is 64.");
        if (TextUtils.isEmpty(account) || account.length() > 16) throw new RuntimeException("Parameter account can not be null and the maximum length is 16.");
        if (TextUtils.isEmpty(userName) || userName.length() > 24) throw new RuntimeException("Parameter userName can not be null and the maximum length is 24.");
        if (TextUtils.isEmpty(imei) || imei.length() > 24) throw new RuntimeException("Parameter imei can not be null and the maximum length is 24.");
        if (TextUtils.isEmpty(deptId) || deptId.length() > 24) throw new RuntimeException("Parameter deptId can not be null and the maximum length is 24.");
        if (TextUtils.isEmpty(deptName) || deptName.length() > 64) throw new RuntimeException("Parameter deptName can not be null and the maximum length is 64.");
        if (TextUtils.isEmpty(operateTime) || operateTime.length() > 64) throw new RuntimeException("Parameter operateTime can not be null and the maximum length is 64.");
        if (operateCondition != null && operateCondition.length() > 3000) throw new RuntimeException("The maximum length of parameter 'operateCondition' is 3000.");
        return true;
    }
}
