/*
 * Boots from the launcher activity on Wi-Fi through to the main screen, then checks that lessons
 * served by the StubServer are on screen and that the splash saved a referer.
 */
package com.synenex.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synenex.english.uip.activity.EnglishMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashReachesTheMainScreenWithTheServersLessons() throws Exception {
        StartHost.wifiOn();
        EnglishMainActivity main = StartHost.launchToMain();

        List<String> texts = new ArrayList<>();
        StartHost.shownTexts(main.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Lesson 1 Hello"));
        assertTrue(texts.toString(), texts.contains("Lesson 3 Numbers"));
        // The splash stored the referer of the server's app config.
        Preferences preferences = Preferences.getPreferences(main);
        // The referer arrives through an asynchronous call, so the main looper runs until it is
        // set. It equals the API base URL with its api/v1/ part removed, so a base ending in
        // /api/v1/ gives the same URL ending in /.
        StartHost.idleUntil(() -> preferences.getRefererkey() != null);
        assertEquals(StartHost.serverUp().replace("api/v1/", ""), preferences.getRefererkey());
    }
}
