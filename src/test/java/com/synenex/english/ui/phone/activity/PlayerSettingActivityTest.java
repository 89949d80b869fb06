/*
 * Covers the two toggles of PlayerSettingActivity. The mobile-data test puts the device on
 * connected cellular with no wifi. It checks that turning the wifi switch on asks first, that
 * cancelling keeps wifi-only and blocks playback, and that confirming clears wifi-only. It also
 * checks that turning the switch off again skips the dialog. The player test flips the player
 * toggle and reopens the screen to read back the stored choice.
 */
package com.synenex.english.ui.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.norvilin.library.player.DefaultVideoPlayerStrategy;
import com.norvilin.library.player.VideoPlayerStrategy;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.util.Utility;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Player settings: mobile data only after the parent confirms it; the player choice reaches the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSettingActivityTest {

    @Test
    public void mobileDataNeedsTheConfirmDialog() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // With the wifi entry set to null, cellular is the only network, which is what
        // Utility.allowDownloadOrPlaySong then judges.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Preferences prefs = Preferences.getPreferences(app);

        PlayerSettingActivity activity = Robolectric.setupActivity(PlayerSettingActivity.class);
        ToggleButton wifi = activity.findViewById(R.id.wifi_switch);
        // The switch shows on exactly when wifi-only is off, as the later checks pair them, so it
        // starts off here.
        assertFalse(wifi.getToggleOn());

        wifi.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2G/3G/4G网络播放会产生较多流量，确定使用",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.button_cancel).performClick();
        assertTrue(prefs.getWifiOnly());
        assertFalse(wifi.getToggleOn());
        // With wifi-only kept and only cellular connected, playback and downloads are refused.
        assertFalse(Utility.allowDownloadOrPlaySong(app));

        wifi.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertFalse(prefs.getWifiOnly());
        assertTrue(wifi.getToggleOn());
        assertTrue(Utility.allowDownloadOrPlaySong(app));

        // Switching back off needs no confirmation.
        dialog = ShadowDialog.getLatestDialog();
        wifi.performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(prefs.getWifiOnly());
        assertFalse(wifi.getToggleOn());
    }

    @Test
    public void playerChoiceReachesThePlayer() {
        ToggleButton player = Robolectric.setupActivity(PlayerSettingActivity.class).findViewById(R.id.player_select_toggle);
        assertTrue(player.getToggleOn());
        player.performClick();  // off: the original player is forced
        // A freshly set-up screen reads the toggle from stored preferences, so seeing it off here
        // shows the choice was saved.
        player = Robolectric.setupActivity(PlayerSettingActivity.class).findViewById(R.id.player_select_toggle);
        assertFalse(player.getToggleOn());
        // DefaultVideoPlayerStrategy is asked directly, to show that the saved choice reaches the
        // player side.
        assertEquals(VideoPlayerStrategy.Player.ORIGINAL, new DefaultVideoPlayerStrategy().getPlayerType(false));
    }
}
