/*
 * Builds one shared OkHttpClient with a 100-second connect timeout on first use. It sends GET or
 * HEAD requests asynchronously with a fixed User-Agent. Results go to the caller's OkHttp
 * Callback, which OkHttp invokes on its own worker threads.
 */
package com.synenex.english.util;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {

    /**
     * Marked volatile for the double-checked lock in getInstance, so other threads see a fully
     * built instance.
     */
    private static volatile OkHttpUtils INSTANCE;
    private OkHttpClient mOkHttpClient;

    private OkHttpUtils(){
        // 100000 ms is 100 seconds. Only the connect timeout is set, and read and write timeouts
        // keep OkHttp's defaults.
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.MILLISECONDS).build();
    }

    public static OkHttpUtils getInstance(){
        if(INSTANCE==null){
            synchronized(OkHttpUtils.class){
                if(INSTANCE==null){
                    INSTANCE = new OkHttpUtils();
                }
            }
        }
        return INSTANCE;
    }

    public void get(String url,@NonNull Callback callback){
        // An invalid URL makes Request.Builder.url throw IllegalArgumentException right away,
        // before any callback runs.
        Request request = new Request.Builder().url(url)
                .get()
                .header("User-Agent","android okhttp 3.3.1")
                .build();

        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public void head(String url,@NonNull Callback callback){
        Request request = new Request.Builder().url(url)
                .head()
                .header("User-Agent","android okhttp 3.3.1")
                .build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

}
