/*
 * Declares two paged keyword searches, one for albums and one for videos. Each is sent with a
 * Cache-Control header of max-age 60*60*8 = 28800 seconds (8 hours), which a client's caching
 * interceptor can copy onto the response.
 */
package com.synenex.english.api;

import com.synenex.english.data.Album;
import com.synenex.english.data.video.VideoModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SearchAPI {

    @GET("albums/search")
    @Headers("Cache-Control: public, max-age=" + 60 * 60 * 8)
    Call<ApiResponse<Album[]>> searchAlbumByKeyword(
            @Query("keyword") String keyword
            , @Query("offset") int offset
            , @Query("limit") int limit
    );


    @GET("videos/search")
    @Headers("Cache-Control: public, max-age=" + 60 * 60 * 8)
    Call<ApiResponse<VideoModel[]>> searchVideoByKeyword(
            @Query("keyword") String keyword
            , @Query("offset") int offset
            , @Query("limit") int limit
    );

}
