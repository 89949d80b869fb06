/*
 * Declares Retrofit endpoints for audio albums: listing them with or without a category filter,
 * fetching one album, and paging through an album's audios. Each answers with the ApiResponse
 * wrapper and sends a Cache-Control header allowing 28800 seconds (8 hours).
 */
package com.synenex.english.api;

import com.synenex.english.data.AudioAlbum;
import com.synenex.english.data.AudioModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AudioAlbumAPI {

    /**
     * Uses the same audio_albums endpoint as audioAlbums, narrowed by the category_id query
     * parameter.
     */
    @GET("audio_albums")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<AudioAlbum[]>> categoryAlbums(@Query("category_id") int categoryId);
    @GET("audio_albums/{album_id}")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<AudioAlbum>> audioAlbum(@Path("album_id") int albumId);
    /**
     * Unfiltered listing; it sends no paging or category parameters.
     */
    @GET("audio_albums")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<AudioAlbum[]>> audioAlbums();
    /**
     * 获取指定专辑的音频
     * @param albumId 专辑ID
     * @see AudioModel
     */
    @GET("audio_albums/{album_id}/audios")
    @Headers("Cache-Control: public, max-age=28800")
    Call<ApiResponse<AudioModel[]>> getAlbumAudios(@Path("album_id") int albumId, @Query("offset") int offset, @Query("limit")int limit);
}
