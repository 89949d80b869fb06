/*
 * Declares one ad bid request that sends app, device, network and screen details as query
 * parameters. It receives the raw JSON as a Gson JsonElement rather than an ApiResponse.
 */
package com.synenex.english.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface DSPAPI {

    /**
     * The absolute URL makes Retrofit ignore the configured base URL. The annotation also sets a
     * fixed User-Agent header for this request. width and height are the only integer parameters.
     */
    @Headers("User-Agent: android okhttp/3.3.1")
    @GET("http://ad.ergediandian.madserving.com/adcall/bidrequest")
    Call<JsonElement> madhouse(@Query("bid")String bid, @Query("adspaceid")String adspaceid,
                                                    @Query("adtype")String adtype, @Query("pkgname")String pkg,
                               @Query("appname")String appname, @Query("conn")String conn,
                               @Query("carrier")String carrier, @Query("imei")String imei,
                              @Query("wma")String wma, @Query("aid")String aid, @Query("ua")String ua,
                               @Query("os")String os, @Query("osv")String osv, @Query("ip")String ip,
                                @Query("width")int width, @Query("height")int height, @Query("pid")String pid,
                                @Query("pcat")String pcat, @Query("media")String media);
}
