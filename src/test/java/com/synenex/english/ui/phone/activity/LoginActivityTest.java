/*
 * Walks the WeChat login end to end. The test makes WeChat look installed, opens LoginActivity
 * through its start method and clicks the WeChat button in the login dialog. It feeds the
 * resulting WXEntryActivity intent back in as the reply, then waits for LoginActivity to finish.
 * Finally it checks the result code, the current user and the record StubServer stored for that
 * user.
 */
package com.synenex.english.ui.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.data.User;
import com.synenex.english.server.StubServer;
import com.synenex.english.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The login screen's WeChat path: code, token, WeChat's profile, then the server's login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wechatLoginStoresTheServersUserAndFinishesOk() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting logged out means a non-null current user afterwards can only come from this
        // login.
        User.logout();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package with WeChat's package name so the device reports it as installed.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        Activity caller = Robolectric.setupActivity(Activity.class);
        LoginActivity.start(caller);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LoginActivity login = screen.get();

        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_login).performClick();
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        StartHost.idleUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(User.getCurrent());
        JsonObject stored = null;
        for (JsonObject u : StubServer.stored("users")) {
            if (u.get("id").getAsString().equals(User.getCurrent().getId())) stored = u;
        }
        assertEquals("third_party_3", stored.get("source").getAsString());
        // finished: the system destroys it, and it leaves EventBus for the next test's login
        screen.pause().stop().destroy();
    }
}
