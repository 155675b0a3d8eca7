/*
 * Sets up Retrofit over OkHttp for string responses and runs a request Observable on the io
 * thread, delivering results on the main thread until the bound activity is destroyed. Each
 * constructor sets one of the two listeners. With a sub listener, the prepared Observable is
 * handed over without a subscription; otherwise this class subscribes and forwards each String
 * result, or a wrapped error, with the method tag. baseUrl, cache and method must be set before
 * getRetrofit and doHttpDeal, and the optional disk cache is one static instance shared by all
 * objects.
 */
package com.prinenor.commonlibrary.base;

import com.prinenor.commonlibrary.frame.network.exception.ApiException;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextListener;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextSubListener;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//网络请求基类: 子类用getRetrofit()创建接口, 把得到的Observable交给doHttpDeal
//结果(String)在主线程交给HttpOnNextListener; 用HttpOnNextSubListener时把处理好的Observable交出去
public class BaseHttpManagerApi {
    //缓存目录大小 10M
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    //同一目录只能有一个Cache实例
    private static Cache sCache;

    /**
     * Only the listener matching the constructor used is non-null.
     */
    private HttpOnNextListener onNextListener;
    private HttpOnNextSubListener onNextSubListener;
    private final RxAppCompatActivity rxAppCompatActivity;
    //接口根地址, 如 http://host:port/
    private String baseUrl;
    //是否使用http缓存
    private boolean cache;
    //请求标识, 回调时原样带回
    private String method;

    public BaseHttpManagerApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        this.onNextListener = onNextListener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public BaseHttpManagerApi(HttpOnNextSubListener onNextSubListener, RxAppCompatActivity rxAppCompatActivity) {
        this.onNextSubListener = onNextSubListener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * A new client and a new Retrofit are built on every call; baseUrl must be set first and end
     * in '/', as Retrofit requires.
     */
    public Retrofit getRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (cache) {
            // The cache is attached only when setCache(true) was called before this point.
            builder.cache(getCache());
        }
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private Cache getCache() {
        // The class lock makes the lazy creation happen once, even if several instances ask at the
        // same time, which keeps one Cache per directory.
        synchronized (BaseHttpManagerApi.class) {
            if (sCache == null) {
                // The directory sits under the app cache dir, taken from the activity's
                // application context.
                File dir = new File(rxAppCompatActivity.getApplicationContext().getCacheDir(), "http_cache");
                sCache = new Cache(dir, CACHE_SIZE);
            }
            return sCache;
        }
    }

    //io线程请求, 主线程回调, Activity销毁时取消
    @SuppressWarnings("unchecked")
    public void doHttpDeal(Observable observable) {
        // The raw Observable is cast to emit Strings, which matches the scalars converter set in
        // getRetrofit.
        Observable<String> deal = ((Observable<String>) observable)
                .subscribeOn(Schedulers.io())
                .compose(rxAppCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
        // With a sub listener, the caller gets the Observable without a subscription and must
        // subscribe itself; no request runs until then.
        if (onNextSubListener != null) {
            onNextSubListener.onNext(deal, method);
            return;
        }
        deal.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every error, whether HTTP or connection, is wrapped in ApiException and sent
                // with the same method tag as onNext.
                onNextListener.onError(new ApiException(e), method);
            }

            @Override
            public void onNext(String result) {
                onNextListener.onNext(result, method);
            }
        });
    }
}
