/*
 * Builds one Retrofit on the first call to getInstance, with Gson for bodies and RxJava 2 return
 * types, and makes API interfaces from it through create.
 */
package com.weltavia.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the picture books, on the app's server. The base URL can be set with the system
 * property api.base.url.
 */
public class RetrofitService {
    private static final String API_BASE_URL = "https://api.service.example/api/v1/";

    /**
     * The holder class is loaded only when getInstance first runs, so the single instance is made
     * lazily and only once, without locking.
     */
    private static class Holder {
        private static final RetrofitService INSTANCE = new RetrofitService();
    }

    public static RetrofitService getInstance() {
        return Holder.INSTANCE;
    }

    private final Retrofit mRetrofit;

    private RetrofitService() {
        // Retrofit requires the base URL, whether the default or the api.base.url value, to end in
        // '/', or the builder throws.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", API_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
