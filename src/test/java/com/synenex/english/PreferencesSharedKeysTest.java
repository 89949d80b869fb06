package com.synenex.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvilin.library.player.VideoPlayerStrategy;
import com.synenex.english.data.StayDuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Values written under one name and read under another keep one stored value each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesSharedKeysTest {

    @Test
    public void settingsWritesAreWhatTheReadersSee() {
        Application app = RuntimeEnvironment.getApplication();
        Preferences prefs = Preferences.getPreferences(app);

        assertTrue(prefs.isEnableStartSound());
        prefs.setStartSound(false);  // SettingActivity's sound switch; SplashActivity reads it
        assertFalse(Preferences.getPreferences(app).isEnableStartSound());

        // PlayerSettingActivity stores the player's name, the strategy asks a yes/no question.
        prefs.setForceUseOriginalPlayer(VideoPlayerStrategy.Player.ORIGINAL.name());
        assertTrue(prefs.isForceUseOriginalPlayer());
        prefs.setForceUseOriginalPlayer("");
        assertFalse(prefs.isForceUseOriginalPlayer());
    }

    @Test
    public void openStayIsUpdatedInPlaceAndKeptByClearExcept() {
        // The player stores a stay again as it grows; AppLike's upload keeps only the open one.
        Preferences prefs = Preferences.getPreferences(RuntimeEnvironment.getApplication());
        StayDuration done = stay(1L, 500);
        StayDuration open = stay(2L, 100);
        prefs.addOrUpdateStayDuration(done);
        prefs.addOrUpdateStayDuration(open);
        open.setDuration(300);
        prefs.addOrUpdateStayDuration(open);

        assertEquals(2, prefs.getStayDuration().size());
        assertEquals(300, prefs.getStayDuration().get(1).getDuration());

        prefs.clearStayDurationExcept(2L);
        assertEquals(1, prefs.getStayDuration().size());
        assertEquals(Long.valueOf(2L), prefs.getStayDuration().get(0).getStayDurationId());
    }

    private static StayDuration stay(Long id, long duration) {
        StayDuration s = new StayDuration();
        s.setStayDurationId(id);
        s.setDuration(duration);
        return s;
    }
}
