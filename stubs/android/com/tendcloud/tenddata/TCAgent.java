// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, not served by any
// registry). Sends nothing anywhere: it keeps the app id, channel and events it is given and logs
// them (when LOG_ON).
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TCAgent {
    public static boolean LOG_ON;

    private static String appId;
    private static String channel;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private TCAgent() {
    }

    public static void init(Context context, String appId, String channel) {
        TCAgent.appId = appId;
        TCAgent.channel = channel;
        log("init " + appId + " " + channel);
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
        log(eventId);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> values) {
        events.add(eventId + " " + label + " " + values);
        log(eventId + " " + label + " " + values);
    }

    private static void log(String text) {
        if (LOG_ON) {
            Log.d("TCAgent", text);
        }
    }
}
