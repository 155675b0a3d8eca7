/*
 * Routes events by tag: register creates a new serialized subject for each caller and adds it to
 * that tag's list, and post pushes the content to every subject in the tag's list. Posting to a
 * tag with no registrations does nothing, and a subject only receives posts made after it was
 * registered.
 */
package prinenor.com.trafficlaw.ui.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 按标签发送和接收事件；同一标签的每个订阅者都会收到 post 的内容
 */
public class RxBus {
    private static RxBus instance;

    private final Map<Object, List<Subject<Object, Object>>> subjects = new ConcurrentHashMap<>();

    /**
     * The single instance is created lazily on first call, under the class lock.
     */
    public static synchronized RxBus $() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        // SerializedSubject makes onNext calls arriving from several threads reach the subscriber
        // one at a time.
        Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
        synchronized (list) {
            list.add(subject);
        }
        // The cast is unchecked: content of another type still reaches the subscriber and only
        // fails where it is used as T.
        return (Observable<T>) subject;
    }

    public void post(Object tag, Object content) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        // Locks the same list that register adds to, so a post never iterates while a subject is
        // being added.
        synchronized (list) {
            for (Subject<Object, Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
