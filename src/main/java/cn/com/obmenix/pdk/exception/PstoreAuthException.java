/*
 * Authorization failure carrying a numeric code, a type string and a description, built by
 * SsoHandler from local checks or from the platform's reply. The description is also passed up as
 * the exception message, so getMessage and getErrorDesc return the same text. Codes from a
 * platform reply pass through unchanged, so a code need not be one of the constants declared here.
 */
package cn.com.obmenix.pdk.exception;

/**
 * 平台授权异常类.
 */
public class PstoreAuthException extends PstoreException {

    public static final int ERROR_CLIENTID_NULL = 0x0001;
    public static final int ERROR_CLIENTID_ILLEGAL = 0x0002;
    public static final int ERROR_GRANT_CODE_ILLEGAL = 0x0003;

    public static final int ERROR_PLATFORM_NOT_INSTALLED = 0x0010;
    public static final int ERROR_PLATFORM_NOT_LOGIN = 0x0011;

    /**
     * Each takes the package name as its single argument, as in
     * String.format(ERROR_MSG_PLATFORM_NOT_INSTALLED, PSConstants.PSTORE_PACKAGE_NAME).
     */
    public static final String ERROR_MSG_PLATFORM_NOT_INSTALLED = "平台<%1$s>未安装";
    public static final String ERROR_MSG_PLATFORM_NOT_LOGIN = "平台<%1$s>未登录";

    public static final String ERROR_TYPE_PLATFORM_NOT_INSTALLED = "PLATFORM_NOT_INSTALLED";
    public static final String ERROR_TYPE_PLATFORM_NOT_LOGIN = "PLATFORM_NOT_LOGIN";

    private final int mErrorCode;
    private final String mErrorType;
    private final String mErrorDesc;

    public PstoreAuthException(int errorCode, String errorType, String errorDescription) {
        super(errorDescription);

        this.mErrorCode = errorCode;
        this.mErrorType = errorType;
        this.mErrorDesc = errorDescription;
    }

    public String getErrorType() {
        return mErrorType;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDesc() {
        return mErrorDesc;
    }
}
