/*
 * Drives the rest limit from start to finish on a Robolectric device. A short rest time is set and
 * the clock is run, and then a video is tapped. The player still starts, but it starts the rest
 * screen instead of building a video view. The rest screen is built from the Intent the player
 * sent. It plays its rest sound, ignores Back, and finishes only once its button's parental gate
 * is answered, which also clears the over-limit state. The server must be started once for the
 * class, before any app code runs.
 */
package com.synenex.english.video;

import static com.synenex.english.video.VideoJobs.nextStarted;
import static com.synenex.english.video.VideoJobs.parentAnswers;
import static com.synenex.english.video.VideoJobs.play;
import static com.synenex.english.video.VideoJobs.player;
import static com.synenex.english.video.VideoJobs.tapVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.ViewGroup;

import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.ui.phone.activity.RestActivity;
import com.synenex.english.ui.player.VideoPlayerActivityV5;
import com.synenex.english.util.RestUtil;
import com.synenex.english.util.SoundTool;
import com.synenex.english.util.Utility;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The rest limit: the player opens the rest screen, and only a parent closes it. */
@RunWith(RobolectricTestRunner.class)
public class RestActivityTest {

    @BeforeClass
    public static void server() {
        VideoJobs.startServer();
    }

    @Test
    public void restLimitOpensTheRestScreenAndOnlyTheParentalGateClosesIt() {
        VideoJobs.device(true);
        Preferences.getPreferences(RuntimeEnvironment.getApplication()).setRestTime(500);
        // Clears the counting left in RestUtil's singleton by earlier tests, so the limit is
        // measured from here.
        RestUtil.getInstance().reset();
        // Runs the device clock 1000 ms against the rest time of 500 set above; the test expects
        // that rest time to have run out before the video is tapped.
        play(1000);

        tapVideo(1000, 0);
        // player() takes the player's Intent off the started queue, so the nextStarted call below
        // reads the screen that the player itself started.
        VideoPlayerActivityV5 player = player();
        assertEquals(0, ((ViewGroup) player.findViewById(R.id.videoview_container)).getChildCount());
        Intent intent = nextStarted();
        assertEquals(RestActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra reads as 0, so this check also fails if the Intent carries no mode.
        assertEquals(RestActivity.MODE_REST, intent.getIntExtra("mode", 0));

        RestActivity rest = Robolectric.buildActivity(RestActivity.class, intent).setup().get();
        // SoundTool keeps its SoundPool in a static field, and the pool's shadow records which
        // resources were played.
        SoundPool sounds = ReflectionHelpers.getStaticField(SoundTool.class, "instance");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.rest));

        // Back must not close the screen; only the gate below may.
        rest.onBackPressed();
        assertFalse(rest.isFinishing());
        // tapBound re-enables ButterKnife's debouncer first, because this button is bound through
        // it.
        VideoJobs.tapBound(rest.findViewById(R.id.button));
        parentAnswers();
        assertTrue(rest.isFinishing());
        // Answering the gate also ends the over-limit state, not only the screen.
        assertFalse(Utility.isRestTimeOverLimit());
    }
}
