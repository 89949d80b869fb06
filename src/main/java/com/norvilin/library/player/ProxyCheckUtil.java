/*
 * Reports whether the JVM property http.proxyHost holds text; both null and empty count as no
 * proxy.
 */
package com.norvilin.library.player;

import android.text.TextUtils;

/**
 * Tells whether the device routes HTTP through a proxy of its own. Requests to the local cache
 * proxy would then go through it too, so callers play without the cache.
 */
public class ProxyCheckUtil {
    public static boolean isLocalProxyExists() {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
