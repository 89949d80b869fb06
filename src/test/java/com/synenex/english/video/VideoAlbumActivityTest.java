/*
 * Checks the album screen's paging and its empty state against StubServer. The first test opens
 * album 1003 by its link and waits for the first page of 20 rows. It then scrolls to the end to
 * load a second page of only 3. Finally it scrolls again and proves, from the URLs in OkHttp's
 * response cache, that no third page was asked for. The second test opens album 4040, which has no
 * videos, through VideoAlbumActivity.start and waits for the empty-state view. Each test starts
 * with a fresh device on Wi-Fi.
 */
package com.synenex.english.video;

import static com.synenex.english.video.VideoJobs.nextStarted;
import static com.synenex.english.video.VideoJobs.rows;
import static com.synenex.english.video.VideoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Album;
import com.synenex.english.uip.activity.VideoAlbumActivity;
import com.synenex.english.util.JSONUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;

import okhttp3.OkHttpClient;

/** An album's video list (doremi://album/:albumId, VideoAlbumActivity.start). */
@RunWith(RobolectricTestRunner.class)
public class VideoAlbumActivityTest {

    @BeforeClass
    public static void server() {
        VideoJobs.startServer();
    }

    @Before
    public void device() {
        VideoJobs.device(true);
    }

    @Test
    public void loadsPagesOf20AndStopsOnAShortPage() throws Exception {
        Intent route = Routers.resolve(RuntimeEnvironment.getApplication(), "doremi://album/1003");
        VideoAlbumActivity activity = Robolectric.buildActivity(VideoAlbumActivity.class, route).setup().get();

        // rows also lays the list out at 1280×720, so that its rows exist and the scrolls below
        // move it.
        RecyclerView list = rows(activity, R.id.rview_phone_playlist_list, 20);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Long Song List", VideoJobs.text(activity, R.id.topbar_title));

        // A scroll far past the end reaches the last row and asks for the next page; the count
        // then grows to 23 once that page's 3 videos arrive.
        list.scrollBy(0, 100000);
        rows(activity, R.id.rview_phone_playlist_list, 23);

        // The short page (3 of 20) was the last: scrolling on asks the server for nothing more.
        list.scrollBy(0, -100);
        // This second scroll to the end is the one that must not ask for more after a page shorter
        // than 20.
        list.scrollBy(0, 100000);
        // Gives any late request 500 ms of device time to land before the rows are counted.
        VideoJobs.play(500);
        assertEquals(23, list.getAdapter().getItemCount());
        // The URLs that got a cached response stand for the requests made. The client is expected
        // to have a cache, and a request whose answer was not stored would not show here.
        OkHttpClient http = (OkHttpClient) RetrofitAdapter.getInstance().callFactory();
        StringBuilder asked = new StringBuilder();
        for (Iterator<String> urls = http.cache().urls(); urls.hasNext(); ) {
            asked.append(urls.next()).append('\n');
        }
        // The assertion message is the whole URL list, so a failure shows what was asked.
        assertTrue(asked.toString(), asked.toString().contains("albums/1003/videos?channel=original&offset=20&limit=20"));
        assertFalse(asked.toString(), asked.toString().contains("offset=23"));
    }

    @Test
    public void albumWithoutVideosShowsTheEmptyState() {
        Album album = JSONUtil.toObject("{\"id\":4040,\"name\":\"Nothing Here\"}", Album.class);
        VideoAlbumActivity.start(RuntimeEnvironment.getApplication(), album, "Nothing Here", 0, "album_video", "1:4040");
        // start only hands an Intent to the app; nextStarted takes it back so the screen can be
        // built here.
        VideoAlbumActivity activity = Robolectric.buildActivity(VideoAlbumActivity.class, nextStarted()).setup().get();

        View empty = activity.findViewById(R.id.img_network_error_default);
        // The empty view appears only after the server answers, so it is waited for rather than
        // checked at once.
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rview_phone_playlist_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbar_network_error_loading).getVisibility());
    }
}
