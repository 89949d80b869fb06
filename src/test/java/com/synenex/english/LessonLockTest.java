/*
 * Checks lesson locks on the main screen. Logged out, the lesson at position 1 is open and the one
 * at position 2 is locked, and tapping it shows a toast and starts ProductActivity for product 13.
 * After a user logs in on the StubServer and pays for product 13, position 2 opens the Flutter
 * course while position 4 stays locked.
 */
package com.synenex.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.api.OrderAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.data.Order;
import com.synenex.english.data.User;
import com.synenex.english.server.StubServer;
import com.synenex.english.uip.activity.EnglishMainActivity;
import com.synenex.english.uip.activity.ProductActivity;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Main screen: the first lesson is open; the others are locked until product 13 is bought, and
 * a tap on a locked one opens the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonLockTest {

    @Before
    public void loggedOut() {
        // Both tests start with no logged-in user; the second one sets its own.
        User.logout();
    }

    private static View cell(EnglishMainActivity main, int position) {
        RecyclerView lessons = main.findViewById(R.id.rv_lessons);
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the position must
        // be among the rows shown after openMain.
        return lessons.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int lock(EnglishMainActivity main, int position) {
        // The visibility of the row's lock icon: GONE means open, VISIBLE means locked.
        return cell(main, position).findViewById(R.id.lock).getVisibility();
    }

    @Test
    public void withoutProduct13TheLaterLessonsAreLockedAndOpenTheProduct() {
        EnglishMainActivity main = StartHost.openMain();
        assertEquals(View.GONE, lock(main, 1));
        assertEquals(View.VISIBLE, lock(main, 2));

        cell(main, 2).performClick();
        // ShadowToast records shown toasts; the check is on the exact text the app shows for a
        // locked lesson.
        assertTrue(ShadowToast.showedToast("购买后才能解锁哦"));
        // The tap goes to the router's product page (doremi://product/13), not to the course.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("product_id"));
    }

    @Test
    public void boughtProduct13UnlocksTheLessons() throws Exception {
        // A user who bought product 13 on the server (the test plays the payment's notice).
        User user = RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginWechat("app", "android", "lock-test", "com.synenex.english").execute().body().getData();
        User.setCurrent(user);
        Order order = RetrofitAdapter.getInstance().create(OrderAPI.class)
                .createOrder("13", user.getId(), 0).execute().body().getData();
        // Marks the order paid on the StubServer, as the payment's notice would.
        StubServer.markPaid(order.getId());
        // Refreshes the current user's unlocks. The answer comes back through the main looper, so
        // the test waits until product 13 shows as unlocked.
        User.updateUnlockAlbum(null);
        StartHost.idleUntil(() -> User.isProductUnlock(13));

        // Opened only after the unlock is known, so the lesson list is built with it.
        EnglishMainActivity main = StartHost.openMain();
        assertEquals(View.GONE, lock(main, 2));
        // Lesson 4 is status 3 on the server: locked even when bought.
        assertEquals(View.VISIBLE, lock(main, 4));

        cell(main, 2).performClick();
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), course.getComponent().getClassName());
    }
}
