package com.synenex.english.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.synenex.english.AppCxt;
import com.synenex.english.api.OrderAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** A product opens only once the server lists it among the user's bought products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProductUnlockTest {

    @BeforeClass
    public static void startServer() throws IOException {
        System.setProperty("api.base.url", StubServer.start());
    }

    @Before
    public void setUp() {
        AppCxt.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        User.logout();
    }

    @Test
    public void productUnlocksWhenPaidAndLocksAgainOnLogout() throws Exception {
        User user = RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginWechat("app", "android", "unlock-test", "com.synenex.english").execute().body().getData();
        User.setCurrent(user);
        Order order = RetrofitAdapter.getInstance().create(OrderAPI.class)
                .createOrder("13", user.getId(), 0).execute().body().getData();

        update();
        assertFalse(User.isProductUnlock(13));   // ordered, not paid

        StubServer.markPaid(order.getId());
        update();
        assertTrue(User.isProductUnlock(13));
        assertFalse(User.isProductUnlock(14));

        User.logout();
        assertFalse(User.isProductUnlock(13));
    }

    /** Runs User.updateUnlockAlbum and waits for its answer on the main looper. */
    private static void update() throws InterruptedException {
        final boolean[] done = {false};
        User.updateUnlockAlbum(() -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the server stand-in", done[0]);
    }
}
