/*
 * Follows the main screen's words tab to the book list of series 1 and checks what StubServer
 * sends for it. The checks cover the book titles, the line counting the books already out against
 * those still to come, and the series title. Only the main screen's click is observed; the list
 * screen is then built by hand from the Intent the click started.
 */
package com.weltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.uip.activity.EnglishMainActivity;
import com.weltavia.ui.books.BookListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's words link opens series 1: its books and how many of them are out. */
@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {

    @Before
    public void setUp() throws Exception {
        BooksTesting.startHost();
    }

    @Test
    public void showsTheBooksAndTheCount() throws Exception {
        // The main screen's words link leads to series 1.
        EnglishMainActivity main = Robolectric.buildActivity(EnglishMainActivity.class).setup().get();
        // The tab appears only after the main screen has loaded, so it is polled before the click.
        BooksTesting.waitFor(() -> main.findViewById(R.id.tab_word) != null);
        main.findViewById(R.id.tab_word).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), intent.getComponent().getClassName());

        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_books);
        // Waits until the title "My Toys" is shown, and only then reads the other texts.
        BooksTesting.waitFor(() -> BooksTesting.texts(list).contains("My Toys"));

        List<String> texts = BooksTesting.texts(list);
        assertTrue(texts.contains("My Family"));
        // The count line is matched as one exact string, including its numbers 2 and 1.
        assertTrue(texts.contains("已更新 2 本，还剩 1 本持续更新中..."));
        assertEquals("First Words", BooksTesting.texts(activity.findViewById(R.id.title)).get(0));
    }
}
