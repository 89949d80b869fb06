/*
 * Declares Retrofit endpoints that register the device, bind a user through an SMS code, look up
 * the user, and upload play records, statistics and study progress. Every POST is form-encoded.
 * Every response uses the ApiResponse wrapper, with Void where no data is expected.
 */
package com.synenex.english.api;

import com.synenex.english.data.Device;
import com.synenex.english.data.User;
import com.synenex.english.data.Wechat;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 设备相关接口
 */
public interface DeviceAPI {

    /**
     * Registers device details and returns the server's Device record.
     */
    @FormUrlEncoded
    @POST("devices")
    Call<ApiResponse<Device>> bindDevice(@Field("brand") String brand, @Field("cpu_arch") String cpuArch,
                                  @Field("api_key") String apiKey, @Field("device_key")String deviceKey,
                                  @Field("model") String model, @Field("osc") String osc,
                                  @Field("osv") String osv, @Field("version") String version);


    /**
     * Posts to the same devices endpoint as bindDevice with the same eight fields plus birthday
     * and gender, and expects no data back.
     */
    @FormUrlEncoded
    @POST("devices")
    Call<ApiResponse<Void>> bindUserInfo(@Field("brand") String brand,
                                         @Field("cpu_arch") String cpuArch,
                                         @Field("api_key") String apiKey,
                                         @Field("device_key")String deviceKey,
                                         @Field("model") String model,
                                         @Field("osc") String osc,
                                         @Field("osv") String osv,
                                         @Field("version") String version,
                                         @Field("birthday") String birthday,
                                         @Field("gender") String gender);
    /**
     * 用户绑定
     */
    @FormUrlEncoded
    @POST("users")
    Call<ApiResponse<User>> bindUser(@Field("mobile") String mobile, @Field("code") String code,
                                     @Field("token")String token);


    /**
     * 获取用户参数接口
     */
    @GET("users")
    Call<ApiResponse<User>> user();



    /**
     * Study progress is an int keyed by the device rather than by a user.
     */
    @FormUrlEncoded
    @POST("shizi/study_progress")
    Call<ApiResponse<Void>> deviceStudyProgress(@Field("device_key") String deviceKey, @Field("study_progress")int study_progress);


    /**
     * 短信验证参数接口
     */
    @FormUrlEncoded
    @POST("common/sms")
    Call<ApiResponse<String>> sms(@Field("mobile")String mobile);

    /**
     * 上传视频播放记录
     */
    @FormUrlEncoded
    @POST("videos/play_records")
    Call<ApiResponse<Void>> uploadPlayRecord(@Field("records") String records);

    /**
     * Audio counterpart of uploadPlayRecord; all records go in one pre-serialized string field.
     */
    @FormUrlEncoded
    @POST("audios/play_records")
    Call<ApiResponse<Void>> uploadPlayRecordAudio(@Field("records") String records);

    /**
     * count is sent as a string alongside the stat key. logs sends many entries at once in a
     * single serialized records string.
     */
    @FormUrlEncoded
    @POST("stat/log")
    Call<ApiResponse<Void>> log(@Field("key") String key, @Field("count") String count);

    @FormUrlEncoded
    @POST("stat/batch_log")
    Call<ApiResponse<Void>> logs(@Field("records") String records);

    /**
     * The user id is placed in the path, not a query parameter.
     */
    @GET("users/{id}/wechat_followers")
    Call<ApiResponse<Wechat[]>> wechatFollowers(@Path("id") String id);

    /**
     * The absolute URL makes Retrofit ignore the base URL, and id fills the path segment. The
     * remaining form fields are sent exactly as given, with appId, advertiserId and value as
     * integers.
     */
    @FormUrlEncoded
    @POST("https://t.gdt.qq.com/conv/app/{id}/conv")
    Call<ApiResponse<Void>> conv(@Path("id") String id, @Field("click_id") String clickId,
                                 @Field("muid") String muid, @Field("appid") int appId,
                                 @Field("conv_time") String convTime,
                                 @Field("client_ip") String clientIp, @Field("encstr")String encstr,
                                 @Field("encver") String encver,
                                 @Field("advertiser_id") int advertiserId,
                                 @Field("app_type") String app_type, @Field("conv_type")String conv_type,
                                 @Field("value") int value);
}
