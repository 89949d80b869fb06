package com.synenex.english.api;

import com.synenex.english.data.Album;
import com.synenex.english.data.AlbumCategory;
import com.synenex.english.data.Product;
import com.synenex.english.data.video.VideoModel;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 课程专辑相关接口
 * @see Album 课程专辑
 * @see AlbumCategory 课程分类
 */
public interface AlbumAPI {

    /**
     * 获取首页推荐数据
     * @see Album
     */
    @GET("albums/home_recommended")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<Album[]>> getRecommendAlbums(@Query("channel") String channel,
                                                   @Query("offset") int offset, @Query("limit") int limit);


    /**
     * 获取首页推荐数据
     * @see Album
     */
    @GET("albums/home_recommended")
    @Headers("Cache-Control: public, max-age=28800")
    Flowable<ApiResponse<Album[]>> reqRecommendAlbums(@Query("channel") String channel,
                                                             @Query("offset") int offset, @Query("limit") int limit);
    /**
     * 获取分类信息
     * @see AlbumCategory
     */
    @GET("categories")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<AlbumCategory[]>> getAlbumCategories(@Query("channel") String channel,
                                                              @Query("offset") int offset, @Query("limit") int limit, @Query("addition_album_count")int addCount);

    /**
     * 获取首页 分类信息
     * @see AlbumCategory
     */
    @GET("categories")
    @Headers("Cache-Control: public, max-age=28800")
    Flowable<ApiResponse<AlbumCategory[]>> getHomeCategories(@Query("channel") String channel,
                                                                   @Query("offset") int offset, @Query("limit") int limit, @Query("addition_album_count")int addCount);

    /**
     * 获取指定分类的课程
     * @param album_category_id 分类id
     * @see Album
     */
    @GET("categories/{album_category_id}/albums")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<Album[]>> getAlbumByCategoryId(@Path("album_category_id") int album_category_id, @Query("channel") String channel,@Query("device_key") String device_key,
                                            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 获取指定分类的课程
     * @param album_category_id 分类id
     * @see Album
     */
    @GET("categories/{album_category_id}/albums")
    @Headers("Cache-Control: public, max-age=28800")
    Flowable<ApiResponse<Album[]>> reqAlbumByCategoryId(@Path("album_category_id") int album_category_id, @Query("channel") String channel,
                                                                    @Query("offset") int offset, @Query("limit") int limit);
    /**
     * 获取指定课程的视频
     * @param album_id 课程id
     * @see VideoModel
     */
    @GET("albums/{album_id}/videos")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<VideoModel[]>> getAlbumVideos(@Path("album_id") int album_id, @Query("channel") String channel ,
                                                @Query("offset") int offset,@Query("limit")int limit);


    /**
     * 获取指定课程详情
     * @param id 课程id
     * @see Album
     */
    @GET("albums/{album_id}")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<Album>> getAlbumById(@Path("album_id") String id);


    /**
     * 获取指定课程的商品
     * @param id 课程id
     * @see Product
     */
    @GET("albums/{album_id}/products")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<Product[]>> getProducts(@Path("album_id") int id);


}
