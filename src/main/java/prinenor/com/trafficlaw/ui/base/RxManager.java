/*
 * Collects the Rx subscriptions of one page in a CompositeSubscription so that clear() can
 * unsubscribe them all at once, and later add() calls still work afterwards.
 */
package prinenor.com.trafficlaw.ui.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理页面的订阅，页面销毁时统一取消
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消所有订阅；之后仍可继续添加
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
