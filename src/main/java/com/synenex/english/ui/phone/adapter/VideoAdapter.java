/*
 * Lists videos and albums in a RecyclerView, with an optional header row and an optional trailing
 * slot for an ad or footer. Each row's view type comes from the position and the data item, and
 * binding shifts the position back by one when a header exists. Tapping a video plays it through
 * PlayerEntrance, with a source label picked by the adapter type. The download button queues a
 * DownloadTask, from an iQiyi URL or from the play-info API if that fails. In the mine-download
 * list, EventBus events drive an edit mode whose selection in mChoosedVideos is deleted from disk,
 * database and list on confirm.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.VideoAPI;
import com.synenex.english.data.Album;
import com.synenex.english.data.HomeItem;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.PlayInfo;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.download.DownloadQueue;
import com.synenex.english.download.DownloadTask;
import com.synenex.english.event.ProfileDownloadDeleteEvent;
import com.synenex.english.event.SkipDownloadPageEvent;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.ui.phone.adapter.viewholder.AlbumHeaderHolder;
import com.synenex.english.ui.phone.adapter.viewholder.AlbumViewHolder;
import com.synenex.english.ui.phone.adapter.viewholder.VideoListVideoHolder;
import com.synenex.english.ui.player.IQiYiPlayHelper;
import com.synenex.english.ui.player.IQiYiVideoPlayStateListener;
import com.synenex.english.ui.player.PlayerEntrance;
import com.synenex.english.uip.adapter.viewholder.VideoHolder;
import com.synenex.english.util.DownloadHelper;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.ChooseDialog;
import com.synenex.english.view.UnlockDialog;
import com.synenex.english.view.ZZOkCancelDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter {

    /**
     * Adapter types; the click handler maps each to the source label passed to
     * PlayerEntrance.start, and unlisted values fall to a null label.
     */
    public static final int TYPE_LOCAL = 102;
    public static final int TYPE_ALBUM = 103;
    public static final int TYPE_SEARCH = 104;
    public static final int TYPE_CACHE_RECOMMEND = 105;
    public static final int TYPE_HISTORY = 106; // 观看记录
    public static final int TYPE_HISTORY_RECOMMEND = 107; // 观看记录推荐
    public static final int TYPE_LOCK = 108;
    public static final int TYPE_VIP = 109;

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int VIEW_TYPE_HEADER = 3;
    public static final int VIEW_TYPE_VIDEO = 4;
    public static final int VIEW_TYPE_ALBUM = 5;
    public static final int VIEW_TYPE_FOOTER = 6;

    private String source;
    private String key;
    /**
     * Videos picked in edit mode; the tick icon for a row is drawn from membership here, so it
     * must be cleared whenever edit mode starts or ends.
     */
    private final List<VideoModel> mChoosedVideos = new ArrayList<>();
    /**
     * Combined with showFooter in isShowAd(); while either is true getItemCount adds one trailing
     * row.
     */
    private boolean isShowAd = false;
    private View header;
    private Album mAlbum;
    private int playlistId;
    /**
     * Defaults to TYPE_ALBUM, but every constructor overwrites it with the passed type.
     */
    private int type = TYPE_ALBUM;
    private String mVideoPlaylistName;
    /**
     * Only ProfileDownloadDeleteEvents whose mAudidoOrVideo equals this value are handled, so two
     * adapters listening on the same bus can be told apart.
     */
    private String mProfileDownloadDeleteEventType = "DOWNLOAD";

    public void setProfileDownloadDeleteEventType(String profileDownloadDeleteEventType) {
        mProfileDownloadDeleteEventType = profileDownloadDeleteEventType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public void setAlbum(Album album) {
        mAlbum = album;
    }

    public View getHeader() {
        return header;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Does not register on EventBus; only the constructors taking a playlist name do, so adapters
     * built with this one never receive the edit or skip events.
     */
    public VideoAdapter(Activity activity, int playlistId, int type) {
        super(activity);
        this.playlistId = playlistId;
        this.type = type;

    }

    public VideoAdapter(Activity activity, String videoPlaylistName, int playlistId, int type) {
        this(activity, playlistId, type);
        mVideoPlaylistName = videoPlaylistName;
        // Registration here is paired with unregisterEvents(); the owner should call it when the
        // screen goes away, or the bus keeps this adapter alive.
        EventBus.getDefault().register(this);
    }

    public VideoAdapter(Activity activity, String videoPlaylistName, int playlistId, Album album, int type) {
        this(activity, videoPlaylistName, playlistId, type);
        mAlbum = album;
    }

    public void setmVideoPlaylistName(String videoPlaylistName) {
        mVideoPlaylistName = videoPlaylistName;
    }

    /**
     * Reacts to edit-mode commands only when the base class marks this as the mine-download list
     * and the event's media type matches; other lists ignore them.
     */
    public void onEventMainThread(ProfileDownloadDeleteEvent event) {
        // allow mine download
        if (misMineDownload && mProfileDownloadDeleteEventType.equals(event.mAudidoOrVideo)) {
            switch (event.mAction) {
                case "ACTION_DELETE_ENTER_EDIT":
                    mChoosedVideos.clear();
                    setEdit(true);
                    break;
                case "ACTION_DELETE_CANCEL":
                    mChoosedVideos.clear();
                    setEdit(false);
                    break;
                case "ACTION_DELETE_ALL_SELECTED":
                    // After select-all or clear-all, the new selection count is posted back so the
                    // page can update its counter.
                    chooseAllVideos();
                    EventBus.getDefault().post(new ProfileDownloadDeleteEvent("ACTION_DELETE_VIDEO_SELECTED", mChoosedVideos.size(), mProfileDownloadDeleteEventType));
                    break;
                case "ACTION_DELETE_CANCLE_ALL_SELECTED":
                    unChooseAllVideos();
                    EventBus.getDefault().post(new ProfileDownloadDeleteEvent("ACTION_DELETE_VIDEO_SELECTED", mChoosedVideos.size(), mProfileDownloadDeleteEventType));
                    break;
                case "ACTION_DELETE_CONFIRM":
                    // Edit mode is left first, then the files are deleted; mChoosedVideos is
                    // cleared only afterwards because deleteChooseVideos iterates it.
                    setEdit(false);
                    deleteChooseVideos();
                    mChoosedVideos.clear();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Plays the whole downloaded list from index 0 with the "cache" source, but only for the "视频"
     * event in the mine-download list outside edit mode; an empty list gets a toast instead.
     */
    public void onEventMainThread(SkipDownloadPageEvent event) {
        if (event.mVideoOrAudio.equals("视频") && misMineDownload && !mIsEdit) {
            if (getDataList().size() != 0) {
                PlayerEntrance.start(mActivity, getPureVideoList(), 0, "cache");
            } else {
                Utility.showToast(mActivity, R.string.not_download_video_hint, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // The header holder wraps the view set by setHeader, so this branch is reached only when
        // hasHeader() is true.
        if (itemType == VIEW_TYPE_HEADER) {
            return new AlbumHeaderHolder(header);
        } else if (itemType == VIEW_TYPE_VIDEO) {
            return new VideoHolder(viewGroup);
        } else if (itemType == VIEW_TYPE_ALBUM) {
            return new AlbumViewHolder(mActivity, viewGroup);
        }
        // The ad or footer slot, which has no data to bind.
        return new RecyclerView.ViewHolder(new View(mActivity)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == VIEW_TYPE_VIDEO) {
            int videoPos = position;
            if (hasHeader()) {
                videoPos--;
            }
            VideoHolder vh = (VideoHolder) holder;
            Object video = mDataList.get(videoPos);
            VideoModel videoModel = null;
            // Items may be bare VideoModels or HomeItems wrapping a video; any other type leaves
            // videoModel null for the holder to handle.
            if (video instanceof VideoModel) {
                videoModel = (VideoModel) video;
            } else if (video instanceof HomeItem) {
                videoModel = ((HomeItem) video).getVideo();
            }
            // The holder receives the full list, album and adapter type, so its own click and play
            // logic can use the same context as this adapter.
            vh.setData(mDataList);
            vh.setAlbum(mAlbum);
            vh.setType(type);
            vh.renderVideo(videoPos, videoModel, false, source);
        }
        if (getItemViewType(position) == VIEW_TYPE_ALBUM) {
            if (hasHeader()) {
                position--;
            }
            AlbumViewHolder ph = (AlbumViewHolder)holder;
            // Album rows are only produced for HomeItems, so this cast holds for any position
            // getItemViewType labelled VIEW_TYPE_ALBUM.
            HomeItem homeItem = (HomeItem)mDataList.get(position);
            renderAlbum(ph, position, homeItem.getAlbum());
        }
    }

    /**
     * Binds a video row: hidden models collapse to zero height, visible ones get text, image,
     * download state, tag and click handlers; the handlers close over position and videoModel from
     * this bind.
     */
    private void renderVideo(VideoListVideoHolder holder, final int position, final VideoModel videoModel) {
        if (null == videoModel) {
            return;
        }
        if (videoModel.isShow()) {
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);

            boolean isDownloaded = false;
            VideoDownloadInfo download = null;
            int resId = videoModel.getId();
            String resTitle = videoModel.getName();
            String resThumbUrl = videoModel.getImage_url();
            int vc = videoModel.getPlayCount();
            // A video counts as downloaded only when its database record is finished and its file
            // still exists, so a finished record whose file was removed shows as not downloaded.
            download = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(resId);
            if (null != download && download.is_finished() && download.isExist()) {
                isDownloaded = true;
            }
            holder.mVideoUrl = videoModel.getResource();
            holder.mVideoId = resId;
            loadLocalInformation(position, holder, videoModel, resTitle, resId, vc, download, isDownloaded);
            requestRemoteImage(holder, resThumbUrl);
            // set click action
            if (mIsEdit) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mChoosedVideos.contains(videoModel)) {
                            mChoosedVideos.remove(videoModel);
                        } else {
                            mChoosedVideos.add(videoModel);
                        }
                        holder.mChooseImage.setImageResource(mChoosedVideos.contains(videoModel) ? R.drawable.phone_song_select_true : R.drawable.phone_song_select_false);
                        // checkAllVideosChecked compares against getItemCount(), the total row
                        // count; e.g. with no header or extra slot and 3 videos, choosing all 3
                        // posts ACTION_DELETE_ALL_SELECTED.
                        if (checkAllVideosChecked()) {
                            EventBus.getDefault().post(new ProfileDownloadDeleteEvent("ACTION_DELETE_ALL_SELECTED", mChoosedVideos.size(), mProfileDownloadDeleteEventType));
                        } else if (checkAllVideosUnchecked()) {
                            EventBus.getDefault().post(new ProfileDownloadDeleteEvent("ACTION_DELETE_CANCLE_ALL_SELECTED", mChoosedVideos.size(), mProfileDownloadDeleteEventType));
                        } else {
                            EventBus.getDefault().post(new ProfileDownloadDeleteEvent("ACTION_DELETE_VIDEO_SELECTED", mChoosedVideos.size(), mProfileDownloadDeleteEventType));
                            EventBus.getDefault().post(new ProfileDownloadDeleteEvent("ACTION_DELETE_NOT_ALL_SELECTED", mChoosedVideos.size(), mProfileDownloadDeleteEventType));
                        }
                    }
                });
            } else {
                final boolean isdownload = isDownloaded;
                holder.itemView.setOnClickListener(v -> {
                    TrackUtil.trackEvent(pv, "video." + (TextUtils.isEmpty(source) ? "" : source + ".") + "click", videoModel.getName(), position);
                    // On Wi-Fi, outside review status, a tap may show the rating dialog instead of
                    // playing, e.g. a stored play count of 55 (over 50, divisible by 5) while the
                    // current millisecond time is divisible by 7.
                    if (Utility.isWifiOk(mActivity) && !Preferences.getPreferences(mActivity).getReviewStatus()) {
                        long count = Preferences.getPreferences(mActivity).getLocalVideoPlayCount();
                        long currentTime = System.currentTimeMillis();
                        if (count > 50 && count % 5 == 0 && currentTime % 7 == 0) {
                            new ChooseDialog(mActivity).show();
                            TrackUtil.trackEvent("rating.indicator", "view", pv, 1L);
                            return;
                        }
                    }

                    // Playback still goes ahead after this toast; it only warns when playing over
                    // a non-Wi-Fi network is allowed and the video is not already downloaded.
                    if (Utility.allowDownloadOrPlaySong(mActivity) && !Utility.isWifiOk(mActivity) && !isdownload) {
                        Utility.showToast(mActivity, R.string.play_video_by_net_hint, Toast.LENGTH_SHORT);
                    }

                    // Playback is wrapped so it can run at once or after the parent unlock dialog
                    // confirms.
                    Runnable run = () -> {
                        if (type == TYPE_ALBUM) {
                            if (TextUtils.isEmpty(key)) {
                                // key is filled from the tapped video's id only while it is still
                                // empty, so the first album tap sets it and later taps leave it.
                                key = String.valueOf(getPureVideoList().get(position).getId());
                            }
                            PlayerEntrance.start(mActivity, getPureVideoList(), mAlbum, false, position, source);
                        } else if (type == TYPE_LOCAL) {
                            PlayerEntrance.start(mActivity, getPureVideoList(), position, "cache");
                        } else if (type == TYPE_CACHE_RECOMMEND) {
                            PlayerEntrance.start(mActivity, getPureVideoList(), position, "cache_recommend");
                        } else if (type == TYPE_SEARCH) {
                            PlayerEntrance.start(mActivity, getPureVideoList(), position, "search");
                        } else if (type == TYPE_HISTORY) {
                            PlayerEntrance.start(mActivity, getPureVideoList(), position, "history");
                        } else if (type == TYPE_HISTORY_RECOMMEND) {
                            PlayerEntrance.start(mActivity, getPureVideoList(), position, "cache_recommend");
                        } else {
                            PlayerEntrance.start(mActivity, getPureVideoList(), position, null);
                        }
                        // Only for the playlist named "我缓存的" with an album set is the album's
                        // update time refreshed after starting playback.
                        if (mAlbum != null && "我缓存的".equals(mVideoPlaylistName)) {
                            mAlbum.refreshUpdateTime();
                        }
                    };

                    // Downloaded videos always play; otherwise it depends on network permission:
                    // allowed plays, cellular-but-blocked asks the unlock dialog and forces one
                    // play, and anything else posts the skip event toward the downloads page.
                    if (Utility.allowDownloadOrPlaySong(mActivity) || isdownload) {
                        run.run();
                    } else if (Utility.cellOkDisallowDownloadOrPlaySong(mActivity)) {
                        new UnlockDialog(mActivity, "请确认您是家长", "非 WiFi 播放将产生流量费用！", okView -> {
                            PlayerEntrance.forcePlayOnce();
                            run.run();
                        }).show();
                    } else {
                        EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
                    }
                });
            }

            // set download button action
            holder.mVideoDownloadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video id is recorded before any other check, so repeated taps on the
                    // same row return here even when the download is refused further down.
                    if (DownloadHelper.containsVideoRecord(resId)) {
                        return;
                    } else {
                        DownloadHelper.addVideoRecord(resId);
                    }

                    // Videos with download_type 2 are not downloaded; only a toast is shown.
                    if (videoModel.getDownload_type() == 2) {
                        Toast.makeText(mActivity, R.string.download_disable_hint, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    TrackUtil.trackEvent(pv, "video.download.click", videoModel.getName(), position);

                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            final int videoId = videoModel.getId();

                            // 如果任务已经存在不要继续下载
                            LocalDatabaseHelper localDatabase =
                                    LocalDatabaseHelper.getHelper();
                            // Looks up a finished download record for this id; if one exists and
                            // its file is still present, nothing more is queued.
                            HashMap<String, Object> param = new HashMap<String, Object>();
                            param.put("id", videoId);
                            param.put("is_finished", true);
                            List<VideoDownloadInfo> list = localDatabase
                                    .getDownloadVideosDAO().queryForFieldValues(param);
                            if (list != null && list.size() > 0) {
                                VideoDownloadInfo sInfo = list.get(0);
                                if (sInfo.isExist()) {
                                    // 下载完成过
                                    return;
                                }
                            }

                            // Asks the helper for an iQiyi URL; success queues a download from
                            // that URL, and a URL error falls back to the play-info API, while the
                            // playback callbacks are unused here.
                            IQiYiPlayHelper helper = new IQiYiPlayHelper(videoModel, new IQiYiVideoPlayStateListener() {

                                @Override
                                public void onPlaySucess() {
                                    // dummy
                                }

                                @Override
                                public void onPlayError(@NonNull VideoModel videoModel) {
                                    // dummy
                                }

                                @Override
                                public void onGetIQiYiUrlError(@NonNull VideoModel videoModel, IQiYiPlayHelper.Error error) {
                                    RetrofitAdapter.getInstance()
                                            .create(VideoAPI.class).getPlayInfo(
                                            videoModel.getId(),
                                            Utility.isSupportH265(),
                                            Utility.getSupportQuality())
                                            .enqueue(new BaseApiListener<PlayInfo>() {
                                                @Override
                                                protected void onApiSuccess(PlayInfo data) {
                                                    // A missing response or an empty sections array ends
                                                    // the fallback silently; otherwise the first
                                                    // section's URL becomes the model's download URL.
                                                    if (data == null || data.getSections() == null || data.getSections().length <= 0) {
                                                        return;
                                                    }
                                                    DownloadTask task = DownloadHelper.downloadWithPlayInfo(videoModel, data);
                                                    videoModel.setDownloadUrl(data.getSections()[0].getUrl());
                                                    // The row switches to the downloading icon only when
                                                    // a task was built and the queue accepted it.
                                                    if (task != null && DownloadQueue.getInstance().add(task)) {
                                                        holder.mVideoDownloadImage.setVisibility(View.VISIBLE);
                                                        holder.mVideoDownloadBar.setVisibility(View.GONE);
                                                        holder.mVideoDownloadImage.setImageResource(R.drawable.phone_downloading);
                                                    }
                                                }

                                                @Override
                                                protected void onApiFailure(ApiErrorMessage error) {
                                                    if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                                                        // Uses the application context so the toast can
                                                        // still show even if this activity has gone away.
                                                        Toast.makeText(AppCxt.getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onGetIQiYiSucess(@NonNull VideoModel videoModel, @NonNull String url, String title) {
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    DownloadTask task = DownloadHelper.downloadWithIqiyi(videoModel, url);
                                    videoModel.setDownloadUrl(url);
                                    if (task != null && DownloadQueue.getInstance().add(task)) {
                                        holder.mVideoDownloadImage.setVisibility(View.VISIBLE);
                                        holder.mVideoDownloadBar.setVisibility(View.GONE);
                                        holder.mVideoDownloadImage.setImageResource(R.drawable.phone_downloading);
                                    }
                                }
                            });
                            helper.requestIQiYiUrl();
                        }
                    };

                    // Download follows the same network gate as playback, except the cellular
                    // unlock turns on forced downloading for the queue, and a network error offers
                    // a dialog whose OK posts the skip event instead.
                    if (Utility.allowDownloadOrPlaySong(mActivity)) {
                        run.run();
                    } else if (Utility.cellOkDisallowDownloadOrPlaySong(mActivity)) {
                        new UnlockDialog(mActivity, "请确认您是家长", "非 WiFi 缓存将产生流量费用！", okView -> {
                            DownloadQueue.getInstance().setForceDownload(true);
                            run.run();
                        }).show();
                    } else if (Utility.isNetWorkError(mActivity)) {
                        new ZZOkCancelDialog.Build().setMessage("你的网络连接失败").setTitle("网络提示").setLayoutId(R.layout.dialog_content).setOkMessage("看离线").setCancleMessage("取消").setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
                            }
                        }).setCanleListener(null).build(mActivity).show();
                    }
                }
            });

            /* Show tag */
            if (videoModel.getType() != 2 && (mAlbum == null || mAlbum.getId() != 417)) {
                holder.videoTag.setVisibility(View.GONE);
            } else {
                holder.videoTag.setImageResource(R.drawable.icon_iqiyi_logo);
                holder.videoTag.setVisibility(View.VISIBLE);
            }
        } else {
            // Hidden models stay in the list but occupy no space; getHideItemCount counts these
            // rows.
            holder.itemView.getLayoutParams().height = 0;
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds an album row at a fixed 110dp height; a tap opens the album in the player and tracks
     * the album name with its position.
     */
    private void renderAlbum(final AlbumViewHolder holder, final int position, final Album album) {
        holder.itemView.getLayoutParams().height = Utility.dp2px(110);
        holder.itemView.setVisibility(View.VISIBLE);
        final String resId = album.getName();
        int counts = album.getVideo_count();

        holder.mListName.setText(resId);
        // Builds the count text from the album's video count, e.g. 12 gives "共12首".
        holder.mListCounts.setText("共" + counts + "首");
        holder.mDiviverView.setVisibility(View.VISIBLE);

        holder.renderFolderImage(album.getImage_url());
        holder.itemView.setOnClickListener(v -> {
            PlayerEntrance.start(mActivity, source, album);
            TrackUtil.trackEvent(pv, "album.click", resId, position);
        });

        // set new video count and desc----
        holder.showAlbumInfo();

        // set tag
        if (album.getType() == 2) {
            holder.mAlbumTag.setImageResource(R.drawable.icon_iqiyi_logo);
        } else {
            holder.mAlbumTag.setImageResource(R.drawable.icon_album_corner);
        }
    }

    /**
     * The image view's tag holds the last URL loaded into it, so rebinding the same URL skips the
     * reload; a different URL replaces the tag and loads at 162x90 dp.
     */
    private void requestRemoteImage(VideoListVideoHolder holder, String imageUrl) {
        if (holder.mSongImage.getTag() != null && holder.mSongImage.getTag().equals(imageUrl)) {
            return;
        } else {
            holder.mSongImage.setTag(imageUrl);
            ImageDisplayer.displayImage(imageUrl, Utility.dp2px(162), Utility.dp2px(90), holder.mSongImage);
        }
    }

    /**
     * Fills row text and the download indicator; most of the parameters are computed by
     * renderVideo so the database is queried once per bind.
     */
    private void loadLocalInformation(int position, VideoListVideoHolder holder, VideoModel videoModel, String resTitle, int resId, int vc, VideoDownloadInfo download, boolean isDownloaded) {
        holder.mVideoNameTxt.setText(resTitle);

        // The play-count line appears only in lists with a header.
        if (hasHeader()) {
            holder.mVideoCountsTxt.setVisibility(View.VISIBLE);
            holder.mVideoCountsTxt.setText(videoModel.getPlayCount() + "次播放");
        } else {
            holder.mVideoCountsTxt.setVisibility(View.GONE);
        }

        // Both download controls start hidden so a recycled row never keeps the previous item's
        // state.
        holder.mVideoDownloadBar.setVisibility(View.GONE);
        holder.mVideoDownloadImage.setVisibility(View.GONE);

        holder.mChooseImage.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        holder.mChooseImage.setImageResource(mChoosedVideos.contains(videoModel) ? R.drawable.phone_song_select_true : R.drawable.phone_song_select_false);
        // load download information
        if (hasHeader()) {
            holder.mVideoDownloadBar.setVisibility(View.GONE);
            holder.mVideoDownloadImage.setVisibility(View.GONE);
            return;
        }

        // Icon priority: disabled beats downloaded, which beats downloading, which beats the plain
        // download icon.
        if (videoModel.getDownload_type() == 2) {
            holder.mVideoDownloadImage.setVisibility(View.VISIBLE);
            holder.mVideoDownloadImage.setImageResource(R.drawable.icon_phone_download_disable);
        } else if (isDownloaded) {
            holder.mVideoDownloadImage.setVisibility(View.VISIBLE);
            holder.mVideoDownloadImage.setImageResource(R.drawable.icon_downloaded);
        } else {
            // An active download is matched by the model's download URL, which is set only after a
            // task is queued; this branch returns early, skipping the mine-download hiding below.
            if (DownloadQueue.getInstance().isDownloading(videoModel.getDownloadUrl())) {
                holder.mVideoDownloadImage.setVisibility(View.VISIBLE);
                holder.mVideoDownloadBar.setProgress(0);
                holder.mVideoDownloadImage.setImageResource(R.drawable.phone_downloading);
                return;
            } else {
                holder.mVideoDownloadImage.setVisibility(View.VISIBLE);
                holder.mVideoDownloadImage.setImageResource(R.drawable.icon_download);
            }
        }
        // In the mine-download list both download controls end hidden, overriding the icon chosen
        // above.
        if (misMineDownload) {
            holder.mVideoDownloadImage.setVisibility(misMineDownload ? View.GONE : View.VISIBLE);
            holder.mVideoDownloadBar.setVisibility(misMineDownload ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Removes the video file only when its record is finished and has a non-empty path that
     * exists; the database row itself is deleted by the caller.
     */
    private void deleteLocalFile(int mVid) {
        VideoDownloadInfo sInfo = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(mVid);
        if (sInfo != null && sInfo.is_finished()) {
            String localPath = sInfo.getVideo_local_path();
            if (!TextUtils.isEmpty(localPath)) {
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 编辑缓存视频的方法
     */
    private void chooseAllVideos() {
        // Replaces the selection with every data item and rebinds so each row redraws its tick.
        mChoosedVideos.clear();
        mChoosedVideos.addAll(mDataList);
        notifyDataSetChanged();
    }

    private void unChooseAllVideos() {
        mChoosedVideos.clear();
        notifyDataSetChanged();
    }

    private void deleteChooseVideos() {
        // For each chosen video, deletes the file, then its download record by id, then removes it
        // from the visible list; a single full refresh follows.
        for (VideoModel model : mChoosedVideos) {
            final int mVid = model.getId();
            deleteLocalFile(mVid);
            LocalDatabaseHelper.getHelper().getDownloadVideosDAO().deleteById(mVid);
            mDataList.remove(model);
        }
        notifyDataSetChanged();
    }

    private boolean checkAllVideosChecked() {
        // An empty selection never counts as all checked, even when the item count is zero.
        if (!mChoosedVideos.isEmpty() && mChoosedVideos.size() == getItemCount()) {
            return true;
        }
        return false;
    }

    private boolean checkAllVideosUnchecked() {
        return mChoosedVideos.isEmpty();
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void unregisterEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps a position to a row kind; e.g. with a header, 5 items and the extra slot, position 0 is
     * the header, 1 to 5 are data, and 6 gives realPosition 5, which equals the size and returns
     * VIEW_TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            int realPosition = position;
            if (hasHeader()) {
                realPosition = position - 1;
            }
            // The slot after the data, kept while the ad or the footer is shown.
            if (realPosition == mDataList.size()) {
                return VIEW_TYPE_FOOTER;
            }
            Object item = mDataList.get(realPosition);
            if (item instanceof VideoModel) {
                return VIEW_TYPE_VIDEO;
            } else if (item instanceof HomeItem) {
                // A HomeItem renders as a video only when its item type is "videos"; every other
                // HomeItem is an album row.
                String itemType = ((HomeItem) item).getItem_type();
                if ("videos".equals(itemType)) {
                    return VIEW_TYPE_VIDEO;
                }
                return VIEW_TYPE_ALBUM;
            }
            return VIEW_TYPE_VIDEO;
        }
    }

    public boolean hasHeader() {
        return header != null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (hasHeader()) {
            count++;
        }
        if (isShowAd()) {
            count++;
        }
        count += mDataList.size();
        return count;
    }

    @Override
    public int getDataCount() {
        return mDataList.size();
    }

    /**
     * Flattens the data into playable videos: bare VideoModels are kept, HomeItems contribute
     * their video if non-null, anything else is dropped; e.g. [A, HomeItem(B), HomeItem(album)]
     * gives [A, B].
     */
    private ArrayList<VideoModel> getPureVideoList() {
        ArrayList<VideoModel> list = new ArrayList<>();
        for (Object item : getDataList()) {
            if (item instanceof VideoModel) {
                list.add((VideoModel) item);
            } else if (item instanceof HomeItem) {
                HomeItem homeItem = (HomeItem)item;
                if (homeItem.getVideo() != null) {
                    list.add(homeItem.getVideo());
                }
            }
        }
        return list;
    }

    public boolean isSelectAll() {
        // Unlike checkAllVideosChecked, this compares against the data size alone, so header and
        // extra slot do not count.
        return mChoosedVideos.size() == mDataList.size();
    }

    @Override
    public void clear() {
        if (mDataList != null) {
            mDataList.clear();
        }
        if (mChoosedVideos != null) {
            mChoosedVideos.clear();
        }
    }

    /**
     * Once set, the ad flag is never reset in this class, so the extra trailing row stays for the
     * adapter's life.
     */
    public void showAd() {
        isShowAd = true;
        if (isShowAd()) {
            notifyDataSetChanged();
        }
    }

    private boolean isShowAd() {
        return showFooter || isShowAd;
    }

    /**
     * Public and read directly by isShowAd(); changing it does not notify the adapter, so the
     * caller must refresh.
     */
    public boolean showFooter = false;

    /**
     * Counts only bare VideoModels whose isShow() is false; HomeItem entries are never counted,
     * and a null list gives 0.
     */
    public int getHideItemCount() {
        if (mDataList == null) {
            return 0;
        }
        int invisibles = 0;
        for (Object o : mDataList) {
            if (o instanceof  VideoModel && !((VideoModel) o).isShow()) {
                invisibles ++;
            }
        }
        return invisibles;
    }
}
