/*
 * Builds the share panel over a bare Activity with WeChat and link targets and taps each target.
 * Installing a package under WeChat's package name makes the app treat WeChat as present. The
 * WeChat tap then starts WXEntryActivity, and creating that activity from the started Intent shows
 * the share-success toast. The link tap afterwards must put the share's URL on the system
 * clipboard.
 */
package com.synenex.english.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.synenex.english.R;
import com.synenex.english.data.Share;
import com.synenex.english.wxapi.WXEntryActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The share panel's targets: WeChat answers through the app's entry activity; the link is copied. */
@RunWith(RobolectricTestRunner.class)
public class ShareTargetsTest {

    @Test
    public void wechatShareIsAnsweredAndTheLinkIsCopied() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Only the package is registered, with no activities of its own; the test expects the
        // answer to come back through WXEntryActivity.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // A plain Activity is enough to host the panel.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Share share = new Share();
        share.setTitle("Synenex");
        share.setContent("content");
        share.setUrl("http://127.0.0.1/share");
        // The bitmap is decoded from an app drawable, so the WeChat share carries an image.
        share.setBitmap(BitmapFactory.decodeResource(app.getResources(), R.drawable.icon_square));
        ShareBottomPop pop = new ShareBottomPop(activity, share,
                Arrays.asList(ShareBottomPop.Target.WECHAT, ShareBottomPop.Target.LINK), "test");

        // performClick returns true only when a click listener ran, so a target without a listener
        // fails here.
        assertTrue(pop.getContentView().findViewById(R.id.share_wechat).performClick());
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // create alone is enough, because the toast is expected while the entry activity handles
        // its Intent.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        assertEquals(app.getString(R.string.msg_share_success), ShadowToast.getTextOfLatestToast());

        // Runs the main-thread tasks the WeChat path queued before the panel is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.getContentView().findViewById(R.id.share_link).performClick());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the URL itself, not the share's title or content.
        assertEquals("http://127.0.0.1/share", clipboard.getText().toString());
    }
}
