package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's InitListener (com.iflytek.cloud): told once whether a
 * speech component could start, with ErrorCode.SUCCESS or an error code.
 */
public interface InitListener {

    void onInit(int code);
}
