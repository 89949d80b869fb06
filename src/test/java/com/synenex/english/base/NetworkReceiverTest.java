/*
 * Plays connectivity changes through the receiver the manifest registers and collects the
 * NetworkChangedEvent objects it posts on EventBus's default bus. Wi-Fi, then mobile data, then
 * two disconnects must give three events: the network type of each connection, and one disconnect
 * with type none.
 */
package com.synenex.english.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network events that UIBaseActivity hears come from NetworkReceiver's rule. */
@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {
    private final List<NetworkChangedEvent> events = new ArrayList<>();
    private Context context;

    /**
     * EventBus finds this subscriber method by its name, onEvent, and its parameter type, so it
     * must stay public with this signature.
     */
    public void onEvent(NetworkChangedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The test instance subscribes itself. The default bus is shared by the whole process, so
        // tearDown must unregister it, or later tests would keep filling a stale list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void broadcast(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the broadcast so the receiver sees the new state; null means there is no
        // active network.
        shadowOf(cm).setActiveNetworkInfo(info);
        // The system's broadcast, to the receiver the manifest registers.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast and runs anything the receiver posts on the main looper.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reportsTheNetworkTypeAndOnlyTheFirstDisconnect() {
        broadcast(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Two disconnects in a row: only the first may produce an event, so the list ends with 3
        // events, not 4.
        broadcast(null);
        broadcast(null);

        assertEquals(3, events.size());
        assertEquals(NetworkChangedEvent.TYPE_WIFI, events.get(0).getNetType());
        assertEquals(NetworkChangedEvent.TYPE_MOBILE, events.get(1).getNetType());
        assertTrue(events.get(1).isConnected());
        assertFalse(events.get(2).isConnected());
        assertEquals(NetworkChangedEvent.TYPE_NONE, events.get(2).getNetType());
    }
}
