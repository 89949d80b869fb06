/*
 * Immutable value object that carries a connectivity change over the event bus: a connected flag
 * plus one of the NetType codes.
 */
package com.synenex.english.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetworkChangedEvent {

    // 0 mobile 1 wifi 2 other -1 none
    @IntDef({TYPE_NONE, TYPE_MOBILE, TYPE_WIFI, TYPE_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetType {}

    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_OTHER = 2;

    private boolean isConnected;
    private int mNetType = TYPE_NONE;

    public NetworkChangedEvent(boolean connected, @NetType int netType) {
        this.isConnected = connected;
        this.mNetType = netType;
    }

    public boolean isConnected() {
        return isConnected;
    }

    @NetType
    public int getNetType() {
        return mNetType;
    }
}
