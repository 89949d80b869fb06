/*
 * Sets values in Preferences and checks Utility's sleep and rest decisions against them. The sleep
 * test moves the sleep window and the check stamp. The rest test advances ShadowSystemClock and
 * uses RestUtil's reset as the moment of the last rest.
 */
package com.synenex.english.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.synenex.english.Preferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The sleep and rest rules of Utility, over the values the settings keep in Preferences. */
@RunWith(RobolectricTestRunner.class)
public class UtilityPlayRulesTest {
    private Application app;
    private Preferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = Preferences.getPreferences(app);
    }

    @Test
    public void sleepModeOnlyWithTheSwitchOnAndInsideTheNight() {
        prefs.setSleepTime(0);  // asleep from midnight: any time of day is inside
        // With the switch still off, an all-day window does not count as sleep.
        assertFalse(Utility.isSleepMode(app));

        prefs.setSleepControl(true);
        assertTrue(Utility.isSleepMode(app));
        // A check is due until resetLastSleepCheckTime records one.
        assertTrue(Utility.isSleepModeCheckNeeded(app));
        Utility.resetLastSleepCheckTime(app);
        assertFalse(Utility.isSleepModeCheckNeeded(app));

        prefs.setSleepTime(24 * 60 * 60 * 1000 - 1);  // "24:00" in the settings
        prefs.setGetUpTime(0);
        // With sleep at the day's last millisecond and get-up at 0, the current clock time falls
        // outside the window.
        assertFalse(Utility.isSleepMode(app));
    }

    @Test
    public void restTimeCountsFromTheLastRest() {
        RestUtil.getInstance().reset();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(20));
        assertFalse(Utility.isRestTimeOverLimit());  // rest time 0: no limit

        prefs.setRestTime(15 * 60 * 1000);
        // 20 minutes have passed since the reset, which is over the 15-minute limit.
        assertTrue(Utility.isRestTimeOverLimit());

        RestUtil.getInstance().reset();  // what the rest screen does on leaving
        assertFalse(Utility.isRestTimeOverLimit());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
        // Exactly 15 minutes already counts as over, so the limit itself is included.
        assertTrue(Utility.isRestTimeOverLimit());
    }
}
