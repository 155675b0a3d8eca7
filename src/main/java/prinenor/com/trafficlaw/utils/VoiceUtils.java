/*
 * Opens the iFlytek dictation dialog and collects the partial results of one dictation in a
 * buffer. When the last chunk arrives it posts the joined text on RxBus. mContext is shared static
 * state: each call overwrites it, and showTip reads it for init and error toasts.
 */
package prinenor.com.trafficlaw.utils;

import android.content.Context;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.ui.base.RxBus;

/**
 * Describe : 语音听写。弹出讯飞听写对话框，把识别出的整句文字发到 RxBus 的
 * Constants.TAG_TEXT_FOR_VOICE（"tag_text_for_voice"），由调用的界面接收。
 */
public class VoiceUtils {

    /**
     * 发起听写的界面，用于提示；界面销毁时由调用方置空。
     */
    public static Context mContext;

    public static void voiceRecognition(Context context) {
        // Overwritten on every call, so tips go to the most recent caller.
        mContext = context;
        // A fresh buffer for each call keeps text from an earlier dictation out of this one. The
        // dialog callbacks capture it.
        final StringBuilder text = new StringBuilder();
        RecognizerDialog dialog = new RecognizerDialog(context, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    showTip("语音初始化失败，错误码：" + code);
                }
            }
        });
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                text.append(parseResult(result.getResultString()));
                //最后一段到达后发出整句
                if (isLast) {
                    // Posted once per dictation, on the chunk marked last. The text may be empty
                    // if no chunk yielded words.
                    RxBus.$().post(Constants.TAG_TEXT_FOR_VOICE, text.toString());
                }
            }

            @Override
            public void onError(SpeechError error) {
                // Errors only show a toast and nothing is posted from here.
                showTip(error.getPlainDescription(true));
            }
        });
        dialog.show();
    }

    //听写结果：每个词取第一个候选
    private static String parseResult(String json) {
        StringBuilder words = new StringBuilder();
        try {
            // Expects ws to be an array of words, each holding a cw array of candidates. Only the
            // w of the first candidate is kept.
            JSONArray ws = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < ws.length(); i++) {
                JSONArray cw = ws.getJSONObject(i).getJSONArray("cw");
                words.append(cw.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // On malformed JSON, the words already gathered from this chunk are kept and the rest
            // of the chunk is dropped.
            Logger.e(e, "voice result is not valid json: %s", json);
        }
        return words.toString();
    }

    private static void showTip(String tip) {
        // No toast is shown once the caller has cleared mContext.
        if (mContext != null) {
            Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
        }
    }
}
