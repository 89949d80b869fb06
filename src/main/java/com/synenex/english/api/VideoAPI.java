/*
 * Retrofit service declaration for video content: home feed pages, playback info, albums, search
 * keywords, a token and device usage stats. The calls marked with Cache-Control add that header to
 * the request, asking for responses to be cached for 28800 seconds (8 hours).
 */
package com.synenex.english.api;

import com.synenex.english.data.Album;
import com.synenex.english.data.HomeItem;
import com.synenex.english.data.IqiyiToken;
import com.synenex.english.data.SearchKeyWords;
import com.synenex.english.data.video.PlayInfo;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoAPI {

    /**
     * Both homeItems and reqHomeItems query home_items with offset and limit paging, but they
     * filter differently: this one by version and device key.
     */
    @GET("home_items")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<HomeItem[]>> homeItems(@Query("version") String version, @Query("device_key") String device_key,
                                            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Returning Flowable requires an RxJava call adapter on the Retrofit instance; otherwise
     * Retrofit cannot create this method.
     */
    @GET("home_items")
    @Headers("Cache-Control: public, max-age=28800")
    Flowable<ApiResponse<HomeItem[]>> reqHomeItems(@Query("type") int type, @Query("channel") String channel,
                                                   @Query("offset") int offset, @Query("limit") int limit);

    @GET("videos/iqiyi_token")
    Call<ApiResponse<IqiyiToken>> iqiyiToken();

    /**
     * The video id goes into the path, while h265 is passed as an int flag alongside the quality
     * string.
     */
    @GET("videos/{video_id}/play_info")
    Call<ApiResponse<PlayInfo>> getPlayInfo(@Path("video_id") int video_id,
                                            @Query("h265") int h265, @Query("quality") String quality);

    /**
     * The records are sent as one string form field, so the caller must serialise them first.
     */
    @FormUrlEncoded
    @POST("devices/stay_duration")
    Call<ApiResponse<Void>> uploadStat(@Field("device_key") String device_key, @Field("channel") String channel, @Field("records") String records);

    @GET("search_keywords")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<SearchKeyWords>> getSearchKeywords();

    @GET("videos/{video_id}/album")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<Album>> getAlbumByVideoId(@Path("video_id") int video_id);
}
