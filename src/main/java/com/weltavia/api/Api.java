/*
 * Declares Retrofit endpoints for series, books and pages, with paths resolved against the
 * Retrofit base URL. Each request sends a Cache-Control header allowing a public cached copy for
 * 28800 seconds, which is 8 hours. The Flowable methods return BaseResBody wrappers for RxJava
 * callers. The Call methods return ApiResponse wrappers for synchronous or enqueued use.
 */
package com.weltavia.api;

import com.synenex.english.api.ApiResponse;
import com.weltavia.data.BaseResBody;
import com.weltavia.data.vo.Book;
import com.weltavia.data.vo.Page;
import com.weltavia.data.vo.Series;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {

    @GET("series")
    @Headers({"Cache-Control: public, max-age=28800"})
    Flowable<BaseResBody<List<Series>>> reqSeriesList(@Query("offset") int offset, @Query("limit") int limit);

    @GET("series/{seriesId}/books")
    @Headers({"Cache-Control: public, max-age=28800"})
    Flowable<BaseResBody<List<Book>>> reqBooksBySeriesId(@Path("seriesId") int seriesId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("books/{bookId}/pages")
    @Headers({"Cache-Control: public, max-age=28800"})
    Flowable<BaseResBody<List<Page>>> reqPagesByBookId(@Path("bookId") int bookId);

    /**
     * Same endpoint as reqPagesByBookId, but returned as a Call with an ApiResponse wrapper.
     */
    @GET("books/{bookId}/pages")
    @Headers({"Cache-Control: public, max-age=28800"})
    Call<ApiResponse<List<Page>>> reqPagesByBookId2(@Path("bookId") int bookId);

    @GET("series/{seriesId}")
    @Headers({"Cache-Control: public, max-age=28800"})
    Call<ApiResponse<Series>> reqSeries(@Path("seriesId") int seriesId);
}
