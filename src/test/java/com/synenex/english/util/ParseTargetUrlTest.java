/*
 * Passes links of each kind to Utility.parseTargetUrl from a plain FragmentActivity and checks the
 * next activity started or the dialog shown. setUp starts StubServer for each test and takes the
 * host from its base URL, and network chooses which connection ConnectivityManager reports. The
 * download tests wait for the install intent and compare the saved file, or check its type,
 * against what the server serves.
 */
package com.synenex.english.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.server.StubServer;
import com.synenex.english.ui.activity.WebLandActivity;
import com.synenex.english.ui.phone.activity.SettingActivity;
import com.synenex.english.view.UpgradeDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Banner, product and magnet links go where their kind says, downloads and upgrades included. */
@RunWith(RobolectricTestRunner.class)
public class ParseTargetUrlTest {
    private Application app;
    private FragmentActivity activity;
    private String host;

    @Before
    public void setUp() throws Exception {
        String base = StubServer.start();
        // Keeps everything before the first "/api/", so the web and media paths below are built on
        // the server root.
        host = base.substring(0, base.indexOf("/api/"));
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    private Intent open(String url) {
        Utility.parseTargetUrl(activity, url);
        // Returns null if the link started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets connected info for the requested type and null for the other, so exactly one
        // connection is up; a type outside the pair leaves both down.
        for (int t : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(t, t != type ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, t, 0, true, NetworkInfo.State.CONNECTED));
        }
    }

    @Test
    public void eachKindOfLinkGoesItsWay() {
        Intent web = open(host + "/page.html");
        assertEquals(WebLandActivity.class.getName(), web.getComponent().getClassName());
        // An ordinary web link opens WebLandActivity with the URL unchanged in LAUNCH_URL.
        assertEquals(host + "/page.html", web.getStringExtra("LAUNCH_URL"));

        assertEquals(SettingActivity.class.getName(), open("doremi://setting").getComponent().getClassName());

        // A market link becomes a plain VIEW intent whose data is the link itself.
        Intent market = open("market://details?id=com.synenex.english");
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.synenex.english", market.getDataString());
    }

    @Test
    public void apkLinkOnMobileDataAsksThenDownloadsAndInstalls() throws Exception {
        // On mobile data, a download asks for confirmation before it starts.
        network(ConnectivityManager.TYPE_MOBILE);
        String apk = host + "/media/app.apk";
        Utility.parseTargetUrl(activity, "download://" + apk);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2G/3G/4G下载会耗费流量,确认继续下载吗？",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.button_ok).performClick();

        Intent[] install = new Intent[1];
        // The lambda stores each intent it reads; the download runs asynchronously, so the wait
        // ends only when the install intent appears.
        StartHost.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File file = new File(install[0].getData().getPath());
        byte[] served;
        // The same URL is fetched again, and the saved file must match it byte for byte.
        try (InputStream in = new URL(apk).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void linkThisVersionCannotOpenOffersTheNewerVersion() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // The server's entry is version 4; this app is version 3.
        Utility.parseTargetUrl(activity, "doremi://no_such_screen");
        // An unknown screen leads to UpgradeDialog after an asynchronous lookup.
        StartHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前版本不支持查看此内容，请升级到最新版本吧~",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        // A second upgrade offer while the first is showing must not replace it, as assertSame
        // checks.
        UpgradeUtility.updateAPP(activity, true, 3, host + "/media/app.apk", true, "请升级");
        assertSame(dialog, ShadowDialog.getLatestDialog());

        dialog.findViewById(R.id.button_ok).performClick();
        Intent[] install = new Intent[1];
        StartHost.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }
}
