// Stand-in for the AndroidVideoCache fork (com.danikula.videocache, not served by any registry).
// No local proxy: the proxy URL is the original URL, and asking for it starts a background copy of
// the URL into its cache file (written as "<file>.download", renamed when complete). Listeners of
// the URL are told at 100 %; a failed copy goes to the ErrorListener.
package com.danikula.videocache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    public interface ErrorListener {
        void onError(Throwable e);
    }

    private final File cacheRoot;
    private final ExecutorService copier = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "video-cache-copy");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<String, CopyOnWriteArrayList<CacheListener>> listeners = new HashMap<>();
    private final Set<String> copying = new HashSet<>();
    private final Map<String, String> bandWidths = new HashMap<>();
    private final Map<String, ProxyCache.Config> avinfos = new HashMap<>();
    private volatile ErrorListener errorListener;

    public HttpProxyCacheServer(Context context, String cacheDirectory) {
        cacheRoot = new File(cacheDirectory);
    }

    /** The file a URL is cached in: the MD5 of the URL, in the cache directory. */
    public File getCacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheRoot, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No local proxy runs, so there is no proxy address. */
    public String getProxyAddress() {
        return null;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, u -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public synchronized void unregisterCacheListener(CacheListener listener) {
        for (CopyOnWriteArrayList<CacheListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /** The URL itself; a copy to the cache file starts unless the file is there or under way. */
    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (file.exists()) {
            notifyComplete(file, url);
            return url;
        }
        synchronized (this) {
            if (!copying.add(url)) {
                return url;
            }
        }
        copier.execute(() -> copy(url, file));
        return url;
    }

    /** Bytes per second of the last finished copy of the URL, or "0" when there is none. */
    public synchronized String getBandWidth(String url) {
        String value = bandWidths.get(url);
        return value == null ? "0" : value;
    }

    /** Keeps the player's throttling settings for the URL. */
    public synchronized void setAvinfo(String url, ProxyCache.Config config) {
        avinfos.put(url, config);
    }

    private void copy(String url, File file) {
        File partial = new File(file.getPath() + ".download");
        long start = System.currentTimeMillis();
        long bytes = 0;
        try {
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    bytes += n;
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("cannot rename " + partial + " to " + file);
            }
            long millis = Math.max(1, System.currentTimeMillis() - start);
            synchronized (this) {
                bandWidths.put(url, String.valueOf(bytes * 1000 / millis));
            }
            notifyComplete(file, url);
        } catch (IOException | RuntimeException e) {
            Log.w("HttpProxyCacheServer", "copy of " + url + " failed", e);
            partial.delete();
            ErrorListener errors = errorListener;
            if (errors != null) {
                mainThread.post(() -> errors.onError(e));
            }
        } finally {
            synchronized (this) {
                copying.remove(url);
            }
        }
    }

    private void notifyComplete(File file, String url) {
        CopyOnWriteArrayList<CacheListener> list;
        synchronized (this) {
            list = listeners.get(url);
        }
        if (list == null) {
            return;
        }
        for (CacheListener listener : list) {
            mainThread.post(() -> listener.onCacheAvailable(file, url, 100));
        }
    }
}
