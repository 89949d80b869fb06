/*
 * Taps each header control of the main screen in turn and checks which activity each one starts
 * and the id it passes: product 13, album 1000, word series 1, book series 2, the Flutter course
 * and the settings screen.
 */
package com.synenex.english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.synenex.english.ui.phone.activity.SettingActivity;
import com.synenex.english.uip.activity.EnglishMainActivity;
import com.synenex.english.uip.activity.ProductActivity;
import com.synenex.english.uip.activity.VideoAlbumActivity;
import com.weltavia.ui.books.BookListActivity;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's header opens its targets through the router and the Flutter course. */
@RunWith(RobolectricTestRunner.class)
public class MainHeaderLinksTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        // Sets api.base.url and wechat.api.url before any test of the class starts its app.
        StartHost.serverUp();
    }

    private static Intent tap(EnglishMainActivity main, int id) {
        // performClick calls the view's listener directly, without touch dispatch.
        main.findViewById(id).performClick();
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap reads only the
        // activity that tap started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void headerLinksOpenTheirTargets() {
        EnglishMainActivity main = StartHost.openMain();

        Intent product = tap(main, R.id.banner_container);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("13", product.getStringExtra("product_id"));

        Intent album = tap(main, R.id.tab_music);
        assertEquals(VideoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("1000", album.getStringExtra("albumId"));

        Intent words = tap(main, R.id.tab_word);
        assertEquals(BookListActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("1", words.getStringExtra("seriesId"));

        Intent books = tap(main, R.id.tab_book);
        // For the book tab only the series id is asserted; its activity class is not checked.
        assertEquals("2", books.getStringExtra("seriesId"));

        Intent letters = tap(main, R.id.tab_letter);
        assertEquals(FlutterActivity.class.getName(), letters.getComponent().getClassName());

        Intent setting = tap(main, R.id.setting);
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
    }
}
