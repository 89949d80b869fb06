/*
 * Builds SettingActivity fresh for each test after logging out, then clicks its rows and checks
 * the outcome. Toggles and pickers are checked through stored preferences, and rows that open
 * pages through the intent they started. The account tests check the visibility of the logout and
 * orders rows. The helpers pick, text and tap wrap the click-and-read steps; pick relies on the
 * row opening a dialog that holds a list.
 */
package com.synenex.english.ui.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.common.Constants;
import com.synenex.english.data.User;
import com.synenex.english.ui.activity.WebLandActivity;
import com.synenex.english.uip.activity.ContactActivity;
import com.synenex.english.uip.activity.DeleteAccountActivity;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.view.LoginDialog;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each settings row writes its setting or opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Shared by the helpers; setUp replaces all three before every test.
     */
    private Application app;
    private Preferences prefs;
    private SettingActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        User.logout();  // the user of an earlier test is still cached in User
        prefs = Preferences.getPreferences(app);
        activity = Robolectric.setupActivity(SettingActivity.class);
    }

    /**
     * Opens a row's choice dialog and clicks the list item at position, passing the position as
     * its id too. The dialog must be the latest one shown.
     */
    private void pick(int row, int position) {
        activity.findViewById(row).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        list.performItemClick(null, position, position);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next activity the screen started after the click, or null when it started none.
     */
    private Intent tap(int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sleepAndRestRowsKeepTheirValues() {
        ToggleButton sleep = activity.findViewById(R.id.sleep_toggle);
        // The bedtime rows stay hidden while sleep control is off and appear once the toggle turns
        // it on.
        assertEquals(View.GONE, activity.findViewById(R.id.time_contaienr).getVisibility());
        sleep.performClick();
        assertTrue(prefs.getSleepControl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time_contaienr).getVisibility());

        pick(R.id.sleep_setting, 8);    // 24:00
        pick(R.id.get_up_setting, 0);   // 06:00
        // Position 8 stores the last millisecond of the day, 24 × 3600 × 1000 − 1 = 86 399 999,
        // rather than a full day. Position 0 stores six hours, which is 21 600 000 ms.
        assertEquals(24 * 3600 * 1000L - 1, prefs.getSleepTime());
        assertEquals(6 * 3600 * 1000L, prefs.getGetUpTime());
        assertEquals("06:00", text(R.id.get_up_time_value));
        sleep.performClick();
        assertFalse(prefs.getSleepControl());

        pick(R.id.setting_rest, 2);     // 30分钟
        // Rest position 2 stores 30 × 60 × 1000 = 1 800 000 ms, and position 0 stores 0.
        assertEquals(30 * 60 * 1000L, prefs.getRestTime());
        assertEquals("30分钟", text(R.id.rest_text));
        pick(R.id.setting_rest, 0);     // 不休息
        assertEquals(0, prefs.getRestTime());
    }

    @Test
    public void switchesKeepTheirValues() {
        activity.findViewById(R.id.setting_sdcard_enable).performClick();
        assertTrue(prefs.isDownloadToSdcard());
        // Start sound is on before any click, so a single click turns it off.
        assertTrue(prefs.isEnableStartSound());
        activity.findViewById(R.id.setting_sound_enable).performClick();
        assertFalse(prefs.isEnableStartSound());
        // A long click on the privacy row sets force-unlock, while a plain click on the same row
        // opens the privacy page in rowsOpenTheirPages.
        activity.findViewById(R.id.phone_setting_privacy).performLongClick();
        assertTrue(prefs.isForceUnlockAllCourse());
    }

    @Test
    public void rowsOpenTheirPages() {
        // Pages shown in the app carry their address in the LAUNCH_URL extra. The review row
        // instead starts an intent whose data names the app's package.
        assertEquals("http://app.company.example/privacy_english.html",
                tap(R.id.phone_setting_privacy).getStringExtra("LAUNCH_URL"));
        Intent agreement = tap(R.id.phone_setting_agreement);
        assertEquals(WebLandActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://app.company.example/agreement_english.html", agreement.getStringExtra("LAUNCH_URL"));
        assertEquals(Constants.FEEDBACK_URL, tap(R.id.feedback_frame).getStringExtra("LAUNCH_URL"));
        assertEquals("market://details?id=com.synenex.english", tap(R.id.phone_go_comment).getDataString());
        assertEquals(PlayerSettingActivity.class.getName(), tap(R.id.player_setting).getComponent().getClassName());
        assertEquals(ContactActivity.class.getName(), tap(R.id.contact_us).getComponent().getClassName());
        assertEquals(DeleteAccountActivity.class.getName(),
                tap(R.id.phone_setting_delete_account).getComponent().getClassName());

        assertEquals("v1.0.2", text(R.id.tv_setting_version));
        activity.findViewById(R.id.tv_setting_version).performLongClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly DeviceUtils.getDeviceId, with nothing added.
        assertEquals(DeviceUtils.getDeviceId(app), cm.getText().toString());
    }

    @Test
    public void accountRowLogsInAndLogoutAsksFirst() {
        // While logged out, the account row offers the login dialog and the logout row is hidden.
        activity.findViewById(R.id.account_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertEquals(View.GONE, activity.findViewById(R.id.logout).getVisibility());

        User.setCurrent(new User());
        // The screen is set up again after User.setCurrent before logout is checked as visible.
        // The logout then hides the rows on this same screen, with no rebuild.
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout).getVisibility());
        activity.findViewById(R.id.logout).performClick();
        // Logout goes through a confirming dialog, whose OK button clears the current user.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertNull(User.getCurrent());
        assertEquals(View.GONE, activity.findViewById(R.id.logout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.orders).getVisibility());
    }

    @Test
    public void qqLoginStoresTheServersUser() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);  // the device has the QQ app

        activity.findViewById(R.id.account_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_login).performClick();
        // The QQ login completes asynchronously, so the test idles until a current user appears.
        StartHost.idleUntil(() -> User.getCurrent() != null);

        assertTrue(User.getCurrent().getNickname().startsWith("QQ "));
        // The logout row turns visible on the screen that is already open, with no rebuild.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout).getVisibility());
    }
}
