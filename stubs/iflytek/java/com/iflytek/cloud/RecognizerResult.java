package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's RecognizerResult (com.iflytek.cloud): one piece of a
 * dictation result as JSON, words in "ws", candidates of each word in "cw", the text in "w":
 * {"ws":[{"cw":[{"w":"..."}]}]}.
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
