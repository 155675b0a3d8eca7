package prinenor.com.trafficlaw.ui.base;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Describe : 按标签分发的事件总线。register 返回该标签下的新 Observable，post 把内容发给
 * 该标签下所有已注册的 Observable（例如语音识别结果 "tag_text_for_voice"）。
 */
public class RxBus {

    private static RxBus instance;

    private final ConcurrentHashMap<Object, List<PublishSubject<Object>>> subjects = new ConcurrentHashMap<>();

    public static synchronized RxBus $() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    //注册标签，返回接收该标签内容的 Observable
    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<PublishSubject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            List<PublishSubject<Object>> old = subjects.putIfAbsent(tag, list);
            if (old != null) {
                list = old;
            }
        }
        PublishSubject<Object> subject = PublishSubject.create();
        list.add(subject);
        return (Observable<T>) subject;
    }

    //发送内容给该标签下所有注册者
    public void post(Object tag, Object content) {
        List<PublishSubject<Object>> list = subjects.get(tag);
        if (list != null) {
            for (PublishSubject<Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
