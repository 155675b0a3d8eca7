/*
 * Builds Retrofit instances for the app's different backends and turns service interfaces into
 * proxies that make the calls. Each get*Retrofit method takes an OkHttp client from OkhttpClients,
 * creates a lenient Gson and builds a Retrofit with an RxJava call adapter, reading its base URL
 * at that moment from GlobalUrls or HomeActivityTwo. The matching create*Service method passes
 * that new instance to createService(Class, Retrofit). Because the getters build a new instance on
 * every call, a base URL changed at runtime applies to the next service created.
 */
package prinenor.com.trafficlaw.data.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofits {
    /**
     * Each field is reassigned by its get method on every call and is never read back by this
     * class before being reassigned, so it only records the most recently built instance.
     */
    private static Retrofit ztRetrofit;
    private static Retrofit lxRetrofit;
    private static Retrofit singleCarRetrofit;
    private static Retrofit singleCarDetailRetrofit;
    private static Retrofit caseRetrofit;
    private static Retrofit messageRetrofit;
    private static Retrofit authorityRetrofit;
    private static Retrofit loginRetrofit;

    public static Retrofit getZtRetrofit() {
        OkHttpClient okHttpClient = OkhttpClients.initZtOkhttp();
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings; every builder in this class uses the same setting.
        Gson gson = new GsonBuilder().setLenient().create();
        // HOST is read at this moment, so it must already hold an absolute URL ending in '/' or
        // the builder throws.
        ztRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(GlobalUrls.HOST)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return ztRetrofit;
    }
    /**
     * Builds a fresh HOST-based Retrofit on every call, so each service picks up the current value
     * of HOST.
     */
    public static  <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass,getZtRetrofit());
    }
    /**
     * Every create*Service method goes through here; retrofit.create returns a proxy whose methods
     * send requests using that Retrofit's base URL, client, converter and call adapter.
     */
    public static  <S> S createService(Class<S> serviceClass, Retrofit retrofit) {
        // Rejected early so the failure message names the missing Retrofit.
        if (retrofit == null) {
            throw new NullPointerException("retrofit 不能为null");
        }
        return retrofit.create(serviceClass);
    }


    /**
     * Same setup and client initializer as getZtRetrofit but based on LXHOST; no create method in
     * this class builds services from it.
     */
    public static Retrofit getLxRetrofit() {
        OkHttpClient okHttpClient = OkhttpClients.initZtOkhttp();
        Gson gson = new GsonBuilder().setLenient().create();
        lxRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(GlobalUrls.LXHOST)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return lxRetrofit;
    }

    public static Retrofit getSingleCarRetrofit() {
        OkHttpClient okHttpClient = OkhttpClients.initZtOkhttp();
        Gson gson = new GsonBuilder().setLenient().create();
        singleCarRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(GlobalUrls.HOST2)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return singleCarRetrofit;
    }

    public static  <S> S createSingleCarService(Class<S> serviceClass) {
        return createService(serviceClass,getSingleCarRetrofit());
    }

    /**
     * Shares HOST2 with getSingleCarRetrofit and differs only in taking its client from
     * initSingleCarDetailOkhttp, so whatever that initializer configures applies only to services
     * made by createSingleCarDetailService.
     */
    public static Retrofit getSingleCarDetailRetrofit() {
        OkHttpClient okHttpClient = OkhttpClients.initSingleCarDetailOkhttp();
        Gson gson = new GsonBuilder().setLenient().create();
        singleCarDetailRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(GlobalUrls.HOST2)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return singleCarDetailRetrofit;
    }

    public static  <S> S createSingleCarDetailService(Class<S> serviceClass) {
        return createService(serviceClass,getSingleCarDetailRetrofit());
    }

    /**
     * The setters only replace the stored field; the next get call for the same backend overwrites
     * it with a new instance, so a Retrofit set here is not the one create*Service uses.
     */
    public static void setZtRetrofit(Retrofit ztRetrofit) {
        Retrofits.ztRetrofit = ztRetrofit;
    }

    public static void setLxRetrofit(Retrofit lxRetrofit) {
        Retrofits.lxRetrofit = lxRetrofit;
    }

    public static void setSingleCarRetrofit(Retrofit singleCarRetrofit) {
        Retrofits.singleCarRetrofit = singleCarRetrofit;
    }

    public static void setSingleCarDetailRetrofit(Retrofit singleCarDetailRetrofit) {
        Retrofits.singleCarDetailRetrofit = singleCarDetailRetrofit;
    }

    public static void setCaseRetrofit(Retrofit caseRetrofit) {
        Retrofits.caseRetrofit = caseRetrofit;
    }

    public static void setMessageRetrofit(Retrofit messageRetrofit) {
        Retrofits.messageRetrofit = messageRetrofit;
    }

    /**
     * The base comes from HomeActivityTwo.HOST4 rather than GlobalUrls, so that value must be set
     * before any case service is created.
     */
    public static Retrofit getCaseRetrofit () {
        OkHttpClient okHttpClient = OkhttpClients.initCaseOkhttp();
        Gson gson = new GsonBuilder().setLenient().create();
        // Logs the case base URL at error level on every build, which makes a missing or wrong
        // HOST4 visible in the log.
        Log.e("RETROFITS"," HOST4 "+ HomeActivityTwo.HOST4 );
        caseRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(HomeActivityTwo.HOST4)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return caseRetrofit;
    }

    public static  <S> S createCaseService(Class<S> serviceClass) {
        return createService(serviceClass,getCaseRetrofit());
    }

    /**
     * The base is HomeActivityTwo.HOST_MESSAGE, and the client comes from its own initializer,
     * initMessageOkhttp.
     */
    public static Retrofit getMessageRetrofit () {
        OkHttpClient okHttpClient = OkhttpClients.initMessageOkhttp();
        Gson gson = new GsonBuilder().setLenient().create();
        messageRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(HomeActivityTwo.HOST_MESSAGE)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return messageRetrofit;
    }

    public static  <S> S createMessageService(Class<S> serviceClass) {
        return createService(serviceClass,getMessageRetrofit());
    }
    /**
     * Uses the default client but takes its base from HomeActivityTwo.TEST_AUTHORITY_MENU.
     */
    public static Retrofit getAuthorityRetrofit () {
        OkHttpClient okHttpClient = OkhttpClients.initZtOkhttp();
        Gson gson = new GsonBuilder().setLenient().create();
        authorityRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(HomeActivityTwo.TEST_AUTHORITY_MENU)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return authorityRetrofit;
    }
    public static  <S> S createAuthorityService(Class<S> serviceClass) {
        return createService(serviceClass,getAuthorityRetrofit());
    }
    /**
     * Built on the initialized OFFICIALAPI_BSS, not a runtime host, so it can be created before
     * HOST, HOST2 or the HomeActivityTwo bases are assigned.
     */
    public static Retrofit getLoginRetrofit () {
        OkHttpClient okHttpClient = OkhttpClients.initZtOkhttp();
        Gson gson = new GsonBuilder().setLenient().create();
        loginRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(GlobalUrls.OFFICIALAPI_BSS)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return loginRetrofit;
    }
    public static  <S> S createLoginService(Class<S> serviceClass) {
        return createService(serviceClass,getLoginRetrofit());
    }




}
