/*
 * Hosts HomeTabFragement, then HomeFragment, in a plain FragmentActivity and checks them against
 * server data. StartHost.idleUntil pumps the main looper until asynchronous loads fill the
 * adapters. The first test checks each pager page's title and fragment class in order, along with
 * the arguments of the second page. The second test scrolls the home list until it finds the
 * matching album card, clicks it and checks the intent that starts the player.
 */
package com.synenex.english.uip.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.data.Album;
import com.synenex.english.ui.player.VideoPlayerActivityV5;
import com.synenex.english.view.HomeNodeItemView;
import com.weltavia.ui.main.SerialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The home tabs are built from the server's tab list and album categories. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragementTest {

    @Test
    public void pagesFollowTheServersTabs() {
        // Nothing in the app hosts this fragment: the test's activity does.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeTabFragement fragment = new HomeTabFragement();
        // commitNow adds the fragment synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = fragment.getView().findViewById(R.id.pager_fragment_video_container);
        // The adapter is set only after the server's tab list arrives.
        StartHost.idleUntil(() -> pager.getAdapter() != null);
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) pager.getAdapter();
        // "精选" always leads; the server's own "精选" tab has no album category and is dropped.
        String[] titles = {"精选", "儿歌", "课程", "绘本", "更多"};
        Class<?>[] pages = {HomeFragment.class, VideoAlbumFragment.class, ProductListFragment.class,
                SerialFragment.class, AudioAlbumFragment.class};
        // Comparing the count first shows that there are no pages beyond the five expected.
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
            assertEquals(pages[i], adapter.getItem(i).getClass());
        }
        // The second page's fragment gets playlist id 1 in its arguments.
        assertEquals(1, adapter.getItem(1).getArguments().getInt("PARMS_PLAYLIST_ID"));

        RecyclerView list = adapter.getPage(0).getView().findViewById(R.id.main_list);
        // The first page loads its own list, so the test waits until that list has items.
        StartHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void albumItemShowsItsAlbumAndOpensItInThePlayer() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.main_list);
        ArrayList<HomeNodeItemView> cards = new ArrayList<>();
        // Each pass collects the matching cards that are laid out, then scrolls 100 pixels so
        // further rows get bound. The wait ends on the first pass that finds one.
        StartHost.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row instanceof HomeNodeItemView
                        && "Phonics Cartoons".equals(((HomeNodeItemView) row).name.getText().toString())) {
                    cards.add((HomeNodeItemView) row);
                }
            }
            list.scrollBy(0, 100);
            return !cards.isEmpty();
        });

        cards.get(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivityV5.class.getName(), next.getComponent().getClassName());
        // The clicked card passes album 1002 to the player in the PARAM_ALBUM extra.
        assertEquals(1002, ((Album) next.getSerializableExtra("PARAM_ALBUM")).getId());
    }
}
