package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's ErrorCode (com.iflytek.cloud), holding the codes this
 * stand-in reports.
 */
public class ErrorCode {

    public static final int SUCCESS = 0;

    /**
     * A speech component was created before SpeechUtility.createUtility.
     */
    public static final int ERROR_NOT_INIT = 21001;
}
