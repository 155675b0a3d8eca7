/*
 * Same shape as PstoreAuthException, for user-information operations: code, type and description
 * kept in final fields, with the description also used as the message. Its codes 1 to 3 share
 * their numbers with PstoreAuthException's first three codes, so the meaning of a code depends on
 * the exception class.
 */
package cn.com.obmenix.pdk.exception;

/**
 * 平台用户信息操作异常类.
 */
public class PstoreUserException extends PstoreException {

    public static final int ERROR_RES_UNAUTHORIZED = 0x001;
    public static final int ERROR_ACCESS_TOKEN_EXPIRED = 0x002;
    public static final int ERROR_UNKNOWN = 0x003;

    private final int mErrorCode;
    private final String mErrorType;
    private final String mErrorDesc;

    public PstoreUserException(int errorCode, String errorType, String errorDescription) {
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
