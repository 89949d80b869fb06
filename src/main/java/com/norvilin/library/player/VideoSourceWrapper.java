/*
 * Holds one or more video URIs with optional durations, matched by index so durations[i] belongs
 * to uris[i]. Holding more than one URI marks a connected, multi-part video.
 */
package com.norvilin.library.player;

import android.net.Uri;

public class VideoSourceWrapper {
    private Uri[] mUris;      // video source urls
    private long[] mDurations;

    /**
     * The single-URI form leaves durations null, so every duration getter returns 0 for it.
     */
    public VideoSourceWrapper(Uri uri) {
        mUris = new Uri[1];
        mUris[0] = uri;
    }

    public VideoSourceWrapper(Uri[] uris, long[] durations) {
        mUris = uris;
        mDurations = durations;
        if (mUris.length != mDurations.length) {
            throw new IllegalArgumentException("uris length not equal to durations length");
        }
    }

    public Uri getUri() {
        return mUris[0];
    }

    public Uri[] getUris() {
        return mUris;
    }

    public boolean isConnectedVideos() {
        return mUris != null && mUris.length > 1;
    }

    public long[] getDurations() {
        return mDurations;
    }

    public long getDuration() {
        if (mDurations != null && mDurations.length > 0) {
            return mDurations[0];
        }
        return 0;
    }

    /**
     * Searches the URIs in order with equals and returns the duration at the first matching index.
     * Returns 0 when no durations are held or no URI matches.
     */
    public long getDuration(Uri uri) {
        if (mDurations == null || mDurations.length == 0) {
            return 0;
        }
        for (int i = 0; i < mUris.length; i++) {
            if (mUris[i].equals(uri)) {
                return mDurations[i];
            }
        }
        return 0;
    }

    /**
     * Replaces the URI only when exactly one is held; with several it does nothing.
     */
    public void setUri(Uri uri) {
        if (mUris.length == 1) {
            mUris[0] = uri;
        }
    }

    /**
     * The new array must have the same length as the current one, so it stays aligned with the
     * durations. Otherwise this throws.
     */
    public void setUris(Uri[] uris) {
        if (mUris.length != uris.length) {
            throw new IllegalArgumentException("uris length not equal to durations length");
        }
        mUris = uris;
    }

    /**
     * 是否需要增加referer字段
     */
    public boolean attachReferer() {
        return mUris != null && mUris[0].getHost() != null && mUris[0].getHost().contains("ergedd");
    }
}
