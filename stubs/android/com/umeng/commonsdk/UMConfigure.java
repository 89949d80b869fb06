// Stand-in for Umeng's common SDK (com.umeng.umsdk:common, whose classes fail JVM verification
// under Robolectric). Sends nothing anywhere: it keeps what init is given and logs it.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static int deviceType;

    private UMConfigure() {
    }

    /**
     * pushSecret is dropped; Umeng's SDK uses it for push messages.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        Log.d("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
    }
}
