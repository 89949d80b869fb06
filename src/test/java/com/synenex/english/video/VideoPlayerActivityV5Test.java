/*
 * Exercises the video player reached from album rows. The tests cover playing a list in order
 * across completions and magnet videos, pause and seek, the share button returning with the
 * controls, the parental gate on mobile data, a pre-roll magnet, and a cached video becoming a
 * download record. Each test starts from device(true) with caching off. A MediaPlayer create
 * listener collects the shadow of every player the app makes, so lastPlayed can compare the newest
 * player's data source with a StubServer media URL. Device time moves only through play, showVideo
 * and waitFor.
 */
package com.synenex.english.video;

import static com.synenex.english.video.VideoJobs.VIDEO_MS;
import static com.synenex.english.video.VideoJobs.nextStarted;
import static com.synenex.english.video.VideoJobs.parentAnswers;
import static com.synenex.english.video.VideoJobs.play;
import static com.synenex.english.video.VideoJobs.player;
import static com.synenex.english.video.VideoJobs.rows;
import static com.synenex.english.video.VideoJobs.showVideo;
import static com.synenex.english.video.VideoJobs.tapVideo;
import static com.synenex.english.video.VideoJobs.text;
import static com.synenex.english.video.VideoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.norvilin.library.player.VideoViewProxy;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.server.StubServer;
import com.synenex.english.ui.player.VideoPlayerActivityV5;
import com.synenex.english.uip.activity.EnglishMainActivity;
import com.synenex.english.uip.activity.VideoAlbumActivity;
import com.synenex.english.util.Magnet.MagnetUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The video player, reached by tapping a video of an album (PlayerEntrance). */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityV5Test {
    /**
     * JUnit makes a new test instance for each test, so this list starts empty each time and only
     * the listener set in device fills it.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @BeforeClass
    public static void server() {
        VideoJobs.startServer();
    }

    @Before
    public void device() {
        VideoJobs.device(true);
        // Caching off (the player setting) unless a test is about it: a copy still running when a
        // test ends would register its download in the next test's app.
        Preferences.getPreferences(RuntimeEnvironment.getApplication()).setCacheControl(false);
        // The create listener is static in ShadowMediaPlayer; setting it again for each test
        // points it at this test's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Whether the device's last player was given this file of the server stand-in. */
    private boolean lastPlayed(String media) throws Exception {
        // The media URL is the server's base with /api/v1/ replaced by /media/ and the file name,
        // so start must return the same base the app was pointed at; for example,
        // "video.mp4?magnet=m1" names the magnet's file.
        String url = StubServer.start().replace("/api/v1/", "/media/" + media);
        // Only the newest player counts, so earlier players for other videos are ignored; this
        // throws if no player was created.
        return players.get(players.size() - 1).getDataSource().equals(DataSource.toDataSource(url));
    }

    @Test
    public void playsTheListInOrderAndGoesOnAtCompletion() {
        // from the main screen's music link to album 1000's list, and its first video
        EnglishMainActivity main = StartHost.openMain();
        // tab_music is bound through ButterKnife, so it is tapped with tapBound.
        VideoJobs.tapBound(main.findViewById(R.id.tab_music));
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class, nextStarted()).setup().get();
        assertEquals("English Video Course", text(album, R.id.topbar_title));
        // Four rows are awaited because the test goes on to the third video of the list.
        rows(album, R.id.rview_phone_playlist_list, 4).findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoPlayerActivityV5 player = player();
        VideoViewProxy first = showVideo(player);
        assertTrue(first.isPlaying());
        assertEquals("Hello Song", text(player, R.id.video_player_title));

        ViewGroup container = player.findViewById(R.id.videoview_container);
        // One full video length of clock brings the first video to completion.
        play(VIDEO_MS);
        // The player puts a new view in the container for the next video, so checking identity
        // against first shows when the switch happened.
        waitFor("the next video", () -> container.getChildAt(0) != first);
        assertEquals("Colour Song", text(player, R.id.video_player_title));
        VideoViewProxy second = showVideo(player);
        assertTrue(second.isPlaying());

        // magnet videos may now play before and after it; the list goes on after them
        for (int i = 0; i < 10 && container.getChildAt(0) == second; i++) {
            play(1000);
        }
        assertEquals("Number Song", text(player, R.id.video_player_title));
    }

    @Test
    public void pauseAndSeek() {
        tapVideo(1000, 0);
        VideoPlayerActivityV5 player = player();
        VideoViewProxy video = showVideo(player);
        View playPause = player.findViewById(R.id.video_player_play_status);

        // The same button pauses and resumes; the 500 ms of clock in between show that the pause
        // is not undone by a timer.
        playPause.performClick();
        assertFalse(video.isPlaying());
        play(500);
        assertFalse(video.isPlaying());
        playPause.performClick();
        assertTrue(video.isPlaying());

        SeekBar progress = player.findViewById(R.id.video_player_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(progress).getOnSeekBarChangeListener();
        // Seeking is driven through the listener the way a finger drag would be: start, move,
        // stop.
        drag.onStartTrackingTouch(progress);
        progress.setProgress(75);
        drag.onStopTrackingTouch(progress);
        play(20);
        // The check expects 75 on the bar to mean three quarters of the video: 2000 × 3 / 4 = 1500
        // ms, reached within the 20 ms played after the drop.
        assertTrue(video.getCurrentPosition() >= VIDEO_MS * 3 / 4);
    }

    @Test
    public void shareButtonComesBackWithTheControls() {
        tapVideo(1000, 0);
        VideoPlayerActivityV5 player = player();
        showVideo(player);
        View share = player.findViewById(R.id.video_player_share);
        // Waits one second beyond the hide timer, so the controls, and the share button with them,
        // are hidden.
        play(VideoPlayerActivityV5.HIDE_CONTROLL_TIMMER + 1000);
        assertFalse(share.isShown());

        StartHost.tap(player.findViewById(R.id.video_view_touch));
        // 1200 ms of clock lets the controls come back before share is checked.
        play(1200);
        assertTrue(share.isShown());
        StartHost.tap(share);
        assertEquals(View.VISIBLE, player.findViewById(R.id.share_layer).getVisibility());
    }

    @Test
    public void wifiOnlySendsCellularPlayThroughTheParentalGate() {
        // Wi-Fi is off and mobile data is the active network.
        VideoJobs.device(false);
        tapVideo(1000, 0);
        // Nothing has started yet: the gate dialog stands between the tap and the player.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        parentAnswers();
        VideoPlayerActivityV5 player = player();
        assertTrue(showVideo(player).isPlaying());
        player.finish();
    }

    @Test
    public void preRollMagnetPlaysBeforeTheVideo() throws Exception {
        // Magnets arrive from the server in the background, so the test waits for the pre-roll
        // magnet before the tap.
        waitFor("the magnets", () -> MagnetUtils.getInstance().getMagnet("pre") != null);
        tapVideo(1000, 0);
        VideoPlayerActivityV5 player = player();
        VideoViewProxy video = showVideo(player);

        assertTrue(video.isAdPlaying());
        assertTrue(lastPlayed("video.mp4?magnet=m1"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.ad_info_container).getVisibility());
        assertEquals("doremi://product/13", text(player, R.id.ad_button_text));

        // The magnet lasts VIDEO_MS like every video; the extra 300 ms let the switch to the main
        // video finish.
        play(VIDEO_MS + 300);
        assertFalse(video.isAdPlaying());
        assertTrue(video.isPlaying());
        assertTrue(lastPlayed("video.mp4"));
        assertEquals("Hello Song", text(player, R.id.video_player_title));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.ad_info_container).getVisibility());
    }

    @Test
    public void fullyCachedVideoBecomesADownloadRecord() {
        // Turns caching back on, since device switched it off for the other tests.
        Preferences.getPreferences(RuntimeEnvironment.getApplication()).setCacheControl(true);
        // Row 1 of album 1003 is the video whose download record is expected under id 2102.
        tapVideo(1003, 1);
        showVideo(player());

        // The copy is written in the background, so the record is polled until it exists and is
        // marked finished.
        waitFor("the download record", () -> {
            VideoDownloadInfo info = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(2102);
            return info != null && info.is_finished();
        });
        VideoDownloadInfo info = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(2102);
        File file = new File(info.getVideo_local_path());
        // The message is the parent folder's name, which is shown if the file is not under Movies.
        assertTrue(file.getParentFile().getName(), file.getParent().endsWith("Movies"));
        // More than 10 KiB on disk shows the media itself was written, not only the record.
        assertTrue(file.length() > 10 * 1024);
        assertEquals(1, info.getSource());
    }
}
