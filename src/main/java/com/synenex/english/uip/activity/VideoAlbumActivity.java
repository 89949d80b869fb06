/*
 * Shows the videos of one album in a vertically scrolling list, fetched twenty at a time. The
 * album arrives either as JSON in the intent from start or, when opened through the album/:albumId
 * route, is fetched by id before the list is built. createAdapter must run once the album is
 * known, because loadDatas reads the album id and uses the adapter's count as the paging offset. A
 * scroll listener requests the next page near the bottom. isReachEnd and inLoadingMore keep it
 * from asking past the last page or sending two requests at once.
 */
package com.synenex.english.uip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.annotation.Router;
import com.synenex.english.R;
import com.synenex.english.api.AlbumAPI;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Album;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.SkipDownloadPageEvent;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.ui.phone.adapter.VideoAdapter;
import com.synenex.english.ui.phone.adapter.WrapContentLinearLayoutManager;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.TestUtil;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.share.QQClient;
import com.synenex.english.util.share.WeChatClient;
import com.synenex.english.util.share.WeiboClient;
import com.synenex.english.view.ShareBottomPop;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Router("album/:albumId")
public class VideoAlbumActivity extends UIBaseActivity implements IWeiboHandler {
    public static final String ALBUM_KEY = "ALBUM_KEY";
    public static final String ALBUM_SOURCE = "ALBUM_SOURCE";
    private static final String ALBUM = "ALBUM";
    private static final String ALBUM_LIST_NAME = "ALBUM_LIST_NAME";
    private static final String ALBUM_LIST_COUNT = "ALBUM_LIST_COUNT";
    private Album mAlbum;
    private String mAlbumName;
    private RecyclerView mRvVideoLists;
    private LinearLayoutManager mLayoutManager;
    private VideoAdapter mVideoAdapter;
    private ImageView mEmptyImg;
    private ProgressBar mLoadProgressBar;

    /**
     * isReachEnd becomes true once a page returns fewer than 20 videos; inLoadingMore is true from
     * the start of a request until its callback, which blocks overlapping page loads.
     */
    private boolean isReachEnd = false;
    private boolean inLoadingMore = false;

    /**
     * Tracking name passed to TrackUtil, the adapter and the share popup.
     */
    private String pv = "video.album";
    /**
     * Default value that initData replaces with the intent's ALBUM_SOURCE extra.
     */
    private String source = "banner";
    private String key;

    /**
     * The album is passed as JSON, not as an object; NEW_TASK is set in every case, which lets a
     * non-activity context start it.
     */
    public static void start(Context context, Album album, String albumListName, int albumListCount, String source, String key) {
        if (context != null) {
            Intent intent = new Intent(context, VideoAlbumActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ALBUM, JSONUtil.toJSON(album));
            intent.putExtra(ALBUM_LIST_NAME, albumListName);
            intent.putExtra(ALBUM_LIST_COUNT, albumListCount);
            intent.putExtra(ALBUM_SOURCE, source);
            intent.putExtra(ALBUM_KEY,key);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initView();
        initData();
        TrackUtil.trackEvent(pv, "show");
    }

    private void initView() {
        mRvVideoLists = (RecyclerView) findViewById(R.id.rview_phone_playlist_list);
        mEmptyImg = (ImageView) findViewById(R.id.img_network_error_default);
        mLoadProgressBar = (ProgressBar) findViewById(R.id.pbar_network_error_loading);
    }

    /**
     * Offers share targets only for installed apps; with WeChat, QQ and Weibo all present the
     * order is WECHAT, MOMNET, QQ, WEIBO, LINK, and because LINK is always added the list is never
     * empty.
     */
    private void shareAlbum(View view) {
        if (mAlbum == null) {
            return;
        }
        List<ShareBottomPop.Target> targets = new ArrayList<>();
        if (WeChatClient.getInstance(this).isWXAppInstalled()) {
            targets.add(ShareBottomPop.Target.WECHAT);
            targets.add(ShareBottomPop.Target.MOMNET);
        }
        if (QQClient.isQQClientAvailable(this)) {
            targets.add(ShareBottomPop.Target.QQ);
        }
        if (WeiboClient.getInstance(this).isInstalled()) {
            targets.add(ShareBottomPop.Target.WEIBO);
        }
        targets.add(ShareBottomPop.Target.LINK);
        ShareBottomPop shareBottomPop = new ShareBottomPop(this, mAlbum.getShare(), targets, pv);
        shareBottomPop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        TrackUtil.trackEvent(pv, "share", mAlbum.getName(), 1);
    }

    private void onEmptyClick(View view) {
        if (mAlbum == null) {
            return;
        }
    }

    private void initData() {
        // A missing or empty ALBUM extra leaves mAlbum null, which selects the network path below.
        String json = getIntent().getStringExtra(ALBUM);
        if (!TextUtils.isEmpty(json)) {
            mAlbum = JSONUtil.toObject(json, Album.class);
        }
        mAlbumName = getIntent().getStringExtra(ALBUM_LIST_NAME);
        source = getIntent().getStringExtra(ALBUM_SOURCE);
        key = getIntent().getStringExtra(ALBUM_KEY);
        // A non-empty source extra overrides the ALBUM_SOURCE value.
        String value = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(value)) {
            source = value;
        }
        setBackButton(true);
        mRvVideoLists.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvVideoLists.setLayoutManager(mLayoutManager);

        // Without an album the list stays empty until getAlbumById succeeds; on failure the empty
        // image is shown instead, and the extra read matches the route's :albumId placeholder.
        if (mAlbum == null) {
            //需要通过albumId获取album
            String albumId = getIntent().getStringExtra("albumId");
            //从网络获取数据
            AlbumAPI albumAPI = RetrofitAdapter.getInstance().create(AlbumAPI.class);

            BaseApiListener<Album> listener = new BaseApiListener<Album>() {
                @Override
                protected void onApiSuccess(Album album) {
                    mAlbumName = album.getName();
                    mAlbum = album;
                    createAdapter();
                    loadDatas();
                }

                @Override
                protected void onApiFailure(ApiErrorMessage error) {
                    showToast(error);
                    hideVideoList();
                }
            };
            albumAPI.getAlbumById(albumId).enqueue(listener);
        } else {
            setActivityTitle(mAlbumName);
            createAdapter();
            loadDatas();
        }

        // load next page when reaching end
        mRvVideoLists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No scroll paging happens until the first page has filled the adapter.
                if (mVideoAdapter.getDataCount() == 0) {
                    return;
                }
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = mLayoutManager.getItemCount();
                // With 20 rows and no hidden items, a downward scroll whose last visible position
                // is 18 or more loads the next page; hidden items lower that threshold by their
                // count.
                if (!isReachEnd && !inLoadingMore && (lastVisibleItem >= totalItemCount - 2
                        - mVideoAdapter.getHideItemCount()) && dy > 0) {
                    loadDatas();
                }
            }
        });
    }

    private void createAdapter() {
        setActivityTitle(mAlbumName);
        // For the tracking label only, the name falls back to the album's own name and then to the
        // literal null.
        TrackUtil.trackEvent(pv, "view", (mAlbumName != null ? mAlbumName : (mAlbum != null ? mAlbum.getName() : "null")), 1);
        // Requires a non-null mAlbum, since its id is read here.
        mVideoAdapter = new VideoAdapter(mActivity, TextUtils.isEmpty(mAlbumName) ? "" : mAlbumName, mAlbum.getId(), mAlbum, VideoAdapter.TYPE_ALBUM);
        mVideoAdapter.setmVideoPlaylistName(mAlbumName);
        mVideoAdapter.setPv(pv);
        mVideoAdapter.setSourceId(4);
        mVideoAdapter.setSource(this.source);
        mVideoAdapter.setKey(key);
        mVideoAdapter.setType(VideoAdapter.TYPE_ALBUM);
        mRvVideoLists.setAdapter(mVideoAdapter);
    }

    private void loadDatas() {
        inLoadingMore = true;
        AlbumAPI albumAPI = RetrofitAdapter.getInstance().create(AlbumAPI.class);
        BaseApiListener<VideoModel[]> baseApiListener = new BaseApiListener<VideoModel[]>() {
            @Override
            protected void onApiSuccess(VideoModel[] videoModels) {
                inLoadingMore = false;
                // A short page ends paging; pages of 20, 20 and 7 load at offsets 0, 20 and 40,
                // and paging then stops at 47 items.
                if (videoModels == null || videoModels.length == 0 || videoModels.length < 20) {
                    isReachEnd = true;
                }
                if (videoModels != null && videoModels.length > 0) {
                    List<VideoModel> videos = Arrays.asList(videoModels);
                    // The first non-empty page replaces the list and reveals it, while later pages
                    // are appended.
                    if (mVideoAdapter.getDataCount() == 0) {
                        showVideoList(videos);
                    } else {
                        addVideoList(videos);
                    }
                } else if (mVideoAdapter.getDataCount() == 0) {
                    // An empty first page shows the empty image, while an empty later page only
                    // stops paging.
                    hideVideoList();
                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {
                inLoadingMore = false;
                showToast(error);
                // A failed later page leaves the loaded rows visible; a failed first page switches
                // to the empty image.
                if (mVideoAdapter.getDataCount() == 0) {
                    hideVideoList();
                }
            }
        };
        // The offset is the adapter's current count and the limit is 20; the channel value comes
        // from TestUtil for the album-video key.
        albumAPI.getAlbumVideos(mAlbum.getId(), TestUtil.getInstance().getChannel(TestUtil.KEY_ALBUM_VIDEO), mVideoAdapter.getDataCount(), 20).enqueue(baseApiListener);
    }

    private void showVideoList(List<VideoModel> videos) {
        // Besides showing the list, this hides the progress bar and its parent container.
        mRvVideoLists.setVisibility(View.VISIBLE);
        mVideoAdapter.setDataList(videos);
        mEmptyImg.setVisibility(View.GONE);
        mLoadProgressBar.setVisibility(View.GONE);
        ((ViewGroup) mLoadProgressBar.getParent()).setVisibility(View.GONE);
    }

    private void addVideoList(List<VideoModel> videos) {
        mVideoAdapter.addDataList(videos);
    }

    /**
     * Empty state: the error image is visible, and the list and the loading container are gone.
     */
    private void hideVideoList() {
        mEmptyImg.setVisibility(View.VISIBLE);
        mLoadProgressBar.setVisibility(View.GONE);
        ((ViewGroup) mLoadProgressBar.getParent()).setVisibility(View.GONE);
        mRvVideoLists.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * A SkipDownloadPageEvent delivered here closes the screen the same way a back press does.
     */
    public void onEventMainThread(SkipDownloadPageEvent event) {
        onBackPressed();
    }

    @Override
    public String getDataName() {
        // Null until the album name is known from the intent or from the id request.
        return mAlbumName;
    }

    /**
     * Does nothing when the id is not found; a non-positive iconRes hides the button, but the
     * listener is still set.
     */
    protected void setRightAction(int buttonId, int iconRes, View.OnClickListener listener) {
        ImageView button = (ImageView) findViewById(buttonId);
        if (button != null) {
            if (iconRes > 0) {
                button.setVisibility(View.VISIBLE);
                button.setImageResource(iconRes);
            } else {
                button.setVisibility(View.GONE);
            }
            button.setOnClickListener(listener);
        }
    }
}
