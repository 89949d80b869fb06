/*
 * Signs every API request with an HMAC-SHA1 over its path and sorted parameters, and rewrites
 * response caching headers according to Wi-Fi state. getInstance and getRxInstance each build one
 * OkHttp client on first use. In each client the signing interceptor runs first, then a logging
 * interceptor, with REWRITE_CACHE_CONTROL_INTERCEPTOR as the network interceptor and sharedCache
 * as the disk cache. The signing interceptor collects query and form parameters into a sorted map
 * and adds timestamp, deviceKey and version. It hashes the joined string with hmac_sha1 and
 * bytesToHexString and sends the result in the Authorization header. All factory methods are
 * synchronized on the class, so the null checks on retrofit, rxRetrofit and sharedCache cannot
 * race.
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

import io.reactivex.schedulers.Schedulers;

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
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds two lazily created Retrofit singletons against API_BASE_URL, or the system property
 * api.base.url when set. One returns Call and one uses an RxJava2 adapter, and both sign every
 * request the same way.
 */
public class RetrofitAdapter {

    private static final String TAG = "Retrofit";
    public static final String BASE_URL = "https://api.service.example/";
    public static final String API_BASE_URL = "https://api.service.example/api/v1/";
    /**
     * 30 * 1000 = 30000, read as milliseconds by connectTimeout and readTimeout, so each limit is
     * 30 seconds.
     */
    private static final int TIME_OUT = 30 * 1000;// 超时时间
    private static final int UPLOAD_TIME_OUT = 30 * 1000;// 超时时间

    /**
     * Both singletons stay null until their factory method first runs, and the same instance is
     * returned after that.
     */
    private static Retrofit retrofit;
    private static Retrofit rxRetrofit;
    /**
     * One Cache object serves both clients, so the okhttpCache directory is opened by a single
     * Cache in whatever order the two factory methods are called.
     */
    private static Cache sharedCache;

    /**
     * Rewrite response header to force use of cache.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR
            = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // When Utility.isWifiOk reports false, the request is rebuilt with
            // CacheControl.FORCE_CACHE (only-if-cached with unlimited max-stale), and the fallback
            // is logged.
            if (!Utility.isWifiOk(AppCxt.getApplication())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Log.w(TAG, "no network");
            }

            Response originalResponse = chain.proceed(request);
            // Wi-Fi state is read again after the response arrives, so it can differ from the
            // check made before proceeding.
            if (Utility.isWifiOk(AppCxt.getApplication())) {
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Off Wi-Fi the response is marked as usable while stale for 60*60*24*28 =
                // 2,419,200 seconds, that is 28 days.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached," +
                                " max-stale=" + 60 * 60 * 24 * 28)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * Delegates with the application context; it holds the same class lock as the other factories,
     * so it waits for any build in progress.
     */
    public synchronized static Retrofit getInstance() {
        return getInstance(AppCxt.getApplication());
    }

    public synchronized static Retrofit getRxInstance() {
        return getRxInstance(AppCxt.getApplication());
    }

    /**
     * Removing .debug and .release leaves "1.0.2" unchanged, so the same value goes into the
     * signed parameters and the Version header.
     */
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
            // Signing interceptor: as the first application interceptor it sees the query and form
            // fields exactly as Retrofit produced them, before the cache or network.
            Interceptor mInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String path = request.url().encodedPath();
                    // OkHttp's encoded path begins with '/', which is dropped so the signed path
                    // reads like "api/v1/albums/search".
                    if (path.charAt(0) == '/') {
                        path = path.substring(1);
                    }
                    // Seconds since the epoch; the same stamp goes into the signed parameters, the
                    // Time-Stamp header and User-Authorization, so all three agree.
                    String stamp = String.valueOf(System.currentTimeMillis() / 1000);

                    String deviceKey = DeviceUtils.getDeviceId(AppCxt.getApplication());
                    String version = RetrofitAdapter.getVersion();

                    // TreeMap keeps keys in natural String order (case-sensitive, uppercase before
                    // lowercase), which gives a canonical order; each key maps to a list so
                    // repeated parameters keep every value.
                    TreeMap<String, ArrayList<String>> params = new TreeMap<String, ArrayList<String>>();


                    String encodedQuery = request.url().encodedQuery();
                    if (!TextUtils.isEmpty(encodedQuery)) {
                        String[] rawQueryList = encodedQuery.split("&");
                        for (int i = 0; i < rawQueryList.length; i++) {
                            // Only pairs with exactly one '=' and a non-empty value are signed:
                            // "keyword=" splits to one element and "a=b=c" to three, so both are
                            // left out of the signature but still sent. Keys stay URL-encoded
                            // here, while values are decoded.
                            String[] q = rawQueryList[i].split("=");
                            if (q.length == 2) {
                                if (params.containsKey(q[0])) {
                                    params.get(q[0]).add(URLDecoder.decode(q[1]));
                                } else {
                                    params.put(q[0], RetrofitAdapter.createArray(URLDecoder.decode(q[1])));
                                }
                            }
                        }
                    }
                    // Form names and values are both decoded and merged into the same map, so a
                    // key found in both query and body collects values from both.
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
                    // put replaces any existing entry, so a caller parameter named timestamp,
                    // deviceKey or version is signed with the interceptor's value, while the
                    // caller's own value is still sent.
                    params.put("timestamp", RetrofitAdapter.createArray(stamp));
                    params.put("deviceKey", RetrofitAdapter.createArray(deviceKey));
                    params.put("version", RetrofitAdapter.createArray(version));

                    String cp = "";

                    Iterator<Entry<String, ArrayList<String>>> entries = params.entrySet()
                            .iterator();
                    while (entries.hasNext()) {
                        Entry<String, ArrayList<String>> entry = entries
                                .next();
                        // Sorting each value list makes repeated parameters sign the same in any
                        // order, e.g. tag=b&tag=a is signed as tag=a&tag=b.
                        Collections.sort(entry.getValue());
                        for (int i = 0; i < entry.getValue().size(); ++i) {
                            cp += entry.getKey() + "=" + entry.getValue().get(i) + "&";
                        }
                    }
                    // cp always holds at least the three fixed parameters, so dropping the
                    // trailing '&' cannot fail. Example:
                    // "api/v1/albums/search?deviceKey=D&keyword=cat&limit=10&offset=0&timestamp=T&version=1.0.2".
                    String signature = RetrofitAdapter.hmac_sha1(path + "?" + cp.substring(0, cp.length() - 1));

                    // The 40-character hex digest is Base64-encoded as text: 40 bytes give 56
                    // characters ending in "==", which URLEncoder turns into %3D%3D. URL_SAFE
                    // already swaps '+' and '/' for '-' and '_'.
                    signature = URLEncoder.encode(Base64.encodeToString(signature.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));

                    // addHeader appends, so a same-named header already on the request is kept
                    // alongside these.
                    Builder builder = request.newBuilder()
                            .addHeader("Time-Stamp", stamp)
                            .addHeader("Device-Key", deviceKey)
                            .addHeader("Version", RetrofitAdapter.getVersion())
                            .addHeader("Authorization", ChannelUtil.getAPIKEY() + ":" + signature)
                            .addHeader("channel", ChannelUtil.getChannel())
                            ;

                    // With a logged-in user, a second HMAC over the user's api token followed by
                    // the timestamp is encoded like the signature; with no current user this
                    // header is absent.
                    if (User.getCurrent() != null) {
                        builder.addHeader("User-Authorization"
                                , URLEncoder.encode(Base64.encodeToString(RetrofitAdapter.hmac_sha1(User.getCurrent().getApi_token() + stamp).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP)));
                    }


                    Request request2 = builder.build();
                    // SecurityException and NoSuchElementException from the chain are rethrown as
                    // UnknownHostException, an IOException, so callers get them through the normal
                    // network-failure path instead of as unchecked exceptions; the original
                    // exception is not attached.
                    try {
                        return chain.proceed(request2);
                    } catch (SecurityException mayThrow) {
                        throw new UnknownHostException("Unable to resolve host");
                    } catch (NoSuchElementException mayThrow) {
                        throw new UnknownHostException("Unable to resolve host");
                    }


                }
            };

            // 20 * 1024 * 1024 = 20,971,520 bytes under the app cache directory; the Cache is
            // created only if neither factory has made it yet.
            File cacheDirectory = new File(AppCxt.getApplication().getCacheDir(), "okhttpCache");
            int cacheSize = 20 * 1024 * 1024; // 20 MiB
            if (sharedCache == null) {
                sharedCache = new Cache(cacheDirectory, cacheSize);
            }
            Cache cache = sharedCache;

            // Application interceptors run in the order added, so the logging interceptor, set to
            // NONE, comes after signing. The network interceptor runs only for calls that actually
            // reach the network.
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(mInterceptor)
                    .cache(cache)
                    .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(interceptor)
                    .build();
            // Retrofit resolves relative endpoint paths against this base, e.g. "albums/search"
            // against API_BASE_URL becomes .../api/v1/albums/search.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", API_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        return retrofit;
    }

    /**
     * Same setup as getInstance, but with its own client sharing the same cache, and an RxJava2
     * adapter that subscribes calls on Schedulers.io().
     */
    public synchronized static Retrofit getRxInstance(final Context context) {
        if (rxRetrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Same signing steps as the interceptor in getInstance; a change to one must be
            // repeated in the other, or the two clients sign the same request differently.
            Interceptor mInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String path = request.url().encodedPath();
                    if (path.charAt(0) == '/') {
                        path = path.substring(1);
                    }
                    String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                    String deviceKey = DeviceUtils.getDeviceId(AppCxt.getApplication());
                    String version = RetrofitAdapter.getVersion();

                    TreeMap<String, ArrayList<String>> params = new TreeMap<String, ArrayList<String>>();


                    String encodedQuery = request.url().encodedQuery();
                    if (!TextUtils.isEmpty(encodedQuery)) {
                        String[] rawQueryList = encodedQuery.split("&");
                        for (int i = 0; i < rawQueryList.length; i++) {
                            String[] q = rawQueryList[i].split("=");
                            if (q.length == 2) {
                                if (params.containsKey(q[0])) {
                                    params.get(q[0]).add(URLDecoder.decode(q[1]));
                                } else {
                                    params.put(q[0], RetrofitAdapter.createArray(URLDecoder.decode(q[1])));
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
                    params.put("timestamp", RetrofitAdapter.createArray(stamp));
                    params.put("deviceKey", RetrofitAdapter.createArray(deviceKey));
                    params.put("version", RetrofitAdapter.createArray(version));

                    String cp = "";

                    Iterator<Entry<String, ArrayList<String>>> entries = params.entrySet()
                            .iterator();
                    while (entries.hasNext()) {
                        Entry<String, ArrayList<String>> entry = entries
                                .next();
                        Collections.sort(entry.getValue());
                        for (int i = 0; i < entry.getValue().size(); ++i) {
                            cp += entry.getKey() + "=" + entry.getValue().get(i) + "&";
                        }
                    }
                    String signature = RetrofitAdapter.hmac_sha1(path + "?" + cp.substring(0, cp.length() - 1));

                    signature = URLEncoder.encode(Base64.encodeToString(signature.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));

                    Builder builder = request.newBuilder()
                            .addHeader("Time-Stamp", stamp)
                            .addHeader("Device-Key", deviceKey)
                            .addHeader("Version", RetrofitAdapter.getVersion())
                            .addHeader("Authorization", ChannelUtil.getAPIKEY() + ":" + signature)
                            .addHeader("channel", ChannelUtil.getChannel())
                            ;

                    if (User.getCurrent() != null) {
                        builder.addHeader("User-Authorization"
                                , URLEncoder.encode(Base64.encodeToString(RetrofitAdapter.hmac_sha1(User.getCurrent().getApi_token() + stamp).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP)));
                    }


                    Request request2 = builder.build();
                    try {
                        return chain.proceed(request2);
                    } catch (SecurityException mayThrow) {
                        throw new UnknownHostException("Unable to resolve host");
                    } catch (NoSuchElementException mayThrow) {
                        throw new UnknownHostException("Unable to resolve host");
                    }


                }
            };

            File cacheDirectory = new File(AppCxt.getApplication().getCacheDir(), "okhttpCache");
            int cacheSize = 20 * 1024 * 1024; // 20 MiB
            // Whichever factory runs first creates sharedCache, and the other reuses it.
            if (sharedCache == null) {
                sharedCache = new Cache(cacheDirectory, cacheSize);
            }
            Cache cache = sharedCache;

            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(mInterceptor)  //设置公共参数
                    .cache(cache)
                    .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(interceptor)
                    .build();
            // Differs from getInstance only in the call adapter, so interfaces built from it can
            // return RxJava2 types.
            rxRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", API_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(mOkHttpClient)
                    .build();
        }
        return rxRetrofit;
    }


    /**
     * Writes the body into an okio Buffer and returns it as UTF-8 text; an IOException while
     * writing yields "did not work" instead of propagating.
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
     * Returns a one-element mutable list, so later values for the same key can be appended with
     * add.
     */
    private static ArrayList<String> createArray(String s) {
        ArrayList<String> t = new ArrayList<>();
        t.add(s);
        return t;
    }

    /**
     * Keys HmacSHA1 with the UTF-8 bytes of ChannelUtil.getAPISECRET() and returns the 20-byte MAC
     * as 40 lowercase hex characters; keyBytes is reused to hold the MAC output.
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
        // The buffer starts at one char per byte and grows to the two chars each byte needs.
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF reads the byte as unsigned, e.g. byte -1 gives "ff" rather than
            // "ffffffff"; one-digit results are padded, so 0x0a becomes "0a".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp);
        }
        return sb.toString();
    }

}
