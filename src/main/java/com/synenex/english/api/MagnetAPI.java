package com.synenex.english.api;

import com.synenex.english.data.Magnet;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 学习计划相关接口
 */
public interface MagnetAPI {
    /**
     * 获取所有学习计划列表
     * @return 学习计划
     * @see Magnet
     */
    @GET("magnets")
    Call<ApiResponse<Magnet[]>> magnets();
}
