package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek speech SDK's SpeechUtility (com.iflytek.cloud). The real one signs the
 * app in to the speech cloud with its appid; this one only keeps the parameters, so that speech
 * components created later know the utility was set up.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /**
     * params is "key=value" pairs joined by ',', e.g. "appid=123". Must run before any speech
     * component is created.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    /**
     * Null until createUtility has run.
     */
    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
