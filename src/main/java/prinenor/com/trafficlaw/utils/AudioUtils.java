/*
 * Keeps one process-wide speech engine. getInstance returns the shared helper, and init builds the
 * engine once from the application context. speakText speaks the text, queues it until the init
 * callback reports success, or drops it when no engine exists. Every method that changes state
 * holds the instance lock, the callback included, so queueing and flushing cannot interleave.
 */
package prinenor.com.trafficlaw.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Describe : 语音播报（系统 TextToSpeech，中文）。init 只在第一次调用时建引擎；
 * 引擎就绪前要播报的文字先排队，就绪后依次播报。
 */
public class AudioUtils {

    private static AudioUtils instance;

    private TextToSpeech textToSpeech;
    /**
     * Set once the init callback succeeds; before that, speakText adds text to pending.
     */
    private boolean ready;
    //初始化失败过；没有语音引擎时 TextToSpeech 在构造函数里就同步回调失败
    private boolean failed;
    private final List<String> pending = new ArrayList<>();

    public static synchronized AudioUtils getInstance() {
        if (instance == null) {
            instance = new AudioUtils();
        }
        return instance;
    }

    //初始化tts
    public synchronized void init(Context context) {
        if (textToSpeech != null) {
            return;
        }
        failed = false;
        TextToSpeech tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onTtsInit(status);
            }
        });
        //构造函数里就失败了：不留这个引擎，下次 init 重建
        textToSpeech = failed ? null : tts;
    }

    //语音播报，空文字不播
    public synchronized void speakText(String text) {
        if (TextUtils.isEmpty(text) || textToSpeech == null) {
            return;
        }
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    private synchronized void onTtsInit(int status) {
        //初始化失败：释放引擎，下次 init 重建；构造函数里同步失败时字段还没赋值，由 init 丢掉
        if (status != TextToSpeech.SUCCESS) {
            failed = true;
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
            // With the engine null, speakText drops text until init is called again.
            textToSpeech = null;
            pending.clear();
            return;
        }
        textToSpeech.setLanguage(Locale.CHINA);
        ready = true;
        // Flushed in call order; QUEUE_ADD makes each text play after the previous one instead of
        // cutting it off.
        for (String text : pending) {
            speak(text);
        }
        pending.clear();
    }

    @SuppressWarnings("deprecation")
    private void speak(String text) {
        //minSdk 19：用 API 4 起就有的 speak(String, int, HashMap)
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
    }
}
