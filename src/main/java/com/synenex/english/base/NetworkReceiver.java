/*
 * Turns system connectivity broadcasts into NetworkChangedEvent posts on the default EventBus.
 * Connected states are posted on every broadcast. A disconnect is posted only on the first loss
 * after a connection.
 */
package com.synenex.english.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import de.greenrobot.event.EventBus;

public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkReceiver";

    /**
     * Static, so it is shared by every receiver instance. It starts true, so the first disconnect
     * after launch is still posted.
     */
    private static boolean lastConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The string switch below would throw on a null action, so a null action is dropped here.
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "android.net.conn.CONNECTIVITY_CHANGE":
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = null;
                // If the lookup throws, netInfo stays null and the broadcast is treated as a
                // disconnect.
                try {
                    netInfo = connectivityManager.getActiveNetworkInfo();
                } catch (Exception e) {
                    Log.e(TAG, "getActiveNetworkInfo failed.");
                }
                boolean isConnected = netInfo != null && netInfo.isConnected();
                // Connected events are posted even when nothing changed since the last broadcast.
                if (isConnected) {
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        EventBus.getDefault().post((new NetworkChangedEvent(true, NetworkChangedEvent.TYPE_WIFI)));
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        EventBus.getDefault().post((new NetworkChangedEvent(true, NetworkChangedEvent.TYPE_MOBILE)));
                    } else {
                        EventBus.getDefault().post((new NetworkChangedEvent(true, NetworkChangedEvent.TYPE_OTHER)));
                    }
                    lastConnected = true;
                } else {
                    // This suppresses repeat disconnects, for example two consecutive no-network
                    // broadcasts produce only one event.
                    if (lastConnected) {
                        EventBus.getDefault().post((new NetworkChangedEvent(false, NetworkChangedEvent.TYPE_NONE)));
                        lastConnected = false;
                    }
                }
                break;
        }
    }
}
