/*
 * Robolectric tests drive the audio screens from the album list through playback: activities are
 * opened from router URLs, the playback service is built from the intents the app starts, and each
 * ShadowMediaPlayer created is recorded so the newest one shows what is playing. Every track
 * reports a 60-second length, so idling the main looper that long ends a track. Conditions are
 * awaited by idling the main looper in a bounded loop, because network replies and EventBus work
 * arrive from other threads. Teardown closes each opened activity and destroys any live service.
 */
package com.synenex.english.uip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonObject;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.server.StubServer;
import com.synenex.english.service.AudioPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The audio jobs on the server stand-in's albums, with Robolectric's media player as the device. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    /**
     * Length every media source reports; idleFor(TRACK_MS) moves the clock past the end of one
     * track.
     */
    private static final int TRACK_MS = 60_000;

    /**
     * Every player created, in creation order; last() is the newest, and a growing size shows that
     * a new track was started.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<ActivityController<?>> activities = new ArrayList<>();
    /**
     * Built on the first started-service intent; a test that destroys it itself sets it to null so
     * tearDown skips it.
     */
    private ServiceController<AudioPlayerService> service;
    /**
     * Raised before each startCommand so each command gets a new start id.
     */
    private int startId;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every data source reports TRACK_MS as its duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Tests begin on wifi; the wifi-only tests switch to cellular themselves.
        network(true);
    }

    @After
    public void tearDown() {
        // Each controller goes through pause, stop and destroy in lifecycle order.
        for (ActivityController<?> c : activities) c.pause().stop().destroy();
        if (service != null) {
            service.destroy();
            // the upload its onDestroy starts ends before the next test counts the server's records
            await(() -> Preferences.getPreferences(app).getPlayReportAudio().isEmpty());
        }
    }

    @Test
    public void albumListOpensAnAlbum() {
        Activity list = open("doremi://audio_home");
        RecyclerView rows = list.findViewById(R.id.rview_phone_playlist_list);
        // The list is measured and laid out on each check, so its rows exist as children once the
        // data arrives.
        await(() -> rows.getAdapter() != null && layout(rows).getChildCount() == 2);

        // The second row holds album 3002.
        rows.getChildAt(1).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("album_id"));
    }

    @Test
    public void aRowTheListReusesOpensTheAlbumItNowShows() {
        Activity list = open("doremi://audio_home");
        RecyclerView rows = list.findViewById(R.id.rview_phone_playlist_list);
        await(() -> rows.getAdapter() != null && layout(rows).getChildCount() == 2);

        // the list binds row 0's holder to album 3002, whose cover is the same image
        RecyclerView.ViewHolder reused = rows.getChildViewHolder(rows.getChildAt(0));
        // Rebinding row 0's holder to position 1 copies what recycling does; the click must follow
        // the holder's current binding, not the one it was created with.
        rows.getAdapter().bindViewHolder(reused, 1);
        reused.itemView.performClick();

        assertEquals("3002", shadowOf(list).getNextStartedActivity().getStringExtra("album_id"));
    }

    @Test
    public void playAllPlaysInOrderAndNextPrevMoveAlong() {
        Activity album = openAlbum();
        album.findViewById(R.id.item_list_action).performClick();
        // The click only queues a service intent; nothing plays until it is delivered here.
        runStartedService();
        assertPlaying(album, "Twinkle Star");

        // One track length of looper time ends the first track, so the next one starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK_MS));
        assertPlaying(album, "Lullaby");

        album.findViewById(R.id.mini_player_play_next).performClick();
        assertPlaying(album, "Good Night");
        album.findViewById(R.id.mini_player_play_prev).performClick();
        assertPlaying(album, "Lullaby");
    }

    @Test
    public void modeFromNotificationRepeatsTheTrackThenGoesOn() {
        Activity album = openAlbum();
        album.findViewById(R.id.item_list_action).performClick();
        runStartedService();
        assertPlaying(album, "Twinkle Star");

        clickNotification(R.id.media_notification_mode);
        // The title stays the same on a repeat, so a new player, seen as a larger list, is what
        // proves the track started again.
        int started = players.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK_MS));
        await(() -> players.size() > started);
        assertPlaying(album, "Twinkle Star");

        // A second tap moves the mode on, so the track ends and the next one plays.
        clickNotification(R.id.media_notification_mode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK_MS));
        assertPlaying(album, "Lullaby");
    }

    @Test
    public void pauseAndResumeFromMiniPlayerAndNotification() {
        Activity album = openAlbum();
        track(album, 2).performClick();
        runStartedService();
        assertPlaying(album, "Lullaby");

        View playStop = album.findViewById(R.id.mini_player_play_stop);
        playStop.performClick();
        // While paused the button shows the play icon; while playing, the pause icon.
        assertState(ShadowMediaPlayer.State.PAUSED, album, R.drawable.icon_s_play_all);
        playStop.performClick();
        assertState(ShadowMediaPlayer.State.STARTED, album, R.drawable.icon_s_pause);

        clickNotification(R.id.media_notification_play_or_pause);
        assertState(ShadowMediaPlayer.State.PAUSED, album, R.drawable.icon_s_play_all);
        clickNotification(R.id.media_notification_play_or_pause);
        assertState(ShadowMediaPlayer.State.STARTED, album, R.drawable.icon_s_pause);
    }

    @Test
    public void wifiOnlySendsCellularPlaybackThroughTheParentalGate() {
        Preferences.getPreferences(app).setWifiOnly(true);
        // Wifi is off and cellular is active, so playback is subject to the wifi-only setting.
        network(false);
        Activity album = openAlbum();

        track(album, 1).performClick();
        // Nothing is started until the gate is answered.
        assertNull(shadowOf(app).peekNextStartedService());
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());

        // Splitting on runs of non-digits leaves the question's numbers; for "6 x 7 = ?" q is
        // {"6", "7"}, the product 42 is typed as key 4 then key 2. A leading non-digit would make
        // q[0] empty, so the question must begin with a digit.
        String[] q = ((TextView) gate.findViewById(R.id.unlock_question)).getText().toString().split("\\D+");
        int[] keys = {R.id.btn_bg_0, R.id.btn_bg_1, R.id.btn_bg_2, R.id.btn_bg_3, R.id.btn_bg_4,
                R.id.btn_bg_5, R.id.btn_bg_6, R.id.btn_bg_7, R.id.btn_bg_8, R.id.btn_bg_9};
        for (char digit : String.valueOf(Integer.parseInt(q[0]) * Integer.parseInt(q[1])).toCharArray()) {
            // digit - '0' turns the character into the index of its key.
            gate.findViewById(keys[digit - '0']).performClick();
        }
        runStartedService();
        assertPlaying(album, "Twinkle Star");
    }

    @Test
    public void wifiOnlyPlaysNoFurtherTrackOnceWifiDrops() {
        Preferences.getPreferences(app).setWifiOnly(true);
        AudioPlayerService.forcePlay = false;
        Activity album = openAlbum();
        track(album, 1).performClick();
        runStartedService();
        assertPlaying(album, "Twinkle Star");

        // Wifi drops while the first track plays.
        network(false);
        int started = players.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK_MS));
        // When the track ends no new player has been created, so no further track started.
        assertEquals(started, players.size());
    }

    @Test
    public void storedAudioReportsAreUploadedAndCleared() {
        // Stored records outlast a single test, so only the ones added after this count are
        // checked.
        int before = StubServer.stored("audio_play_records").size();
        Activity album = openAlbum();
        album.findViewById(R.id.item_list_action).performClick();
        runStartedService();
        assertPlaying(album, "Twinkle Star");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK_MS));
        assertPlaying(album, "Lullaby");

        // The close tap makes the service stop itself; the test then destroys it and clears the
        // field so tearDown does not destroy it again.
        clickNotification(R.id.media_notification_close);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        service = null;

        // Two tracks were played, so two records arrive, in playing order: 4001 then 4002.
        await(() -> StubServer.stored("audio_play_records").size() == before + 2);
        List<JsonObject> records = StubServer.stored("audio_play_records");
        assertEquals("4001", records.get(before).get("audio_id").getAsString());
        assertEquals("4002", records.get(before + 1).get("audio_id").getAsString());
        await(() -> Preferences.getPreferences(app).getPlayReportAudio().isEmpty());
    }

    // ---- the device's part ----

    private void network(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi follows the argument while cellular is always connected; the active network is wifi
        // when on, otherwise cellular.
        NetworkInfo wifiInfo = info(ConnectivityManager.TYPE_WIFI, wifi);
        NetworkInfo cellInfo = info(ConnectivityManager.TYPE_MOBILE, true);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, cellInfo);
        shadowOf(cm).setActiveNetworkInfo(wifi ? wifiInfo : cellInfo);
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Arguments are detailed state, type, subtype 0, available, and the coarse state matching
        // the detailed one.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private Activity open(String url) {
        // The route decides the activity: its class is loaded by the name in the resolved intent's
        // component.
        Intent intent = Routers.resolve(app, url);
        ActivityController<? extends Activity> c;
        try {
            c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        activities.add(c);
        // setup() runs create, start and resume, so the activity is visible when returned.
        return c.setup().get();
    }

    /** Album 3001 as its row opens it, once its three tracks are listed. */
    private Activity openAlbum() {
        Activity album = open("doremi://audio_album/3001");
        RecyclerView rows = album.findViewById(R.id.list);
        // Four children: the row before the tracks and the album's three tracks.
        await(() -> rows.getAdapter() != null && layout(rows).getChildCount() == 4);
        return album;
    }

    /**
     * Child 0 is the row before the tracks, so number 1 is the first track.
     */
    private static View track(Activity album, int number) {
        return ((RecyclerView) album.findViewById(R.id.list)).getChildAt(number);
    }

    private static RecyclerView layout(RecyclerView rows) {
        // An exact 480 by 2000 size is tall enough for every row in these lists to be laid out as
        // a child.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        return rows;
    }

    /** Delivers the intents the app started the service with. */
    private void runStartedService() {
        Intent intent;
        // Drains the whole queue: the first intent builds and creates the service, then each
        // intent is delivered as a start command.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) service = Robolectric.buildService(AudioPlayerService.class, intent).create();
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** A tap on the notification, more than a second (of wall-clock time, which the service's
     * command throttle reads) after the last command. */
    private void clickNotification(int id) {
        sleep(1050);
        // The notification's RemoteViews are inflated into a throwaway parent so its buttons can
        // be clicked; their intents land in the started-service queue.
        View content = shadowOf(service.get()).getLastForegroundNotification().contentView
                .apply(app, new FrameLayout(app));
        content.findViewById(id).performClick();
        runStartedService();
        // commands the service reposts from EventBus's background thread reach its handler
        sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void assertPlaying(Activity album, String name) {
        TextView title = album.findViewById(R.id.mini_player_song_name);
        // Both the newest player's state and the mini player's title must match, since the title
        // can change before playback starts.
        await(() -> !players.isEmpty() && last().getState() == ShadowMediaPlayer.State.STARTED
                && name.equals(title.getText().toString()));
    }

    private void assertState(ShadowMediaPlayer.State state, Activity album, int icon) {
        ImageView playStop = album.findViewById(R.id.mini_player_play_stop);
        await(() -> last().getState() == state);
        // The icon is identified by the resource id its drawable was created from.
        await(() -> shadowOf(playStop.getDrawable()).getCreatedFromResId() == icon);
    }

    private ShadowMediaPlayer last() {
        // Fails with an index error if no player exists yet.
        return players.get(players.size() - 1);
    }

    /** Runs the main looper until the condition holds (network calls and EventBus threads run meanwhile). */
    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of idle, check and a 10 ms sleep, about five seconds of waiting,
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            sleep(10);
        }
        fail("condition not reached");
    }
}
