/*
 * Declares form-encoded POST endpoints that answer with the RecordResponse wrapper instead of
 * ApiResponse, which fits the callback type of RecordListener. They cover an upgrade check, search
 * keywords for videos and audios, and a referer key. Each sends a Cache-Control header allowing
 * 28800 seconds (8 hours).
 */
package com.synenex.english.api;

import com.synenex.english.data.RecommendVideoHotWords;
import com.synenex.english.data.Reference;
import com.synenex.english.data.AppUpgradeObj;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OldAPI {

    /**
     * 升级
     *
     * @return 升级信息
     */
    @POST("getUpgrade")
    @Headers("Cache-Control: public, max-age=28800")
    Call<RecordResponse<AppUpgradeObj>> requestIsUpdataAPP();

    /**
     * 获取推荐视频搜索关键字
     *
     * @return 关键字列表
     */
    @FormUrlEncoded
    @POST("getVideoSearchKeyword")
    @Headers("Cache-Control: public, max-age=28800")
    Call<RecordResponse<RecommendVideoHotWords>> requestRecommendVideoKeywords(
            @Field("limit") int limit);

    /**
     * 获取推荐音频搜索关键字
     *
     * @return 关键字列表
     */
    @FormUrlEncoded
    @POST("getAudioSearchKeyword")
    @Headers("Cache-Control: public, max-age=28800")
    Call<RecordResponse<RecommendVideoHotWords>> requestRecommendAudioKeywords(
            @Field("offset") int offset, @Field("limit") int limit);

    /**
     * Takes no parameters and, unlike the keyword requests, is not form-encoded.
     */
    @POST("getRefererKey")
    @Headers("Cache-Control: public, max-age=28800")
    Call<RecordResponse<Reference>> getRefererKey();
}
