/*
 * Declares two endpoints. One fetches the patch list and sends a Cache-Control header allowing
 * 10800 seconds (3 hours); the other uploads patch records as one serialized form field.
 */
package com.synenex.english.api;

import com.synenex.english.data.Patch;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatchAPI {

    /**
     * 获取补丁更新列表
     * @return 补丁列表
     * @see Patch
     */
    @GET("nuwas")
    @Headers("Cache-Control: public, max-age=10800")
    Call<ApiResponse<Patch[]>> getPatchs();

    /**
     * 上传补丁记录
     */
    @FormUrlEncoded
    @POST("nuwas/records")
    Call<ApiResponse<Void>> patchRecords(@Field("records") String records);
}
