/*
 * Retrofit interface for the test endpoints; each call returns an Observable of the response body
 * as a String.
 */
package com.prinenor.commonlibrary.test.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

//retrofit参数管理类
public interface HttpApiService {
    @FormUrlEncoded
    @POST( GlobUrls.LOGIN_URL )
    Observable<String> loginService(@Field("username") String username, @Field("userpwd") String password);

    /**
     * The boolean travels in the query string, for example ?bool=true, even though this is a POST.
     */
    @POST( GlobUrls.GET_TASK_NUMBER )
    Observable<String> taskNumber(@Query("bool") boolean bool);

    @GET( GlobUrls.GET_TASK_STATE )
    Observable<String> getSite( @Query("id") String id );

    // 上传文件
    @Multipart
    @POST(GlobUrls.UPDATA_PICTURE)
    Observable<String> updataPicture( @Part MultipartBody.Part file, @Part("ServiceNum") RequestBody ServiceNum, @Part("ConstructId") RequestBody ConstructId,
                                      @Part("VehicleNo") RequestBody VehicleNo, @Part("RecordHisId") RequestBody RecordHisId);
    /**
     * The path is written inline rather than taken from GlobUrls; the boolean fills {once_no} as
     * its text, giving for example videoLink/false.
     */
    @GET("AppFiftyToneGraph/videoLink/{once_no}")
    Observable<String> getAllVedioBy(@Path("once_no") boolean isOnce);

}
