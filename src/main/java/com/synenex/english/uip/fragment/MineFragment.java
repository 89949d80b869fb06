/*
 * Shows the user's finished downloads in a list, offers an edit mode for selecting and deleting
 * them, and falls back to a short list of fetched recommendations when nothing is downloaded.
 * onCreateView binds the views first. initData then builds the adapter, reads download records
 * from the local database and draws a bar of cache size against usable storage, and bindEvents
 * wires the edit, select-all and delete buttons. Deletion removes each selected video's file, its
 * adapter row and its database record, in that order. Download events arrive through EventBus only
 * between onStart and onStop and are passed on to the adapter.
 */
package com.synenex.english.uip.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.VideoAPI;
import com.synenex.english.data.HomeItem;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.download.DownloadQueue;
import com.synenex.english.download.DownloadTask;
import com.synenex.english.event.VideoDownloadEvent;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.ui.view.EmptyHintView;
import com.synenex.english.uip.adapter.DownloadAdapter;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.util.StorageUtils;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.view.UnlockDialog;
import com.synenex.english.view.ZZOkCancelDialog;
import com.synenex.english.ui.phone.adapter.VideoAdapter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class MineFragment extends UIBaseFragment {


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    public MineFragment() {
    }

    @BindView(R.id.list)
    RecyclerView mRvVideoLists;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.btn_select_all)
    TextView selectAll;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.edit_btn_container)
    View actionContainer;
    @BindView(R.id.cache_text)
    TextView cacheText;
    @BindView(R.id.cache_progress)
    ProgressBar cacheProgressBar;
    @BindView(R.id.iv_change_cache)
    ImageView mChangeCacheIv;

    DownloadAdapter mVideoAdapter;
    /**
     * Page name passed to TrackUtil when the storage-usage event is logged.
     */
    public static final String pv = "DOWNLOADED";
    /**
     * Upper bound on recommendations shown when nothing is downloaded; fewer appear if the
     * response is shorter or some items have no video.
     */
    private static final int RECOMMEND_ITEM_COUNT = 6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_p_mine, container, false);
        // Binding must come before initData and bindEvents, which read the injected view fields.
        ButterKnife.bind(this, view);
        initData();
        bindEvents();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the calls, so download events
        // reach onEventMainThread only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        mRvVideoLists.setItemAnimator(null);
        createAdapter();
        // Source 1 skips the download-queue branch in loadDatas and lists only finished database
        // records whose source is 1.
        loadDatas(1);
        renderCacheUsage();
    }

    private void bindEvents() {
        btnAction.setOnClickListener(v -> {
            // A header exists only after showEmptyHint, so an empty list ignores the edit toggle.
            if (mVideoAdapter.getHeader() != null) { //没数据时不能执行其他动作
                return;
            }
            if (mVideoAdapter.isIsEdit()) {
                exitEditMode();
            } else {
                enableEditMode();
            }
        });
        selectAll.setOnClickListener(v -> mVideoAdapter.selectAll());
        // Delete asks for plain confirmation if the last unlock was less than 2 * 60 * 1000 =
        // 120000 ms ago; otherwise it shows UnlockDialog, whose confirm callback records the time.
        // Because lastConfirmTime starts at -1, the first delete goes through the unlock dialog.
        btnDelete.setOnClickListener(v -> {
            //没超过2分钟无需解锁
            if (System.currentTimeMillis() - lastConfirmTime < 2 * 60 * 1000) {
                new ZZOkCancelDialog.Build()
                        .setMessage("确认删除选中内容？")
                        .setTitle("提醒")
                        .setLayoutId(R.layout.dialog_content)
                        .setOkMessage("是")
                        .setCancleMessage("否")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each file is deleted before its database row because
                                // deleteLocalFile looks up the stored path by id; with the order
                                // reversed the lookup finds nothing and the file stays on disk.
                                for (VideoModel model : mVideoAdapter.getSelectedVideos()) {
                                    int id = model.getId();
                                    deleteLocalFile(id);
                                    mVideoAdapter.remove(model);
                                    // remove from DB
                                    LocalDatabaseHelper.getHelper().getDownloadVideosDAO().deleteById(id);
                                }
                                // After the loop the adapter is refreshed once, the selection is
                                // cleared and edit mode is left, which hides the action bar.
                                mVideoAdapter.notifyDataSetChanged();
                                mVideoAdapter.clearSelect();
                                exitEditMode();
                            }
                        }).setCanleListener(null)
                        .build(mActivity)
                        .show();
                return;
            }

            new UnlockDialog(mActivity, "确认删除选中内容？", null, view -> {
                // Stamping the time here opens the 120000 ms window in which later deletes need
                // only the simple dialog.
                lastConfirmTime = System.currentTimeMillis();
                for (VideoModel model : mVideoAdapter.getSelectedVideos()) {
                    int id = model.getId();
                    deleteLocalFile(id);
                    mVideoAdapter.remove(model);
                    // remove from DB
                    LocalDatabaseHelper.getHelper().getDownloadVideosDAO().deleteById(id);
                }
                mVideoAdapter.notifyDataSetChanged();
                mVideoAdapter.clearSelect();
                exitEditMode();
            }).show();
        });
    }

    /**
     * Millisecond time of the last accepted unlock; -1 means none yet for this fragment instance.
     */
    long lastConfirmTime = -1;

    /**
     * Clears any stale selection before turning on edit mode, then shows the select-all/delete bar
     * and relabels the toggle as cancel.
     */
    private void enableEditMode() {
        mVideoAdapter.clearSelect();
        mVideoAdapter.setIsEdit(true);
        actionContainer.setVisibility(View.VISIBLE);
        btnAction.setText("取消");
    }

    /**
     * Reverses enableEditMode but leaves the selection as it is; enableEditMode clears it on the
     * next entry.
     */
    final void exitEditMode() {
        actionContainer.setVisibility(View.GONE);
        mVideoAdapter.setIsEdit(false);
        btnAction.setText("清理缓存");
    }

    private void createAdapter() {

        mRvVideoLists.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVideoAdapter = new DownloadAdapter(mActivity);
        mVideoAdapter.setSourceId(4);
        mRvVideoLists.setAdapter(mVideoAdapter);
    }

    /**
     * Collects the videos to show. With source 0 it first adds the VideoModel objects attached to
     * queued download tasks. For any source it then appends records that are finished, whose file
     * still exists and whose source matches, newest updateTime first. A SQLException is printed
     * and treated as no records. A non-empty result is shown as local items; an empty one installs
     * the empty-hint header and requests recommendations.
     */
    private void loadDatas(int source) {
        List<VideoModel> videoDatas = new ArrayList<>();

        // 加入数据队列
        if (source == 0) {
            Queue<DownloadTask> queue = DownloadQueue.getInstance().getDownloadQueue();
            if (queue != null && queue.size() > 0) {
                for (DownloadTask task : queue) {
                    if (task.relatedObject != null && task.relatedObject instanceof VideoModel) {
                        videoDatas.add((VideoModel) task.relatedObject);
                    }
                }
            }
        }

        // 缓存
        List<VideoDownloadInfo> downloadInfos = null;
        try {
            // orderBy with false sorts descending, so the most recently updated download comes
            // first.
            downloadInfos = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryBuilder().orderBy("updateTime", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (downloadInfos != null && !downloadInfos.isEmpty()) {
            for (VideoDownloadInfo info : downloadInfos) {
                if (info.is_finished() && info.isExist()) {
                    if (info.getSource() == source) {
                        videoDatas.add(info.getViewModel());
                    }
                }
            }
        }

        if (!videoDatas.isEmpty()) {
            showVideoList(videoDatas);
            mVideoAdapter.setType(VideoAdapter.TYPE_LOCAL);
        } else {
            showEmptyHint();
            reqRecommendData();
        }
    }

    private void reqRecommendData() {

        RetrofitAdapter.getInstance().create(VideoAPI.class).homeItems("1.0.2", DeviceUtils.getDeviceId(getActivity()), 0, 999)
                .enqueue(new BaseApiListener<HomeItem[]>() {
                    @Override
                    protected void onApiSuccess(HomeItem[] homeItems) {
                        // A null or empty response leaves the empty-hint header as the only
                        // content.
                        if (homeItems == null || homeItems.length == 0) {
                            return;
                        }
                        List<VideoModel> mItems = new ArrayList<>(RECOMMEND_ITEM_COUNT);
                        // Walks indices 0 to 5 whatever the response length; for example, 4 items
                        // yield at most 4 videos, and the index guard stops reads past the array.
                        for (int i = 0; i < RECOMMEND_ITEM_COUNT; i++) {
                            if (i < homeItems.length && homeItems[i].getVideo() != null) {
                                mItems.add(homeItems[i].getVideo());
                            }
                        }
                        // The adapter flags are set before setData, so the recommendations are
                        // bound with the recommendation type rather than the local one.
                        mVideoAdapter.setMineDownload(false);
                        mVideoAdapter.setType(VideoAdapter.TYPE_CACHE_RECOMMEND);
                        showVideoList(mItems);
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        // Failure shows a short toast and leaves the empty hint in place.
                        ToastUtils.showShort(error);
                    }
                });
    }

    private void showEmptyHint() {
        // The hint view becomes the adapter header, which also marks the list as empty for the
        // edit toggle.
        EmptyHintView emptyHintView = new EmptyHintView(mActivity);
        mVideoAdapter.setHeader(emptyHintView);
    }

    private void showVideoList(List<VideoModel> data) {
        Log.e("#####", "showVideoList:" + data.size());
        mRvVideoLists.setVisibility(View.VISIBLE);
        mVideoAdapter.setData(data);

    }

    /**
     * Looks up the download record by id and deletes its local file only when the record is
     * finished and has a non-empty path that exists on disk; otherwise it does nothing. It must
     * run before the record is removed from the database.
     */
    final void deleteLocalFile(int id) {
        // 删除 file
        VideoDownloadInfo info = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(id);
        if (info != null && info.is_finished()) {
            String path = info.getVideo_local_path();
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    private void renderCacheUsage() {
        // Returns early when binding has not set these views.
        if (cacheText == null || cacheProgressBar == null) {
            return;
        }
        long cacheSize = StorageUtils.getTotalCacheSize();
        // The total is free space plus the cache, so the bar shows the cache's share of usable
        // space; for example, 1 GB of cache with 3 GB free gives a 4 GB total and progress 1 *
        // 1000 / 4 = 250.
        long totalSize = StorageUtils.getAvailableSize() + cacheSize;
        // A maximum of 1000 gives the bar 0.1% steps.
        cacheProgressBar.setMax(1000);
        cacheProgressBar.setProgress((int) (cacheSize * 1000.0f / totalSize));
        cacheText.setText(String.format("已占用 %1s / 可用 %2s", StorageUtils.formatBytes(cacheSize),
                StorageUtils.formatBytes(totalSize)));
        // Above 990, that is over 99% of usable space taken by the cache, the change-cache icon
        // appears, but only when an SD card is present.
        if (cacheProgressBar.getProgress() > 990 && StorageUtils.hasSdcard()) {
            mChangeCacheIv.setVisibility(View.VISIBLE);
        } else {
            mChangeCacheIv.setVisibility(View.GONE);
        }
        TrackUtil.trackEvent(pv, "disk.usage.tips.show");
    }

    /**
     * 下载视频队列
     */
    public void onEventMainThread(VideoDownloadEvent event) {

        // EventBus runs onEventMainThread on the main thread, so the adapter can be updated here
        // directly; the null check skips events when no adapter has been built.
        if (mVideoAdapter != null) {
            mVideoAdapter.notifyItemDownloadData(event);
        }
    }

    @OnClick(R.id.setting)
    public void setting() {
        // Opens the settings screen through the activity router; the generated binding calls this
        // on a click of the setting view.
        Routers.open(getActivity(), "doremi://setting");
    }
}
