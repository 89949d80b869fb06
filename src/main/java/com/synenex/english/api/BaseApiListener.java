/*
 * Turns Retrofit callbacks for ApiResponse-wrapped calls into two abstract hooks, onApiSuccess and
 * onApiFailure, which subclasses implement. onResponse judges success from both the HTTP status
 * and the body's own isSuccess flag. Anything else becomes an ApiErrorMessage holding either the
 * HTTP code and the server's message or a localized network-error text. onFailure reports that
 * generic error and then removes the request's entry from the on-disk HTTP cache.
 */
package com.synenex.english.api;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.util.JSONUtil;

import java.io.File;
import java.lang.reflect.Field;

import okhttp3.Cache;
import okhttp3.internal.cache.DiskLruCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseApiListener<T> implements Callback<ApiResponse<T>> {

    protected BaseApiListener() {}

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {

        // Success needs all four checks: a response, a body, a 2xx HTTP code and the body's
        // isSuccess. For example, HTTP 200 with a body reporting failure goes to the else branch.
        if (null != response && null != response.body()
                && response.isSuccessful() && response.body().isSuccess()) {
            if (response.body().getData() != null) {
                onApiSuccess(response.body().getData());
            } else {
                // A successful reply with no data still counts as success, so subclasses must
                // accept null.
                onApiSuccess(null);
            }
        } else  {
            try {
                // On a 2xx reply the parsed body is reused. Otherwise the error body text is
                // parsed as an ApiResponse to recover the server's message.
                ApiResponse res = response.isSuccessful() ? response.body()
                        : JSONUtil.toObject(response.errorBody().string(), ApiResponse.class);
                // The code is the HTTP status, and the text falls back to the network-error string
                // when no ApiResponse was obtained.
                ApiErrorMessage msg = new ApiErrorMessage(null == response ? 0 : response.code(),
                        null == res ? AppCxt.getApplication().getResources()
                                .getString(R.string.message_network_error) : res.message);
                onApiFailure(msg);
            } catch (Exception e) {
                // An exception from reading or parsing the error body, or from onApiFailure
                // itself, is reported again with code 0 and the generic text. A failure in that
                // second report is only printed.
                try {
                    e.printStackTrace();
                    onApiFailure(new ApiErrorMessage(0, AppCxt.getApplication().getResources()
                            .getString(R.string.message_network_error)));
                }catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        t.printStackTrace();
        // Code 0 marks a transport failure with no HTTP status.
        onApiFailure(new ApiErrorMessage(0,
                AppCxt.getApplication().getResources().getString(R.string.message_network_error)));

        // 请求失败时删除该请求的本地缓存
        Cache cache = null;
        try {
            File httpCacheDirectory = new File(AppCxt.getApplication().getCacheDir(), "okhttpCache");
            // Opens a separate Cache over the okhttpCache folder in the app cache directory,
            // capped at 20 MiB (20 * 1024 * 1024 bytes).
            cache = new Cache(httpCacheDirectory, 20 * 1024 * 1024);
            // Cache offers no removal by URL, so reflection reads its private DiskLruCache field
            // named cache. If that field is absent, the exception is only printed.
            Field f = Cache.class.getDeclaredField("cache");
            f.setAccessible(true);
            DiskLruCache cache2 = (DiskLruCache)f.get(cache);
            // Cache.key derives the entry key from the request URL.
            cache2.remove(Cache.key(call.request().url())  );
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The temporary Cache is closed whether or not the removal succeeded.
            if (cache != null) {
                try {
                    cache.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected abstract void onApiSuccess(T data);

    protected abstract void onApiFailure(ApiErrorMessage res);
}
