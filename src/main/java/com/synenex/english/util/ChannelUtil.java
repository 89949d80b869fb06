/*
 * Holds the channel name, API key and secret, and two ad ids as compile-time constants, returned
 * through static getters. Nothing is read from the manifest, resources or the network, so changing
 * a value means rebuilding.
 */
package com.synenex.english.util;

/**
 * The distribution channel and the keys tied to it. The keys are placeholders: put the real
 * values here for a release build.
 */
public class ChannelUtil {

    private static final String CHANNEL = "YOUR_CHANNEL";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_SECRET = "YOUR_API_SECRET";
    private static final String GDT_APP_ID = "YOUR_GDT_APP_ID";
    private static final String GDT_BANNER_ID = "YOUR_GDT_BANNER_ID";

    public static String getChannel() {
        return CHANNEL;
    }

    public static String getAPIKEY() {
        return API_KEY;
    }

    /** The HMAC key of the request signatures. */
    public static String getAPISECRET() {
        return API_SECRET;
    }

    public static String getGDTAppid() {
        return GDT_APP_ID;
    }

    public static String getGDTBannerId() {
        return GDT_BANNER_ID;
    }

    /** The splash debut image of the channel; 0 when the channel has none. */
    public static int getDebutResource() {
        // Android never gives a resource the id 0, so callers can test for 0 before loading an
        // image.
        return 0;
    }
}
