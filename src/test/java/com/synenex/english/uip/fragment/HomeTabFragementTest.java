package com.synenex.english.uip.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.server.StubServer;
import com.weltavia.ui.main.SerialFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** The home tabs are built from the server's tab list and album categories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeTabFragementTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pagesFollowTheServersTabs() throws Exception {
        System.setProperty("api.base.url", StubServer.start());
        Application app = RuntimeEnvironment.getApplication();
        AppCxt.setApplication(app);
        // On a device (Dalvik) Retrofit answers on the main thread.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeTabFragement fragment = new HomeTabFragement();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = fragment.getView().findViewById(R.id.pager_fragment_video_container);
        waitFor(() -> pager.getAdapter() != null);
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) pager.getAdapter();
        // "精选" always leads; the server's own "精选" tab has no album category and is dropped.
        String[] titles = {"精选", "儿歌", "课程", "绘本", "更多"};
        Class<?>[] pages = {HomeFragment.class, VideoAlbumFragment.class, ProductListFragment.class,
                SerialFragment.class, AudioAlbumFragment.class};
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
            assertEquals(pages[i], adapter.getItem(i).getClass());
        }
        assertEquals(1, adapter.getItem(1).getArguments().getInt("PARMS_PLAYLIST_ID"));

        RecyclerView list = adapter.getPage(0).getView().findViewById(R.id.main_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
