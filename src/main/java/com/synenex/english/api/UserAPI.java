/*
 * Retrofit service declaration for user account calls: login, logout, study logs, purchased
 * products, activation codes and orders. Each method only builds a Call, and nothing is sent until
 * the caller runs execute or enqueue on it. Paths are relative and are resolved against the base
 * URL of the Retrofit instance that creates this interface. Results arrive wrapped in ApiResponse.
 */
package com.synenex.english.api;

import com.synenex.english.data.BoughtProduct;
import com.synenex.english.data.Order;
import com.synenex.english.data.Product;
import com.synenex.english.data.StudyLog;
import com.synenex.english.data.User;
import com.synenex.english.data.WXRespData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserAPI {

    /**
     * FormUrlEncoded is required whenever a method uses Field parameters; without it Retrofit
     * rejects the method when the proxy is built.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<ApiResponse<User>> loginWechat(@Field("client") String client, @Field("source") String source,
                                        @Field("code") String code, @Field("id") String id);

    @GET("wechat/access_token")
    Call<ApiResponse<WXRespData>> getWechatAccessToken(@Query("app_id") String app_id,
                                                             @Query("code") String code);

    /**
     * This is a POST with no parameters, so it sends an empty body.
     */
    @POST("mine/logout")
    Call<ApiResponse<Void>> logout();

    /**
     * This GET shares its path with postStudyLog, but sends the filters as query parameters and
     * gets back an array of logs.
     */
    @GET("user/shubao_nodes/study_log")
    Call<ApiResponse<StudyLog[]>> studyLogs(
            @Query("user_id") String user_id,
            @Query("shubao_subnode_id") String shubao_subnode_id,
            @Query("shubao_node_id") String shubao_node_id,
            @Query("shubao_lesson_id") String shubao_lesson_id,
            @Query("shubao_course_id") String shubao_course_id,
            @Query("action") String action);

    /**
     * This POST writes to the same path as studyLogs, sending the same six values as form fields.
     */
    @FormUrlEncoded
    @POST("user/shubao_nodes/study_log")
    Call<ApiResponse<Void>> postStudyLog(
            @Field("user_id") String user_id,
            @Field("shubao_subnode_id") String shubao_subnode_id,
            @Field("shubao_node_id") String shubao_node_id,
            @Field("shubao_lesson_id") String shubao_lesson_id,
            @Field("shubao_course_id") String shubao_course_id,
            @Field("action") String action);

    /**
     * The user id is substituted into the path, so it must be non-null.
     */
    @GET("users/{user_id}/bought_products")
    Call<ApiResponse<BoughtProduct[]>> broughtProducts(@Path("user_id") String user_id);

    @FormUrlEncoded
    @POST("activitation_codes/activate_product")
    Call<ApiResponse<Product>> activeProduct(
            @Field("user_id") String user_id,
            @Field("code") String code
    );

    @GET("users/{user_id}/orders")
    Call<ApiResponse<Order[]>> orders(@Path("user_id") String user_id);

    /**
     * The type is sent as an int form field, unlike the string parameters of loginWechat.
     */
    @FormUrlEncoded
    @POST("mine/login_by_third_party_account")
    Call<ApiResponse<User>> loginThirdParty(@Field("type") int type, @Field("key") String key,
                                            @Field("extra_info") String extra_info);

}
