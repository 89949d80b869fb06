/*
 * Drives the unlock flow against StubServer through the real API interfaces. A WeChat login and an
 * order for product 13 are made with synchronous Retrofit calls, and the order is then marked paid
 * on the server. User.updateUnlockAlbum refreshes the local unlock list after each change.
 * tearDown logs out so no user is left for later tests.
 */
package com.synenex.english.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synenex.english.StartHost;
import com.synenex.english.api.OrderAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product opens only once the server lists it among the user's bought products. */
@RunWith(RobolectricTestRunner.class)
public class UserProductUnlockTest {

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
    private static void update() {
        // A one-element array is used because the lambda can only write through an effectively
        // final holder. The callback flips it once the update has answered, which is what
        // idleUntil waits for.
        final boolean[] done = {false};
        User.updateUnlockAlbum(() -> done[0] = true);
        StartHost.idleUntil(() -> done[0]);
    }
}
