/*
 * Drives the app under Robolectric for both the tests and the start command. serverUp must run
 * before the app's first request, since it sets the properties the app reads for its base URLs.
 * idleUntil is the shared wait: it steps the paused main looper and sleeps so that answers from
 * OkHttp threads can arrive. launchToMain and openMain both end in showLessons, which returns the
 * screen once its lesson list has rows.
 */
package com.synenex.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.server.StubServer;
import com.synenex.english.uip.activity.EnglishMainActivity;
import com.synenex.english.uip.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of the start, shared by the start command and the tests: the server stand-in
 * behind api.base.url, the device's network, the main looper, and carrying the app from its
 * launcher to the main screen as the system would.
 */
public final class StartHost {

    private StartHost() {
    }

    /** Starts the server stand-in (once) and points the app at it, WeChat's web API included. */
    public static String serverUp() throws IOException {
        String url = StubServer.start();
        System.setProperty("api.base.url", url);
        // A base URL ending in /api/v1/ gives a wechat.api.url ending in / on the same host.
        System.setProperty("wechat.api.url", url.replace("api/v1/", ""));
        return url;
    }

    /** The device joins Wi-Fi (Robolectric's device has only mobile data connected). */
    public static void wifiOn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Both the per-type entry and the active network are set, so code asking either way sees
        // Wi-Fi connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /**
     * Runs the main looper, 20 ms of device time a turn, until done holds: the server's answers
     * arrive on OkHttp threads and are posted to the main looper.
     */
    public static void idleUntil(BooleanSupplier done) {
        // The 20-second deadline is measured in wall-clock time because the answers come from real
        // threads; device time moves only through idleFor.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real sleep gives OkHttp threads time to post their answers before the next
                // turn.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Launches the launcher activity, lets its countdown run, starts the activity it opens and
     * waits until that screen shows the lessons from the server.
     */
    public static EnglishMainActivity launchToMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of device time run the splash countdown, which starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EnglishMainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the very intent the splash started, so its extras reach
        // it.
        return showLessons(Robolectric.buildActivity(EnglishMainActivity.class, next).setup().get());
    }

    /** Opens the main screen as its notification would, once its lessons are shown. */
    public static EnglishMainActivity openMain() {
        return showLessons(Robolectric.buildActivity(EnglishMainActivity.class).setup().get());
    }

    private static EnglishMainActivity showLessons(EnglishMainActivity main) {
        RecyclerView lessons = main.findViewById(R.id.rv_lessons);
        // More than one item and more than one row on screen means the list was filled from the
        // server and laid out.
        idleUntil(() -> lessons.getAdapter().getItemCount() > 1 && lessons.getChildCount() > 1);
        return main;
    }

    /** A finger's tap on the middle of a view, which must show whole on the screen. */
    public static void tap(View view) {
        // The screen draws its frames for a second, which runs scroll animations (a pager's).
        for (int i = 0; i < 60; i++) {
            // 60 frames of 16 ms come to about a second; drawing the root on a bare Canvas each
            // frame lets animations that advance on draw run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.getRootView().draw(new Canvas());
        }
        Rect seen = new Rect();
        assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(seen));
        // The visible rect must equal the view's size, for example 200x80 against 200x80, so the
        // tap lands on a view that is fully on screen.
        assertEquals(view.getWidth() + "x" + view.getHeight(), seen.width() + "x" + seen.height());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN then UP at the same time on the center point, sent through the root so that
            // parents, such as a ViewPagerEx, can intercept as on a device.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, seen.centerX(), seen.centerY(), 0));
        }
        // Runs what the touch posted, such as the click that UP queues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the TextViews on screen, in view order. */
    public static void shownTexts(View view, List<String> out) {
        // A hidden view hides its whole subtree, so the walk stops there. The order is depth-first
        // with parents before children, and empty texts are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                shownTexts(group.getChildAt(i), out);
            }
        }
    }
}
