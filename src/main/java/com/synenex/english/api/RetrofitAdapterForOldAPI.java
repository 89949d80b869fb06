/*
 * Builds one lazily created Retrofit client for the legacy base URL and signs its requests like
 * RetrofitAdapter, after first rewriting each request with wrapRequest. wrapRequest sets a
 * User-Agent and adds os, code, uuid and channel to a form body. The signing interceptor then
 * reads that rewritten request, so those four fields are part of the signed parameters.
 * REWRITE_CACHE_CONTROL_INTERCEPTOR rewrites response caching by Wi-Fi state, and getInstance is
 * synchronized, so the singleton is built once.
 */
package com.synenex.english.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.synenex.english.AppCxt;
import com.synenex.english.data.User;
import com.synenex.english.util.ChannelUtil;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.util.Utility;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAdapterForOldAPI {

    private static final String TAG = "Retrofit";
    /**
     * Requests resolve against this root unless the api.base.url system property is set.
     */
    public static final String API_BASE_URL = "https://legacy.service.example/";
    private static final int TIME_OUT = 30 * 1000;// 超时时间
    private static final int UPLOAD_TIME_OUT = 30 * 1000;// 超时时间
    /**
     * Null until getInstance first runs; later calls return the same instance.
     */
    private static Retrofit retrofit;

    /**
     * Rewrite response header to force use of cache.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR
            = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Off Wi-Fi the request goes out with FORCE_CACHE. After the response, Wi-Fi is
            // checked again, and that check decides whether the response keeps the request's
            // Cache-Control or is marked usable while stale for 2,419,200 seconds (28 days).
            if (!Utility.isWifiOk(AppCxt.getApplication())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Log.w(TAG, "no network");
            }

            Response originalResponse = chain.proceed(request);
            if (Utility.isWifiOk(AppCxt.getApplication())) {
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached," +
                                " max-stale=" + 60 * 60 * 24 * 28)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    public synchronized static Retrofit getInstance() {
        return getInstance(AppCxt.getApplication());
    }

    private static String getVersion() {
        String v = "1.0.2";
        v = v.replace(".debug", "");
        v = v.replace(".release", "");
        return v;
    }


    public synchronized static Retrofit getInstance(final Context context) {
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Same signing steps as both interceptors in RetrofitAdapter apart from the
            // wrapRequest call, so a change to the scheme has to be made in all three to keep
            // signatures consistent.
            Interceptor mInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // wrapRequest runs first, so the path, query and form fields read below come
                    // from the rewritten request, and the added form fields are signed.
                    Request request = wrapRequest(chain.request());
                    String path = request.url().encodedPath();
                    // Drops the leading '/' of the encoded path so the signed string starts with
                    // the bare path.
                    if (path.charAt(0) == '/') {
                        path = path.substring(1);
                    }
                    String stamp = String.valueOf(System.currentTimeMillis() / 1000);

                    String deviceKey = DeviceUtils.getDeviceId(AppCxt.getApplication());
                    String version = RetrofitAdapterForOldAPI.getVersion();

                    TreeMap<String, ArrayList<String>> params = new TreeMap<String, ArrayList<String>>();


                    String encodedQuery = request.url().encodedQuery();
                    if (!TextUtils.isEmpty(encodedQuery)) {
                        String[] rawQueryList = encodedQuery.split("&");
                        for (int i = 0; i < rawQueryList.length; i++) {
                            // Pairs without exactly one '=' or with an empty value are left out of
                            // the signature; keys stay encoded, and values are decoded.
                            String[] q = rawQueryList[i].split("=");
                            if (q.length == 2) {
                                if (params.containsKey(q[0])) {
                                    params.get(q[0]).add(URLDecoder.decode(q[1]));
                                } else {
                                    params.put(q[0], RetrofitAdapterForOldAPI.createArray(URLDecoder.decode(q[1])));
                                }
                            }
                        }
                    }
                    if (request.body() instanceof FormBody) {
                        FormBody formBody = (FormBody) request.body();
                        for (int bodyIndex = 0; bodyIndex < formBody.size(); bodyIndex++) {
                            String key = URLDecoder.decode(formBody.encodedName(bodyIndex));
                            String value = URLDecoder.decode(formBody.encodedValue(bodyIndex));
                            if (params.containsKey(key)) {
                                params.get(key).add(value);
                            } else {
                                ArrayList<String> t = new ArrayList<>();
                                t.add(value);
                                params.put(key, t);
                            }
                        }
                    }
                    // put overwrites, so these three entries always carry the interceptor's values
                    // in the signed set.
                    params.put("timestamp", RetrofitAdapterForOldAPI.createArray(stamp));
                    params.put("deviceKey", RetrofitAdapterForOldAPI.createArray(deviceKey));
                    params.put("version", RetrofitAdapterForOldAPI.createArray(version));

                    String cp = "";

                    Iterator<Entry<String, ArrayList<String>>> entries = params.entrySet()
                            .iterator();
                    while (entries.hasNext()) {
                        Entry<String, ArrayList<String>> entry = entries
                                .next();
                        // Per-key sorting makes repeated parameters sign the same in any order.
                        Collections.sort(entry.getValue());
                        for (int i = 0; i < entry.getValue().size(); ++i) {
                            cp += entry.getKey() + "=" + entry.getValue().get(i) + "&";
                        }
                    }


                    // The signed string is the path, '?', then key=value pairs in key order joined
                    // by '&' with the trailing '&' removed; the three fixed entries keep cp
                    // non-empty.
                    String signature = RetrofitAdapterForOldAPI.hmac_sha1(path + "?" + cp.substring(0, cp.length() - 1));

                    // The hex digest is Base64-encoded as text, then URL-encoded so its trailing
                    // '=' padding travels as %3D.
                    signature = URLEncoder.encode(Base64.encodeToString(signature.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));

                    Builder builder = request.newBuilder()
                            .addHeader("Time-Stamp", stamp)
                            .addHeader("Device-Key", deviceKey)
                            .addHeader("Version", RetrofitAdapterForOldAPI.getVersion())
                            .addHeader("Authorization", ChannelUtil.getAPIKEY() + ":" + signature)
                            .addHeader("channel", ChannelUtil.getChannel());

                    // Sent only while User.getCurrent() returns a user, as an HMAC over the api
                    // token plus the timestamp, encoded like the signature.
                    if (User.getCurrent() != null) {
                        builder.addHeader("User-Authorization"
                                , URLEncoder.encode(Base64.encodeToString(RetrofitAdapterForOldAPI.hmac_sha1(User.getCurrent().getApi_token() + stamp).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP)));
                    }


                    Request request2 = builder.build();
                    // Both caught exception types become UnknownHostException, which, as an
                    // IOException, reaches callers as an ordinary network failure.
                    try {
                        return chain.proceed(request2);
                    } catch (SecurityException mayThrow) {
                        throw new UnknownHostException("Unable to resolve host");
                    } catch (NoSuchElementException mayThrow) {
                        throw new UnknownHostException("Unable to resolve host");
                    }


                }
            };

            // 20 * 1024 * 1024 = 20,971,520 bytes in okhttpCache under the app cache directory;
            // this Cache is made once, together with the singleton.
            File cacheDirectory = new File(AppCxt.getApplication().getCacheDir(), "okhttpCache");
            int cacheSize = 20 * 1024 * 1024; // 20 MiB
            Cache cache = new Cache(cacheDirectory, cacheSize);

            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(mInterceptor)  //设置公共参数
                    .cache(cache)
                    .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(interceptor)
                    .build();
            // With no call adapter added, interface methods built from this instance return Call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", API_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        return retrofit;
    }




    /**
     * Writes the body into an okio Buffer and returns it as UTF-8 text; an IOException yields "did
     * not work" instead of propagating.
     */
    private static String stringifyRequestBody(Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * One-element mutable list, so later values for the same key can be appended.
     */
    private static ArrayList<String> createArray(String s) {
        ArrayList<String> t = new ArrayList<>();
        t.add(s);
        return t;
    }

    /**
     * HmacSHA1 keyed with the UTF-8 bytes of ChannelUtil.getAPISECRET(), returned as 40 lowercase
     * hex characters via bytesToHexString.
     */
    public static String hmac_sha1(String data) {
        String xxx = "";
        try {
            byte[] keyBytes = ChannelUtil.getAPISECRET().getBytes("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            keyBytes = mac.doFinal(data.getBytes("UTF-8"));
            xxx = bytesToHexString(keyBytes);
        } catch (Exception e) {
            // on failure the signature stays empty
        }
        return xxx;
    }

    public static final String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // The 0xFF mask reads the byte as unsigned (-1 gives "ff"), and one-digit results get
            // a leading 0 (0x0a gives "0a").
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp);
        }
        return sb.toString();
    }

    public static Request wrapRequest(Request request) {
        // Starts from an empty builder, so only the URL, the method, the new body and this
        // User-Agent carry over; other headers of the incoming request are not copied.
        Builder builder = new Builder()
                .header("User-Agent", "android okhttp 3.3.1")
                .url(request.url());


        RequestBody body = request.body();

        // The form is rebuilt field by field. Names and values are decoded because
        // FormBody.Builder.add encodes them again. The four common fields are appended after the
        // caller's, so a caller field of the same name ends up sent and signed twice.
        if(body instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            for (int i = 0; i < formBody.size(); i++) {
                newFormBodyBuilder.add(
                        URLDecoder.decode(formBody.encodedName(i)), URLDecoder.decode(formBody.encodedValue(i)));
            }
            newFormBodyBuilder.add("os", "3");
            newFormBodyBuilder.add("code", String.valueOf(3));
            newFormBodyBuilder.add("uuid", Utility.getUUID());
            newFormBodyBuilder.add("channel", ChannelUtil.getChannel());
            // Keeps the original method with the rebuilt body.
            builder.method(request.method(), newFormBodyBuilder.build());
        } else {
            // Any body that is not a FormBody is replaced by a form holding only the four common
            // fields; a request without a body (a GET) keeps none.
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            newFormBodyBuilder.add("os", "3");
            newFormBodyBuilder.add("code", String.valueOf(3));
            newFormBodyBuilder.add("uuid", Utility.getUUID());
            newFormBodyBuilder.add("channel", ChannelUtil.getChannel());
            builder.method(request.method(),
                    body == null ? null : newFormBodyBuilder.build());
        }
        return builder.build();
    }

}
