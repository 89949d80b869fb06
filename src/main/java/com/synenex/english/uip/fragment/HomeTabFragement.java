/*
 * Hosts the top-level tabbed home screen: a header with the current user and a pager of content
 * fragments under a custom tab strip. Each onResume, until an adapter exists, runs a chain of
 * requests: the tab configuration, then the album categories, then generateFragmentAdapter. That
 * method maps each tab name to a fragment class and shows the pager. Login goes through EventBus,
 * which is registered in onCreateView and unregistered in onDestroyView. A WXLoginEvent triggers a
 * WeChat login request, whose success posts a LoginEvent that re-renders the header.
 */
package com.synenex.english.uip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.AlbumAPI;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.ConfigAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.data.AlbumCategory;
import com.synenex.english.data.HomeNodeItem;
import com.synenex.english.data.LoginEvent;
import com.synenex.english.data.User;
import com.synenex.english.event.WXLoginEvent;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TestUtil;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.HomeTabView;
import com.synenex.english.view.LoginDialog;
import com.synenex.english.view.SupportViewPagerFixed;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.weltavia.ui.main.SerialFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTabFragement extends UIBaseFragment {

    public final static String TAG = "HomeTabFragement";
    /**
     * Stays null until generateFragmentAdapter succeeds. onResume uses null as the signal to
     * request the tab config, so a failed chain is retried on the next resume.
     */
    private FragmentPagerItemAdapter mPageAdapter;
    private SmartTabLayout mTabLayout;
    private SupportViewPagerFixed mContainerPager;
    private ProgressBar mLoadingBar;
    private ImageView mEmptyImage;
    /**
     * Filled from the tab config response and read by generateFragmentAdapter and findTab. The
     * categories request is only made after it is set.
     */
    private List<HomeNodeItem> homeTabs;
    /**
     * Appended on each successful categories response and never cleared; getCategory returns the
     * first entry with a matching name.
     */
    private List<AlbumCategory> mCategoryplaylists = new ArrayList<>();
    private String pv = "home.tabs";
    /**
     * Set by the tab provider; the pager's page listener reads the tab views from it by index.
     */
    private ViewGroup tabContainer;

    private TextView userName;
    private ImageView userAvatar;
    private View accountView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params of the root view are not applied against
        // the container.
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_p_home_tab, null);

        accountView = rootView.findViewById(R.id.account_view);
        // Tab 标题
        mTabLayout = rootView.findViewById(R.id.smart_top_bar);
        mTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Every tab view is created in the same container, so each call writes the same
                // reference.
                tabContainer = container;
                HomeTabView tabView;
                tabView = new HomeTabView(container.getContext());
                // Looks up by page title because page positions do not line up with homeTabs. A
                // null result renders the tab without a cover.
                HomeNodeItem tab = findTab((String) adapter.getPageTitle(position));
                tabView.render((String) adapter.getPageTitle(position), tab == null ? null : tab.getCover());
                // Every tab gets a fixed width of 60dp.
                tabView.setLayoutParams(new LinearLayout.LayoutParams(Utility.dp2px(60), LinearLayout.LayoutParams.WRAP_CONTENT));
                return tabView;
            }
        });

        mContainerPager = rootView.findViewById(R.id.pager_fragment_video_container);
        mEmptyImage = rootView.findViewById(R.id.img_network_error_default);
        mLoadingBar = rootView.findViewById(R.id.pbar_network_error_loading);

        userName = rootView.findViewById(R.id.user_name);
        userAvatar = rootView.findViewById(R.id.user_avatar);
        // Registration here is paired with unregister in onDestroyView, so events only reach a
        // live view.
        EventBus.getDefault().register(this);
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

        // Nothing is requested again once the adapter exists, so the tabs are built at most once
        // per fragment instance.
        if (mPageAdapter == null) {
            requestHomeTabConfig();
        }
        // Runs on every resume, so the header catches up with a login or logout made while the
        // fragment was hidden.
        renderUser();
    }

    private void bindEvent() {
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // The first page always reports a fixed event name. Other pages append their
                // title: a page titled X reports "video.home.X".
                if (arg0 == 0) {
                    TrackUtil.trackEvent("video.home.selected", "view");
                } else {
                    String pv = "video.home." + mPageAdapter.getPageTitle(arg0);
                    TrackUtil.trackEvent(pv, "view");
                }
            }
        });

        mContainerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Marks the tab view at the selected position and clears the rest. Any exception,
                // such as a missing or differently typed child, is swallowed, and the loop stops
                // where it failed.
                try {
                    for (int i = 0; i < mPageAdapter.getCount(); i++) {
                        HomeTabView tabView = (HomeTabView) tabContainer.getChildAt(i);
                        if (arg0 == i) {
                            tabView.setSelected(true);
                        } else {
                            tabView.setSelected(false);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        accountView.setOnClickListener(v -> {
            // Taps do nothing while a user is logged in; otherwise the login dialog opens.
            if (User.getCurrent() != null) return;
            Utility.disableFor2Seconds(v);
            new LoginDialog(getActivity()).show();
        });
    }

    private void renderUser() {
        if (User.getCurrent() != null) {
            userName.setText(User.getCurrent().getNickname());
            ImageDisplayer.displayImage(User.getCurrent().getAvatar_url(), userAvatar);
        } else {
            userName.setText("登陆");
            userAvatar.setImageResource(R.drawable.icon_user_normal);
        }
    }

    private void requestHomeTabConfig() {
        RetrofitAdapter.getInstance().create(ConfigAPI.class)
                .homeTabs("1.0.2").enqueue(new BaseApiListener<HomeNodeItem[]>() {
            @Override
            protected void onApiSuccess(HomeNodeItem[] result) {
                homeTabs = Arrays.asList(result);
                // Chaining here guarantees that homeTabs is set before generateFragmentAdapter
                // reads it.
                requestTotalSongsSheets();
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {
            }
        });
    }

    private void requestTotalSongsSheets() {
        RetrofitAdapter.getInstance().create(AlbumAPI.class).getAlbumCategories(
                TestUtil.getInstance().getChannel(TestUtil.KEY_ALBUM_CATEGORY), 0, 100, 20
        ).enqueue(new BaseApiListener<AlbumCategory[]>() {
            @Override
            protected void onApiSuccess(AlbumCategory[] result) {

                // A null or empty result builds nothing and leaves mPageAdapter null, so the next
                // onResume repeats both requests.
                if (result != null && result.length > 0) {
                    mCategoryplaylists.addAll(Arrays.asList(result));
                    try {
                        generateFragmentAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {
                // Only a failure of the categories request shows the error image; a failure of the
                // tab config request changes nothing on screen.
                showToast(error);
                hideVideoFragment();
            }
        });
    }

    private void generateFragmentAdapter() {
        // The response can arrive after the fragment has detached, when there is no activity to
        // build the pages for.
        if (getActivity() == null) return;
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mActivity);

        //精选
        creator.add(FragmentPagerItem.of("精选", HomeFragment.class, new Bundle()));

        for (int i = 0; i < homeTabs.size(); i++) {
            HomeNodeItem category = homeTabs.get(i);

            // Three fixed names map straight to fragment classes. Any other tab needs a category
            // with the same name and is dropped if there is none. For example, tabs [A, B] with
            // categories holding only A give the pages first, A: three minus one, so two pages.
            if ("更多".equals(category.getName())) {
                creator.add(FragmentPagerItem.of("更多", AudioAlbumFragment.class, new Bundle()));
            } else if ("绘本".equals(category.getName())) {
                creator.add(FragmentPagerItem.of(category.getName(), SerialFragment.class, new Bundle()));
            } else if ("课程".equals(category.getName())) {
                creator.add(FragmentPagerItem.of(category.getName(), ProductListFragment.class, new Bundle()));
            } else {
                AlbumCategory realCategory = getCategory(category);
                if (realCategory != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARMS_PLAYLIST_ID", realCategory.getId());
                    bundle.putString("PARMS_PLAYLIST_NAME", realCategory.getName());
                    creator.add(FragmentPagerItem.of(realCategory.getName(), VideoAlbumFragment.class, bundle));
                }
            }
        }

        // The adapter is built on the activity's fragment manager, not this fragment's child
        // manager.
        mPageAdapter = new FragmentPagerItemAdapter(getActivity().getSupportFragmentManager(), creator.create());
        showVideoFragment();
    }

    private void showVideoFragment() {
        mTabLayout.setVisibility(View.VISIBLE);
        ((View) mTabLayout.getParent()).setVisibility(View.VISIBLE);
        mContainerPager.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mLoadingBar.setVisibility(View.GONE);
        ((View) mLoadingBar.getParent()).setVisibility(View.GONE);

        // The adapter must be on the pager before setViewPager, since the tab strip builds one tab
        // view per adapter page through the custom provider.
        mContainerPager.setAdapter(mPageAdapter);
        mTabLayout.setViewPager(mContainerPager);
    }

    private void hideVideoFragment() {
        mTabLayout.setVisibility(View.GONE);
        ((View) mTabLayout.getParent()).setVisibility(View.GONE);
        mContainerPager.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.GONE);
        ((View) mLoadingBar.getParent()).setVisibility(View.GONE);
    }


    @Override
    public void flushData() {
        // Before the adapter exists this does nothing; afterwards it forwards only to pages that
        // are UIBaseFragment instances.
        if (mPageAdapter != null) {
            for (int i = 0; i < mPageAdapter.getCount(); i++) {
                Fragment frag = mPageAdapter.getPage(i);
                if (frag instanceof UIBaseFragment) {
                    ((UIBaseFragment) frag).flushData();
                }
            }
        }
    }

    public AlbumCategory getCategory(HomeNodeItem item) {
        for (int i = 0; i < mCategoryplaylists.size(); i++) {
            // Names must match exactly, and the first matching category wins when there are
            // duplicates.
            if (item.getName().equals(mCategoryplaylists.get(i).getName())) {
                return mCategoryplaylists.get(i);
            }
        }
        return null;
    }

    /**
     * The server's tab whose name is the page title, or null. Pages follow the adapter, which
     * adds a first page and drops tabs, so positions do not match the tab list.
     */
    private HomeNodeItem findTab(String name) {
        for (HomeNodeItem item : homeTabs) {
            if (item.getName().equals(name)) return item;
        }
        return null;
    }

    public void onEventMainThread(WXLoginEvent event) {
        // The used flag lets only the first subscriber to receive the event consume the login
        // code, so a single code is not sent twice.
        if (event.isUsed()) return;
        event.setUsed(true);
        login(event.getCode());
    }

    /**
     * Fires after any login that posts LoginEvent, including the one made in login below.
     */
    public void onEventMainThread(LoginEvent event) {
        renderUser();
    }

    private void login(String code) {
        RetrofitAdapter.getInstance().create(UserAPI.class).loginWechat(
                "app", "android", code, "com.synenex.english")
                .enqueue(new BaseApiListener<User>() {
                    @Override
                    protected void onApiSuccess(User u) {
                        // A null user is ignored, leaving the login state unchanged.
                        if (u == null) return;

                        Preferences.getPreferences(AppCxt.getApplication()).saveLatestLoginChannel("微信");
                        // The current user is set before LoginEvent is posted, so the subscribers,
                        // including renderUser here, see the new user.
                        User.setCurrent(u);
                        User.updateUnlockAlbum(null);
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        // Shows a short toast that joins a fixed prefix with the server's error
                        // message.
                        ToastUtils.showShort("登录失败:" + error.getMessage());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView; without it the bus would keep this fragment
        // and call into its destroyed views.
        EventBus.getDefault().unregister(this);
    }
}
