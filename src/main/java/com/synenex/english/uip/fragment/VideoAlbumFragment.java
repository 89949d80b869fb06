/*
 * Shows the albums of one category in a vertical list that loads more pages as the user nears the
 * bottom. The category id and name come from the fragment arguments, and the id goes to both the
 * adapter and each request. Each request asks for 20 albums, starting at the adapter's current
 * item count. inLoadingMore blocks overlapping requests, and isReachEnd stops paging after an
 * empty page. The first page replaces the adapter data and later pages are appended.
 */
package com.synenex.english.uip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.api.AlbumAPI;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Album;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.ui.phone.adapter.AlbumAdapter;
import com.synenex.english.ui.phone.adapter.WrapContentLinearLayoutManager;
import com.synenex.english.util.DeviceUtils;

import java.util.Arrays;

public class VideoAlbumFragment extends UIBaseFragment {

    /**
     * Arguments key for the integer category id sent to getAlbumByCategoryId; initData needs the
     * arguments bundle to be set.
     */
    public static final String PARMS_PLAYLIST_ID = "PARMS_PLAYLIST_ID";
    /**
     * Arguments key for the name, which is read into mPlaylistName.
     */
    public static final String PARMS_PLAYLIST_NAME = "PARMS_PLAYLIST_NAME";

    private RecyclerView mRvCategoryList;
    private ImageView mEmptyImage;

    private AlbumAdapter mCategoryListAdapter;

    private LinearLayoutManager mRvLinearLayoutManager;
    private ProgressBar mLoadingBar;

    /**
     * Set when a page comes back empty, and reset only when the adapter is empty at the next load.
     */
    private boolean isReachEnd = false;
    /**
     * True from the start of a request until its callback, so scrolling cannot start a second
     * request.
     */
    private boolean inLoadingMore = false;

    private int mPlaylistId;
    private String mPlaylistName;
    /**
     * Page name handed to the adapter on each resume.
     */
    private String pv = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_songlist, null);

        initView(view);
        initData();
        loadDatas();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the adapter carries the page name.
        mCategoryListAdapter.setPv(pv);
    }


    private void initView(View view) {

        mRvCategoryList = (RecyclerView) view.findViewById(R.id.rv_songlist_fragment_lists);
        mLoadingBar = (ProgressBar) view.findViewById(R.id.pbar_network_error_loading);
        mEmptyImage = (ImageView) view.findViewById(R.id.img_network_error_default);
    }

    private void initData() {

        // getArguments must be non-null here; a missing id key yields 0.
        mPlaylistId = getArguments().getInt(PARMS_PLAYLIST_ID);
        mPlaylistName = getArguments().getString(PARMS_PLAYLIST_NAME);

        mRvCategoryList.setHasFixedSize(true);

        mRvLinearLayoutManager = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvCategoryList.setLayoutManager(mRvLinearLayoutManager);

        mCategoryListAdapter = new AlbumAdapter(mActivity, mPlaylistId);
        mRvCategoryList.setAdapter(mCategoryListAdapter);
        // 列表滑动监听
        RecyclerView.OnScrollListener mRvScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nothing to page through while the adapter is empty; the first load comes from
                // onCreateView.
                if (mCategoryListAdapter.getItemCount() == 0) {
                    return;
                }
                int lastPosition = mRvLinearLayoutManager.findLastVisibleItemPosition();
                int totalCount = mRvLinearLayoutManager.getItemCount();

                // Skips when paging has ended or a request is in flight, which keeps the same
                // offset from being requested twice.
                if (isReachEnd || inLoadingMore) {
                    return;
                }

                // Loads the next page when the last visible row is within two of the end, not
                // counting hidden items, and the user is scrolling down; for example, with 20
                // items and none hidden, reaching position 18 triggers it. dy > 0 excludes upward
                // scrolls and passes with no movement.
                if (lastPosition >= totalCount - 2 - mCategoryListAdapter.getHideItemCount() && dy > 0) {
                    loadDatas();
                }
            }
        };
        mRvCategoryList.addOnScrollListener(mRvScrollListener);
    }

    private void loadDatas() {
        inLoadingMore = true;
        // An empty adapter means starting over, so paging is re-enabled.
        if (mCategoryListAdapter.getItemCount() == 0) {
            isReachEnd = false;
        }

        // The offset is the adapter's item count and the page size is 20, so after a full first
        // page the second request starts at 20.
        RetrofitAdapter.getInstance().create(AlbumAPI.class)
                .getAlbumByCategoryId(mPlaylistId, "default",
                        DeviceUtils.getDeviceId(getActivity()), mCategoryListAdapter.getItemCount(), 20)
                .enqueue(new BaseApiListener<Album[]>() {
                    @Override
                    protected void onApiSuccess(Album[] resp) {
                        inLoadingMore = false;

                        // An empty or null page ends paging and shows the footer; null is replaced
                        // with an empty array so the calls below always receive an array.
                        if (resp == null || resp.length == 0) {
                            isReachEnd = true;
                            mCategoryListAdapter.showFooter = true; // 更新到最后了
                            mCategoryListAdapter.notifyDataSetChanged();
                            if (resp == null) {
                                resp = new Album[0];
                            }
                        }

                        // An empty adapter means this is the first page, so the data is set and
                        // the list is made visible; otherwise the page is appended.
                        if (mCategoryListAdapter.getItemCount() == 0) {
                            showPlayListFragment(resp);
                        } else {
                            addPlayList(resp);
                        }
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        // Clearing the flag on failure lets the next scroll retry the same offset.
                        inLoadingMore = false;
                        showToast(error);
                    }
                });
    }

    /**
     * Sets the first page and shows the list, hiding the empty image, the progress bar and its
     * parent.
     */
    private void showPlayListFragment(Album[] mPlaylistFragments) {
        mCategoryListAdapter.setDataList(Arrays.asList(mPlaylistFragments));
        mRvCategoryList.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mLoadingBar.setVisibility(View.GONE);
        ((View) mLoadingBar.getParent()).setVisibility(View.GONE);
    }

    /**
     * Appends a later page to the existing rows.
     */
    private void addPlayList(Album[] mPlaylistFragments) {
        mCategoryListAdapter.addDataList(Arrays.asList(mPlaylistFragments));
    }

    private void hidePlayListFragment() {
        mRvCategoryList.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.GONE);
        ((View) mLoadingBar.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void flushData() {
        // Redraws the rows before the base refresh runs.
        mCategoryListAdapter.notifyDataSetChanged();
        super.flushData();
    }
}
