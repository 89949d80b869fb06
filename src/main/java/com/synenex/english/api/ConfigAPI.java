/*
 * Declares Retrofit endpoints for app configuration. The first group picks a config by a fixed key
 * written into the path's query string and adds the client version as a query parameter. The
 * second group picks by a types value and sends nothing else. categories, banners, homeNodes and
 * appConfig send a Cache-Control header allowing 300 seconds (5 minutes), the types group allows
 * 28800 seconds (8 hours), and courseBanner, homeTabs and homeAlbums send none. reqBanners returns
 * an RxJava Flowable; all other methods return a Call.
 */
package com.synenex.english.api;

import com.synenex.english.data.AppCategory;
import com.synenex.english.data.AppConfig;
import com.synenex.english.data.AppUpgradeObj;
import com.synenex.english.data.Banner;
import com.synenex.english.data.CourseBannerData;
import com.synenex.english.data.HomeNode;
import com.synenex.english.data.HomeNodeItem;
import com.synenex.english.data.ImageSchema;
import com.synenex.english.data.PromotionConfig;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 配置相关接口
 *
 * @see AppCategory
 * @see Banner
 * @see HomeNode
 */
public interface ConfigAPI {
    /**
     * 获取分类信息
     *
     * @return AppCategory
     * @see AppCategory
     */
    @GET("app_configs?key=app_categories")
    @Headers("Cache-Control: public, max-age=300")
    Call<ApiResponse<AppCategory[]>> categories(@Query("version") String version);

    /**
     * 获取首页Banner信息
     *
     * @return Banner
     * @see Banner
     */
    @GET("app_configs?key=banners")
    @Headers("Cache-Control: public, max-age=300")
    Call<ApiResponse<Banner[]>> banners(@Query("version") String version);

    /**
     * 获取课程Banner信息
     *
     * @return CourseBannerData
     * @see CourseBannerData
     */
    @GET("app_configs?key=course_banner")
    Call<ApiResponse<CourseBannerData>> courseBanner(@Query("version") String version);

    /**
     * 获取首页推荐信息
     *
     * @return HomeNode
     * @see HomeNode
     */
    @GET("app_configs?key=home_nodes")
    @Headers("Cache-Control: public, max-age=300")
    Call<ApiResponse<HomeNode[]>> homeNodes(@Query("version") String version);

    /**
     * 获取首页标签信息
     *
     * @return HomeNodeItem
     * @see HomeNodeItem
     */
    @GET("app_configs?key=home_tabs")
    Call<ApiResponse<HomeNodeItem[]>> homeTabs(@Query("version") String version);

    /**
     * 获取首页专辑信息
     *
     * @return HomeNodeItem
     * @see HomeNodeItem
     */
    @GET("app_configs?key=nodes_42")
    Call<ApiResponse<HomeNodeItem[]>> homeAlbums(@Query("version") String version);

    /**
     * Unlike the other keyed configs, mass_items yields a single AppConfig object rather than an
     * array.
     */
    @GET("app_configs?key=mass_items")
    @Headers("Cache-Control: public, max-age=300")
    Call<ApiResponse<AppConfig>> appConfig(@Query("version") String version);

    /**
     * Banner 数据请求（Rx）
     *
     * @return 请求数据
     */
    @GET("app_configs?types=promotion_banner")
    @Headers("Cache-Control: public, max-age=28800")
    Flowable<ApiResponse<Banner[]>> reqBanners();

    /**
     * 获取视图方案
     *
     * @return ImageSchema
     * @see ImageSchema
     */
    @GET("app_configs?types=image_schema")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<ImageSchema[]>> imageSchema();

    /**
     * Upgrade info arrives as an array of AppUpgradeObj. OldAPI offers a separate upgrade request
     * that uses the RecordResponse wrapper.
     */
    @GET("app_configs?types=app_upgrade")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<AppUpgradeObj[]>> appUpgrade();

    /**
     * The three promotion_app_* calls share the PromotionConfig element type and differ only in
     * the types value they request.
     */
    @GET("app_configs?types=promotion_app_setting")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<PromotionConfig[]>> promotionAppConfigs();

    @GET("app_configs?types=promotion_app_home")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<PromotionConfig[]>> homePromotion();

    @GET("app_configs?types=promotion_app_cache")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<PromotionConfig[]>> cachePromotion();
}
