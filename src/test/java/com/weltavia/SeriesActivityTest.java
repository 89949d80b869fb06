/*
 * Builds SeriesActivity under Robolectric, waits through BooksTesting.texts until its rv_main list
 * shows the expected titles, clicks a row and reads the Intent Robolectric recorded, decoding its
 * "series" extra back into a Series with JSONUtil. The second test first opens BookActivity for
 * two series through read(), so an rv_recently strip sits in the list's first child and every
 * series row moves down one position. setUp empties the recently-read table so read() counts from
 * zero and the first test gets no strip.
 */
package com.weltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.util.JSONUtil;
import com.weltavia.data.Dao;
import com.weltavia.data.vo.Series;
import com.weltavia.ui.book.BookActivity;
import com.weltavia.ui.books.BookListActivity;
import com.weltavia.ui.main.SeriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picbooks screen lists the server's series; tapping one opens its books. */
@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    @Before
    public void setUp() throws Exception {
        BooksTesting.startHost();
        // the books' database outlives the app of an earlier test; this device has read nothing yet
        Dao.getInstance().getSession().getRecentlySeriesEntityDao().deleteAll();
    }

    @Test
    public void showsTheSeriesAndOpensOne() throws Exception {
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_main);
        BooksTesting.waitFor(() -> BooksTesting.texts(list).contains("Animal Friends"));
        assertTrue(BooksTesting.texts(list).containsAll(java.util.Arrays.asList(
                "First Words", "Level 1", "Animal Friends", "Level 2")));

        // Position 0 is series 1, "First Words", only because setUp left nothing recently read;
        // with a stored series the strip would hold this position.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), next.getComponent().getClassName());
        Series series = JSONUtil.toObject(next.getStringExtra("series"), Series.class);
        assertEquals(1, series.getId());
        assertEquals("First Words", series.getTitle());
    }

    @Test
    public void recentlyReadSeriesShowAboveTheListNewestFirst() throws Exception {
        // Series 1 is read before series 2 and read() waits for each row, so series 2 is the
        // newest when the screen loads and leads the strip.
        read(101, "{\"id\":1,\"title\":\"First Words\"}", 1);
        read(201, "{\"id\":2,\"title\":\"Animal Friends\"}", 2);

        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_main);
        BooksTesting.waitFor(() -> BooksTesting.texts(list).contains("Level 2"));
        // The strip is a nested RecyclerView inside the list's first child, which fills adapter
        // position 0.
        RecyclerView strip = list.getChildAt(0).findViewById(R.id.rv_recently);
        assertEquals(java.util.Arrays.asList("Animal Friends", "First Words"), BooksTesting.texts(strip));

        strip.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, JSONUtil.toObject(next.getStringExtra("series"), Series.class).getId());
        // the series rows below the strip keep their own series
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, JSONUtil.toObject(next.getStringExtra("series"), Series.class).getId());
    }

    /** Opens a book of the series and waits until the reader has stored it as recently read. */
    private static void read(int bookId, String series, int stored) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra("bookId", bookId).putExtra("series", series);
        Robolectric.buildActivity(BookActivity.class, intent).setup();
        // stored is the total row count expected after this open, so callers pass 1, 2 and so on
        // in order, and each store lands before the next read.
        BooksTesting.waitFor(() -> Dao.getInstance().getSession().getRecentlySeriesEntityDao().count() == stored);
    }
}
