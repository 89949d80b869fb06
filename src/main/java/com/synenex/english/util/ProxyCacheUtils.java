/*
 * Lazily builds one shared HttpProxyCacheServer on the first call; later calls return it and
 * ignore their context and directory arguments.
 */
package com.synenex.english.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyCacheUtils {
    private static HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context,
                                                String CACHE_DIRECTORY) throws Exception {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context, CACHE_DIRECTORY);
        }
        return proxy;
    }
}
