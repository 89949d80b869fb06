/*
 * Checks the device binding that app start performs. The stored device must match the record the
 * StubServer keeps. A bind answered with a server error must leave nothing stored and be retried
 * after a minute of device time. The retry test points the app at a local failing server and back
 * again through pointAppAt, which also drops the cached Retrofit client.
 */
package com.synenex.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Device;
import com.synenex.english.server.StubServer;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.util.JSONUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** AppLike.onCreate binds the device on the server and keeps the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {

    private static Device stored() {
        // Parses the device JSON kept in the app's Preferences; the tests read null as nothing
        // bound yet.
        return JSONUtil.toObject(Preferences.getPreferences(RuntimeEnvironment.getApplication()).getDevice(), Device.class);
    }

    private static JsonObject serverDevice(String key) {
        // Scans every device the StubServer holds. The loop does not break, so the last record
        // with this key wins, and null comes back when none matches.
        List<JsonObject> devices = StubServer.stored("devices");
        JsonObject found = null;
        for (JsonObject d : devices) {
            if (key.equals(d.get("device_key").getAsString())) found = d;
        }
        return found;
    }

    @Test
    public void startBindsTheDeviceAndStoresTheServersDevice() {
        String key = DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        // AppLike.onCreate posts the bind and its answer arrives on an OkHttp thread, so the
        // looper runs until the device is saved.
        StartHost.idleUntil(() -> stored() != null);

        assertEquals(key, serverDevice(key).get("device_key").getAsString());
        assertEquals(key, stored().getDevice_key());
        assertEquals(serverDevice(key).get("grade").getAsInt(), stored().getGrade());
    }

    @Test
    public void aFailedBindIsRetriedAMinuteLater() throws Exception {
        // The first answer the app gets is a server error; the retry reaches the stand-in.
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port on the loopback address. Each request counts one
        // hit and gets a 503 carrying a failure envelope.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = "{\"success\":false,\"message\":\"down\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        down.start();
        String server = StartHost.serverUp();
        try {
            pointAppAt("http://127.0.0.1:" + down.getAddress().getPort() + "/api/v1/");
            // The bind AppLike.onCreate posted runs now, against the failing server.
            AppLike app = (AppLike) RuntimeEnvironment.getApplication();
            // Waiting for isBindDeviceRunning to clear, as well as for one hit, makes sure the
            // failed answer was fully handled before the empty store is checked.
            StartHost.idleUntil(() -> hits.get() == 1 && !app.isBindDeviceRunning);
            assertNull(stored());
        } finally {
            down.stop(0);
            // Restored in finally, so the retry goes to the StubServer even when an assertion
            // above failed.
            pointAppAt(server);
        }
        // Moves the main looper's clock on by 60 seconds, which runs the retry the failed bind is
        // expected to have scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        StartHost.idleUntil(() -> stored() != null);
        assertEquals(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()), stored().getDevice_key());
    }

    /** Where the app's requests go: the base URL is read when the client is built. */
    private static void pointAppAt(String url) {
        System.setProperty("api.base.url", url);
        // Clearing RetrofitAdapter.retrofit makes the next request build a new client, which reads
        // the new api.base.url.
        ReflectionHelpers.setStaticField(RetrofitAdapter.class, "retrofit", null);
    }
}
