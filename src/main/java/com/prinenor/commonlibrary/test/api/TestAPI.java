/*
 * Test requests built on BaseHttpManagerApi: each public method sets caching, creates
 * HttpApiService from the base class's Retrofit instance and hands the resulting Observable to
 * doHttpDeal.
 */
package com.prinenor.commonlibrary.test.api;

import com.prinenor.commonlibrary.base.BaseHttpManagerApi;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextListener;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextSubListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

public class TestAPI extends BaseHttpManagerApi{

    public TestAPI( HttpOnNextListener httpOnNextListener, RxAppCompatActivity rxAppCompatActivity ) {
        super( httpOnNextListener, rxAppCompatActivity );
        // Both constructors turn caching on, but postApi and postApiOther still set it themselves
        // before each request.
        setCache(true);
    }

    public TestAPI( HttpOnNextSubListener onNextSubListener, RxAppCompatActivity supportContext ) {
        super( onNextSubListener, supportContext );
        setCache(true);
    }

    public void postApi( String username, String password){
        // Login runs with caching off, overriding the constructor's default.
        setCache(false);

        HttpApiService httpApiService = getRetrofit().create( HttpApiService.class );
        Observable observable = httpApiService.loginService( username, password );
        doHttpDeal( observable );
    }

    public void postApiOther(boolean bool){
        setCache(true);
        // The method name matches the path prefix of getAllVedioBy, without the {once_no} part.
        setMethod( "AppFiftyToneGraph/videoLink");
        HttpApiService httpApiService = getRetrofit().create( HttpApiService.class );
        Observable observable = httpApiService.getAllVedioBy( bool );
        doHttpDeal( observable );
    }


}
