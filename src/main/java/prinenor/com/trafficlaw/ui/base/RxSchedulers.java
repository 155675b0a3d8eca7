/*
 * Supplies a Transformer for compose() that subscribes and unsubscribes on the io scheduler and
 * delivers every item on the Android main thread, so the upstream work stays off the UI thread.
 */
package prinenor.com.trafficlaw.ui.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换：io线程请求，主线程回调
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
