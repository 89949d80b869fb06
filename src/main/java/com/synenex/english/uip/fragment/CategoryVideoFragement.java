/*
 * Builds a tabbed pager of video album pages, with one tab per album category returned by the
 * server. onResume requests the categories until a page adapter exists. On success the categories
 * are stored and generateFragmentAdapter creates a VideoAlbumFragment page for each allowed
 * category, then showVideoFragment swaps the loading views for the tabs and pager. On failure
 * hideVideoFragment shows the error image instead. setEnableCategories limits which categories get
 * pages, so it only takes effect if called before the response arrives. flushData forwards the
 * refresh to every page that is a UIBaseFragment.
 */
package com.synenex.english.uip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synenex.english.R;
import com.synenex.english.api.AlbumAPI;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AlbumCategory;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.util.TestUtil;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.view.MainTopBar;
import com.synenex.english.view.SupportViewPagerFixed;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryVideoFragement extends UIBaseFragment {

    private MainTopBar mTopBar;
    private SmartTabLayout mTabLayout;
    private View mTabLayoutContainer;
    private SupportViewPagerFixed mContainerPager;

    private ImageView mEmptyImage;
    private ProgressBar mLoadingBar;
    /**
     * Each successful response is appended without clearing, so categories accumulate across
     * responses.
     */
    private List<AlbumCategory> mCategoryplaylists = new ArrayList<>();
    /**
     * Category-name filter; when empty, every category gets a page.
     */
    private List<String> enableCategories = new ArrayList<>();

    private FragmentPagerItemAdapter mPageAdapter;

    private String pv = "anim.home";

    public final static String TAG = "CategoryVideoFragement";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container is not used for the root's layout
        // parameters.
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_video, null);
        mTabLayout = (SmartTabLayout) rootView.findViewById(R.id.smart_top_bar);
        mTabLayoutContainer = rootView.findViewById(R.id.smart_top_bar_layout);
        mTopBar = (MainTopBar) rootView.findViewById(R.id.main_top_bar);
        mContainerPager = (SupportViewPagerFixed) rootView.findViewById(R.id.pager_fragment_video_container);

        mEmptyImage = (ImageView)rootView.findViewById(R.id.img_network_error_default);
        mLoadingBar = (ProgressBar)rootView.findViewById(R.id.pbar_network_error_loading);
        //events
        bindEvent();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPageAdapter stays null until a non-empty response builds the pages, so every resume
        // retries the request until then and never afterwards.
        if (mPageAdapter == null) {
            requestTotalSongsSheets();
        }
    }

    private void bindEvent() {
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is tracked under a fixed name. Other positions use the tab title,
                // e.g. a tab titled "Songs" at position 2 sends "video.home.Songs".
                if (position == 0) {
                    TrackUtil.trackEvent("video.home.selected", "view");
                } else {
                    // mPageAdapter is assigned before setViewPager runs in showVideoFragment, so
                    // it is set by the time selection callbacks arrive.
                    TrackUtil.trackEvent("video.home." + mPageAdapter.getPageTitle(position), "view");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });
    }

    private void requestTotalSongsSheets() {

        // The channel comes from TestUtil under KEY_ALBUM_CATEGORY; the result is an array of
        // categories.
        RetrofitAdapter.getInstance().create(AlbumAPI.class)
                .getAlbumCategories(TestUtil.getInstance().getChannel(TestUtil.KEY_ALBUM_CATEGORY), 0, 100, 20)
                .enqueue(new BaseApiListener<AlbumCategory[]>() {
                    @Override
                    protected void onApiSuccess(AlbumCategory[] result) {
                        // A null or empty result changes no views, so neither the pager nor the
                        // error image is shown.
                        if (result != null && result.length > 0) {
                            mCategoryplaylists.addAll(Arrays.asList(result));
                            // Any exception while building the pages is printed and swallowed,
                            // which leaves the views as they were.
                            try {
                                generateFragmentAdapter();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        showToast(error);
                        hideVideoFragment();
                    }
                });
    }

    /**
     * Repeated calls add to the filter rather than replace it; the filter must be filled before
     * generateFragmentAdapter runs.
     */
    public void setEnableCategories(String[] categoryNames) {
        enableCategories.addAll(Arrays.asList(categoryNames));
    }

    private void generateFragmentAdapter() {
        // The response can arrive after the fragment has detached, and building pages needs the
        // activity's fragment manager.
        if (getActivity() == null) {
            return;
        }

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mActivity);

        for (int i = 0; i < mCategoryplaylists.size(); i++) {
            AlbumCategory playlist = mCategoryplaylists.get(i);
            // Example: filter ["A","C"] with categories A, B and C gives pages A and C; an empty
            // filter gives all three. The category name serves as both the filter key and the tab
            // title.
            if (enableCategories.size() <= 0 || enableCategories.contains(playlist.getName())) {
                Bundle args = new Bundle();
                // Each page receives its category id and name under these argument keys.
                args.putInt("PARMS_PLAYLIST_ID", playlist.getId());
                args.putString("PARMS_PLAYLIST_NAME", playlist.getName());
                creator.add(FragmentPagerItem.of(playlist.getName(), VideoAlbumFragment.class, args));
            }
        }

        //设置ViewPager
        mPageAdapter = new FragmentPagerItemAdapter(getActivity().getSupportFragmentManager(),creator.create());
        // The pager receives the adapter inside showVideoFragment.
        showVideoFragment();

        // With exactly one page the tab strip is hidden. With zero pages the strip stays visible
        // above an empty pager.
        if (mPageAdapter.getCount() == 1) {
            mTabLayoutContainer.setVisibility(View.GONE);
        }
    }

    private void showVideoFragment() {
        mTabLayout.setVisibility(View.VISIBLE);
        ((View)mTabLayout.getParent()).setVisibility(View.VISIBLE);
        mContainerPager.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mLoadingBar.setVisibility(View.GONE);
        ((View)mLoadingBar.getParent()).setVisibility(View.GONE);
        // The adapter must be set on the pager before setViewPager, because the tab layout builds
        // its tabs from the pager's adapter.
        mContainerPager.setAdapter(mPageAdapter);
        mTabLayout.setViewPager(mContainerPager);
    }

    /**
     * Mirrors showVideoFragment, but shows only the error image and does not touch the adapter.
     */
    private void hideVideoFragment() {
        mTabLayout.setVisibility(View.GONE);
        ((View)mTabLayout.getParent()).setVisibility(View.GONE);
        mContainerPager.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.GONE);
        ((View)mLoadingBar.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void flushData() {
        if(mPageAdapter != null){
            for(int i = 0 ; i < mPageAdapter.getCount(); i++){
                // instanceof also filters out a null page.
                Fragment fragment = mPageAdapter.getPage(i);
                if(fragment instanceof UIBaseFragment){
                    UIBaseFragment baseFragment = (UIBaseFragment) fragment;
                    baseFragment.flushData();
                }
            }
        }
    }

}
