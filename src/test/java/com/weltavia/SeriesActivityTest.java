package com.weltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.util.JSONUtil;
import com.weltavia.data.vo.Series;
import com.weltavia.ui.books.BookListActivity;
import com.weltavia.ui.main.SeriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picbooks screen lists the server's series; tapping one opens its books. */
@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    @Before
    public void setUp() throws Exception {
        BooksTesting.startHost();
    }

    @Test
    public void showsTheSeriesAndOpensOne() throws Exception {
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_main);
        BooksTesting.waitFor(() -> BooksTesting.texts(list).contains("Animal Friends"));
        assertTrue(BooksTesting.texts(list).containsAll(java.util.Arrays.asList(
                "First Words", "Level 1", "Animal Friends", "Level 2")));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), next.getComponent().getClassName());
        Series series = JSONUtil.toObject(next.getStringExtra("series"), Series.class);
        assertEquals(1, series.getId());
        assertEquals("First Words", series.getTitle());
    }
}
