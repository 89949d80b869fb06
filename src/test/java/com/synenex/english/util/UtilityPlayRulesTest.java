package com.synenex.english.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

/** The Wi-Fi-only, sleep and rest rules of Utility, over the values kept in Preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilityPlayRulesTest {
    private Application app;
    private Preferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppCxt.setApplication(app);
        prefs = Preferences.getPreferences(app);
    }

    private void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
    }

    @Test
    public void mobileDataNeedsConsentWhileWifiOnlyIsOn() {
        network(ConnectivityManager.TYPE_WIFI, false);
        network(ConnectivityManager.TYPE_MOBILE, true);
        // Wi-Fi only is on until the settings turn it off.
        assertFalse(Utility.allowDownloadOrPlaySong(app));
        assertTrue(Utility.cellOkDisallowDownloadOrPlaySong(app));

        prefs.setWifiOnly(false);
        assertTrue(Utility.allowDownloadOrPlaySong(app));
        assertFalse(Utility.cellOkDisallowDownloadOrPlaySong(app));

        prefs.setWifiOnly(true);
        network(ConnectivityManager.TYPE_WIFI, true);
        assertTrue(Utility.allowDownloadOrPlaySong(app));
    }

    @Test
    public void sleepModeOnlyWithTheSwitchOnAndInsideTheNight() {
        prefs.setSleepTime(0);  // asleep from midnight: any time of day is inside
        assertFalse(Utility.isSleepMode(app));

        prefs.setSleepControl(true);
        assertTrue(Utility.isSleepMode(app));
        assertTrue(Utility.isSleepModeCheckNeeded(app));
        Utility.resetLastSleepCheckTime(app);
        assertFalse(Utility.isSleepModeCheckNeeded(app));

        prefs.setSleepTime(24 * 60 * 60 * 1000 - 1);  // "24:00" in the settings
        prefs.setGetUpTime(0);
        assertFalse(Utility.isSleepMode(app));
    }

    @Test
    public void restTimeCountsFromTheLastRest() {
        RestUtil.getInstance().reset();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(20));
        assertFalse(Utility.isRestTimeOverLimit());  // rest time 0: no limit

        prefs.setRestTime(15 * 60 * 1000);
        assertTrue(Utility.isRestTimeOverLimit());

        RestUtil.getInstance().reset();  // what the rest screen does on leaving
        assertFalse(Utility.isRestTimeOverLimit());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
        assertTrue(Utility.isRestTimeOverLimit());
    }
}
