/*
 * Static helpers that read device identity and build facts from the platform, each returning a
 * string ready to send.
 */
package com.synenex.english.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Facts about the device sent to the server.
 */
public class DeviceUtils {

    /**
     * The ANDROID_ID; where the device gives none, the app's installation UUID (Utility.getUUID).
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Covers both a null and an empty ANDROID_ID, so the returned id is taken from
        // Utility.getUUID in either case.
        if (TextUtils.isEmpty(id)) {
            id = Utility.getUUID();
        }
        return id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getCPUArch() {
        // The first ABI is the most preferred one. An empty array gives an empty string instead of
        // an index error.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
