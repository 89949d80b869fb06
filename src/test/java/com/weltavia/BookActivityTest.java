/*
 * Opens the picture-book reader for book 101 and follows its two pages as the page audio plays.
 * startHost registers the StubServer audio as one second long. Each 1100 ms of main-looper time
 * therefore lets one page's audio finish with some room to spare. The first run turns to page two,
 * and the second run ends the book and finishes the activity.
 */
package com.weltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synenex.english.R;
import com.weltavia.ui.book.BookActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader shows a book's pages in order, turns the page when its audio ends and closes after the last. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    @Before
    public void setUp() throws Exception {
        BooksTesting.startHost();
    }

    /**
     * instantiateItem on the pager's adapter returns the fragment for the current position, and
     * the first shown TextView under its tv_content is the page text; this throws if no shown text
     * is found there.
     */
    private static String pageText(ViewPager pager) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return BooksTesting.texts(page.getView().findViewById(R.id.tv_content)).get(0);
    }

    @Test
    public void readsThePagesAlongTheAudioAndClosesAfterTheLast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra("bookId", 101).putExtra("bookName", "My Family")
                .putExtra("series", "{\"id\":1,\"title\":\"First Words\"}");
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The adapter is set only once the book arrives from the server, so it is polled.
        BooksTesting.waitFor(() -> pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("This is my mum.", pageText(pager));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("This is my dad.", pageText(pager));
        // After the first page the reader must still be open; only the end of the last page's
        // audio closes it.
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(activity.isFinishing());
    }
}
