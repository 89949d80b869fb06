/*
 * Holds the helpers every video test uses to drive a Robolectric device. startServer points the
 * app at StubServer once per class. device resets static state for each test and fakes the
 * network, the storage and the media players. The other helpers walk the screens: tapVideo opens
 * an album and clicks a row, player builds the screen that click started, showVideo gives its
 * video view a surface, and parentAnswers solves the latest gate dialog. Screens never start on
 * their own. Each started Intent is taken from Robolectric's queue with nextStarted and built by
 * hand, so calls must follow the order in which the app starts screens. Time moves only through
 * play, waitFor and rows.
 */
package com.synenex.english.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.norvilin.library.player.VideoViewProxy;
import com.synenex.english.R;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.server.StubServer;
import com.synenex.english.ui.player.VideoPlayerActivityV5;
import com.synenex.english.uip.activity.VideoAlbumActivity;
import com.synenex.english.util.ProxyCacheUtils;
import com.synenex.english.util.StorageUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the video tests share: the server stand-in, the device's network and screen, a parent. */
final class VideoJobs {
    /** Every video (and magnet video) the device plays lasts this long. */
    static final int VIDEO_MS = 2000;

    private VideoJobs() {
    }

    /** Starts the server stand-in and points the app at it; call before the app starts. */
    static void startServer() {
        try {
            // StubServer.start returns a base URL containing /api/v1/, which lastPlayed and
            // BooksTesting rewrite into media URLs; an IOException here fails the whole class.
            System.setProperty("api.base.url", StubServer.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device: Wi-Fi connected or not, mobile data connected, 1 GB free on its storage, every
     * video VIDEO_MS long.
     */
    static void device(boolean wifi) {
        // Robolectric keeps one class loader for many tests: drop the database and the cache
        // proxy an earlier test's app left in static fields, as a fresh install would have none.
        ReflectionHelpers.setStaticField(LocalDatabaseHelper.class, "_instance", null);
        // init runs after the reset, so the app gets a new database helper bound to this test's
        // application.
        LocalDatabaseHelper.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(ProxyCacheUtils.class, "proxy", null);
        // Every data source gets a duration of VIDEO_MS and a preparation delay of 50 ms, so the
        // 200 ms of clock in showVideo are enough for prepare to finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(VIDEO_MS, 50));
        String movies = StorageUtils.getFileDirectory(RuntimeEnvironment.getApplication(), Environment.DIRECTORY_MOVIES);
        // The stats are registered at the storage root, which is the part of the Movies path
        // before "/Android/data"; a path without that segment would make indexOf return -1 and
        // substring throw. The same block count is given as total, free and available.
        ShadowStatFs.registerStats(movies.substring(0, movies.indexOf("/Android/data")), 262144, 262144, 262144);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = ShadowNetworkInfo.newInstance(
                wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // With Wi-Fi off, the active network is mobile data, which is the case that sends playback
        // through the parental gate.
        shadowOf(cm).setActiveNetworkInfo(wifi ? wifiInfo : mobile);
    }

    /** Runs the main looper (and lets the server answer) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, because StubServer answers on real threads while the
        // device clock stands still here.
        long end = System.currentTimeMillis() + 15000;
        // The condition is tested first, so a condition that already holds returns without running
        // the looper at all.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            // idle runs only the tasks due now; the 10 ms sleep lets server and network threads
            // post their answers before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the device's clock run. */
    static void play(long millis) {
        // Moves the main looper's clock forward by millis and runs each task that falls due on the
        // way, such as player completion and control timers.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The next screen the app started, as its Intent. */
    static Intent nextStarted() {
        // getNextStartedActivity removes the Intent it returns, so two calls give two different
        // starts, in the order they happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** The rows of a list, once it has at least count of them. */
    static RecyclerView rows(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter may be set only after the server answers, hence the null check.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        // Measuring with unspecified sizes and then laying out at a fixed 1280×720 makes the
        // RecyclerView bind its view holders; otherwise findViewHolderForAdapterPosition would
        // find none.
        list.measure(0, 0);
        list.layout(0, 0, 1280, 720);
        return list;
    }

    /** Opens an album by its link and taps one of its videos; returns the album screen. */
    static VideoAlbumActivity tapVideo(int albumId, int row) {
        Intent route = Routers.resolve(RuntimeEnvironment.getApplication(), "doremi://album/" + albumId);
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class, route).setup().get();
        // Waits for row + 1 rows so that position row exists; for example, row 0 needs one row.
        RecyclerView list = rows(album, R.id.rview_phone_playlist_list, row + 1);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return album;
    }

    /** The player screen the app started last. */
    static VideoPlayerActivityV5 player() {
        Intent intent = nextStarted();
        assertEquals(VideoPlayerActivityV5.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoPlayerActivityV5.class, intent).setup().get();
    }

    /** The player view of the video now playing; the screen (the device) gives it its surface. */
    static VideoViewProxy showVideo(Activity player) {
        ViewGroup container = player.findViewById(R.id.videoview_container);
        // The video view is added to the container only after the player begins, so the helper
        // waits for it.
        waitFor("a video view", () -> container.getChildCount() > 0);
        VideoViewProxy view = (VideoViewProxy) container.getChildAt(0);
        // The test calls the surface listener itself, as the screen would once its surface is
        // ready, giving the view a 1280×720 surface to play on.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        // 200 ms of clock lets the 50 ms preparation set in device finish and playback begin.
        play(200);
        return view;
    }

    /**
     * A tap on a view that ButterKnife binds. Its click debouncer turns itself back on through a
     * main-thread post, which the end of an earlier test may have dropped.
     */
    static void tapBound(View view) {
        // Setting the static flag directly skips the wait for that post, so the click is not
        // swallowed as a repeat.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    /** A parent answers the parental gate now showing. */
    static void parentAnswers() {
        Dialog gate = ShadowDialog.getLatestDialog();
        // The question is split on spaces into two numbers, q[0] and q[2], with an operator
        // between them; the answer is their product.
        String[] q = ((TextView) gate.findViewById(R.id.unlock_question)).getText().toString().split(" ");
        int[] keys = {R.id.btn_bg_0, R.id.btn_bg_1, R.id.btn_bg_2, R.id.btn_bg_3, R.id.btn_bg_4,
                R.id.btn_bg_5, R.id.btn_bg_6, R.id.btn_bg_7, R.id.btn_bg_8, R.id.btn_bg_9};
        // Each digit of the product taps its key in order, since keys maps digit d to the d-th
        // button. For 7 and 8, for example, the product 56 taps btn_bg_5 and then btn_bg_6.
        for (char c : String.valueOf(Integer.parseInt(q[0]) * Integer.parseInt(q[2])).toCharArray()) {
            gate.findViewById(keys[c - '0']).performClick();
        }
    }

    /**
     * Returns a TextView's text as a plain String, so assertEquals compares it by value.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
