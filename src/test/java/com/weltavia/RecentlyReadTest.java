/*
 * Opens BookActivity under Robolectric with a series passed as a JSON extra, then polls the books
 * database until that series, id 2, shows up as a recently read row. The same Intent is launched a
 * second time, and the check then wants exactly one row whose primary key differs from the first
 * one's, so a repeat open replaces the row instead of adding another. The stored row must carry
 * the JSON's title, total book count and subtitle.
 */
package com.weltavia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weltavia.data.Dao;
import com.weltavia.data.db.RecentlySeriesEntity;
import com.weltavia.data.db.RecentlySeriesEntityDao;
import com.weltavia.ui.book.BookActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening a book keeps its series, once, as recently read. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyReadTest {

    @Before
    public void setUp() throws Exception {
        BooksTesting.startHost();
    }

    /**
     * Id 2 is the series id in the test's JSON; the query runs anew on each call so waitFor sees
     * rows written after setup() returns.
     */
    private static List<RecentlySeriesEntity> stored() {
        return Dao.getInstance().getSession().getRecentlySeriesEntityDao().queryBuilder()
                .where(RecentlySeriesEntityDao.Properties.Id.eq(2)).list();
    }

    @Test
    public void openingABookStoresItsSeries() throws Exception {
        String series = "{\"id\":2,\"title\":\"Animal Friends\",\"book_count\":1,\"total_book_count\":1,"
                + "\"sub_title\":\"Level 2\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra("bookId", 201).putExtra("bookName", "The Cat").putExtra("series", series);
        Robolectric.buildActivity(BookActivity.class, intent).setup();
        BooksTesting.waitFor(() -> stored().size() == 1);
        Long first = stored().get(0).getPkId();
        // Opening it again rewrites the row rather than adding one.
        Robolectric.buildActivity(BookActivity.class, intent).setup();
        BooksTesting.waitFor(() -> {
            List<RecentlySeriesEntity> rows = stored();
            return rows.size() == 1 && !first.equals(rows.get(0).getPkId());
        });

        List<RecentlySeriesEntity> rows = stored();
        assertEquals("Animal Friends", rows.get(0).getTitle());
        assertEquals(1, rows.get(0).getTotalBookCount());
        assertEquals("Level 2", rows.get(0).getSubTitle());
    }
}
