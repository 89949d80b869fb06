package com.weltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.weltavia.ui.books.BookListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** doremi://series/1 shows the books of series 1 and how many of its books are out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookListActivityTest {

    @Before
    public void setUp() throws Exception {
        BooksTesting.startHost();
    }

    @Test
    public void showsTheBooksAndTheCount() throws Exception {
        Intent intent = Routers.resolve(RuntimeEnvironment.getApplication(), "doremi://series/1");
        assertEquals(BookListActivity.class.getName(), intent.getComponent().getClassName());

        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_books);
        BooksTesting.waitFor(() -> BooksTesting.texts(list).contains("My Toys"));

        List<String> texts = BooksTesting.texts(list);
        assertTrue(texts.contains("My Family"));
        assertTrue(texts.contains("已更新 2 本，还剩 1 本持续更新中..."));
        assertEquals("First Words", BooksTesting.texts(activity.findViewById(R.id.title)).get(0));
    }
}
