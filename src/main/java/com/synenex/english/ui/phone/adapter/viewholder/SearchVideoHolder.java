/*
 * Binds one video search result row and drives its download button. render shows the thumbnail,
 * name and divider, and picks an icon from the download_type, the local download record and the
 * download queue. It then sets a click handler that checks the network, asks the play helper for a
 * URL, falls back to the server's play info when that fails, and queues a download task. While the
 * row is attached the holder listens on EventBus. onEventMainThread redraws the icon and progress
 * ring only for events whose id matches the mVideoId stored by the latest render.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.VideoAPI;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.PlayInfo;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.download.DownloadQueue;
import com.synenex.english.download.DownloadTask;
import com.synenex.english.event.SkipDownloadPageEvent;
import com.synenex.english.event.VideoDownloadEvent;
import com.synenex.english.ui.player.IQiYiPlayHelper;
import com.synenex.english.ui.player.IQiYiVideoPlayStateListener;
import com.synenex.english.util.DownloadHelper;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.CircleProgressBar;
import com.synenex.english.view.RoundCornerNetworkImageView;
import com.synenex.english.view.UnlockDialog;
import com.synenex.english.view.ZZOkCancelDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class SearchVideoHolder extends RecyclerView.ViewHolder {
    /**
     * Page name passed to TrackUtil with each download click.
     */
    private final String trackingPage = "video.search";
    /**
     * Id of the video from the latest render call. Download events with any other id are ignored,
     * which keeps a recycled row from showing another video's progress.
     */
    private int mVideoId;
    @BindView(R.id.img_item_video_image)
    public RoundCornerNetworkImageView mSongImage;
    @BindView(R.id.tv_item_video_name)
    public TextView mVideoNameTxt;
    @BindView(R.id.view_item_video_divider)
    public View divider;
    @BindView(R.id.img_item_video_download)
    public ImageView mVideoDownloadImage;
    @BindView(R.id.cpbar_item_video_download)
    public CircleProgressBar mVideoDownloadBar;
    @BindView(R.id.video_tag)
    public ImageView videoTag;

    public SearchVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Registered while the row is attached, so a recycled holder keeps receiving events and
        // filters them by mVideoId.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(SearchVideoHolder.this)) {
                    EventBus.getDefault().register(SearchVideoHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(SearchVideoHolder.this);
            }
        });
    }

    /**
     * Touches views, so it runs on the main thread, and the database lookup below runs in the same
     * call. showDivider only toggles between visible and invisible, so the divider keeps its space
     * either way.
     */
    public void render(final VideoModel video, boolean showDivider) {
        mVideoId = video.getId();
        // The image URL kept in the tag skips reloading the same image; the rest of the row is
        // bound again, as a recycled row may now show another video with the same image.
        if (mSongImage.getTag() == null || !mSongImage.getTag().equals(video.getImage_url())) {
            mSongImage.setTag(video.getImage_url());
            ImageDisplayer.displayImage(video.getImage_url(),
                    Utility.dp2px(162),
                    Utility.dp2px(90), mSongImage);
        }

        mVideoNameTxt.setText(video.getName());
        if (showDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.INVISIBLE);
        }
        // The row counts as downloaded only when a stored record exists, is marked finished and
        // its file still exists. A finished record whose file is gone falls through to the queue
        // check and then the plain download icon.
        LocalDatabaseHelper helper = LocalDatabaseHelper.getHelper();
        VideoDownloadInfo videoDownloadInfo = helper.getDownloadVideosDAO().queryForId(video.getId());
        boolean donwloadFinished = videoDownloadInfo != null && videoDownloadInfo.is_finished() && videoDownloadInfo.isExist();
        // Icon priority: download_type 2 shows the disabled icon whatever is stored, then a
        // finished download, then a URL already in DownloadQueue, else the plain download icon.
        if (video.getDownload_type() == 2) {
            mVideoDownloadImage.setVisibility(View.VISIBLE);
            mVideoDownloadImage.setImageResource(R.drawable.icon_phone_download_disable);
            mVideoDownloadBar.setVisibility(View.INVISIBLE);
        } else if (donwloadFinished) {
            mVideoDownloadImage.setVisibility(View.VISIBLE);
            mVideoDownloadImage.setImageResource(R.drawable.icon_downloaded);
            mVideoDownloadBar.setVisibility(View.INVISIBLE);
        } else if (DownloadQueue.getInstance().isDownloading(video.getDownloadUrl())) {
            mVideoDownloadImage.setVisibility(View.VISIBLE);
            // The ring is reset to zero here, and progress events for this id fill it later.
            mVideoDownloadBar.setProgress(0);
            mVideoDownloadImage.setImageResource(R.drawable.phone_downloading);
        } else {
            mVideoDownloadImage.setVisibility(View.VISIBLE);
            mVideoDownloadImage.setImageResource(R.drawable.icon_download);
            mVideoDownloadBar.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on each render and captures this render's video, so a recycled
        // row downloads the video it now shows.
        mVideoDownloadImage.setOnClickListener(view -> {
            // Rows with download_type 2 only show a toast; nothing is tracked or queued.
            if (video.getDownload_type() == 2) {
                Toast.makeText(AppCxt.getApplication(), R.string.download_disable_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            TrackUtil.trackEvent(trackingPage, "video.download.click", video.getName(), 1L);
            // Wrapped in a Runnable so the same steps can run at once on an allowed network, or
            // later from the parent confirmation dialog.
            Runnable runnable = () -> {
                VideoDownloadInfo info = null;
                int id = video.getId();
                LocalDatabaseHelper helper1 = LocalDatabaseHelper.getHelper();
                // Looks up a record matching both id and is_finished. If one exists and its file
                // is still there, the click does nothing, so a finished download is not fetched
                // twice. If the file is gone, the steps go on and download again.
                HashMap<String, Object> alreadyDownloadParams = new HashMap<>();
                alreadyDownloadParams.put("id", id);
                alreadyDownloadParams.put("is_finished", true);
                List<VideoDownloadInfo> downloadVideos = helper1.getDownloadVideosDAO().queryForFieldValues(alreadyDownloadParams);
                if (downloadVideos != null && downloadVideos.size() > 0) {
                    info = downloadVideos.get(0);
                    if (info.isExist()) {
                        return;
                    }
                }

                // The helper's URL callbacks decide the source. A failure falls back to the
                // server's play info and a success downloads from the returned URL. The play
                // callbacks stay empty because nothing is played here.
                new IQiYiPlayHelper(video, new IQiYiVideoPlayStateListener() {
                    @Override
                    public void onGetIQiYiUrlError(@NonNull final VideoModel video, IQiYiPlayHelper.Error error) {
                        // Asks the server for play info using the device's H.265 support and
                        // quality level. Only a response with at least one section is used.
                        RetrofitAdapter.getInstance().create(VideoAPI.class).getPlayInfo(video.getId(), Utility.isSupportH265(), Utility.getSupportQuality()).enqueue(new BaseApiListener<PlayInfo>() {
                            @Override
                            protected void onApiSuccess(PlayInfo data) {
                                if (data !=null && data.getSections() != null && data.getSections().length > 0){
                                    DownloadTask downloadTask = DownloadHelper.downloadWithPlayInfo(video, data);
                                    // The first section's URL becomes the video's download URL,
                                    // which is the key that render later passes to
                                    // DownloadQueue.isDownloading. It is set even if the queue
                                    // rejects the task.
                                    video.setDownloadUrl(data.getSections()[0].getUrl());
                                    // The icon switches to downloading only when a task was built
                                    // and the queue accepted it. A false from add leaves the row
                                    // unchanged.
                                    if(downloadTask != null && DownloadQueue.getInstance().add(downloadTask)){
                                        mVideoDownloadImage.setVisibility(View.VISIBLE);
                                        mVideoDownloadBar.setVisibility(View.GONE);
                                        mVideoDownloadImage.setImageResource(R.drawable.phone_downloading);
                                    }
                                }

                            }

                            @Override
                            protected void onApiFailure(ApiErrorMessage error) {
                                // Failures without a message are dropped without a toast.
                                if(error != null && !TextUtils.isEmpty(error.getMessage())){
                                    Toast.makeText(AppCxt.getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                    @Override
                    public void onGetIQiYiSucess(@NonNull final VideoModel video, @NonNull String urlInfo, String preferredCodeRate) {
                        // An empty URL is ignored and the row stays as it was.
                        if (!TextUtils.isEmpty(urlInfo)) {
                            DownloadTask downloadTask = DownloadHelper.downloadWithIqiyi(video, urlInfo);
                            video.setDownloadUrl(urlInfo);
                            if(downloadTask != null && DownloadQueue.getInstance().add(downloadTask)){
                                mVideoDownloadImage.setVisibility(View.VISIBLE);
                                mVideoDownloadBar.setVisibility(View.GONE);
                                mVideoDownloadImage.setImageResource(R.drawable.phone_downloading);
                            }
                        }
                    }

                    @Override
                    public void onPlaySucess() {

                    }

                    @Override
                    public void onPlayError(@NonNull VideoModel video) {
                    }
                }).requestIQiYiUrl();
            };

            //是否允许该网络情况播放，否则提示
            if (Utility.allowDownloadOrPlaySong(AppCxt.getApplication())) {
                runnable.run();
            } else if (Utility.cellOkDisallowDownloadOrPlaySong(AppCxt.getApplication())) {
                // When cellular use needs a parent's confirmation, the confirm callback sets the
                // shared queue's force download flag and only then runs the steps.
                new UnlockDialog(itemView.getContext(), "请确认您是家长", "非 WiFi 缓存将产生流量费用！", dialogView -> {
                    DownloadQueue.getInstance().setForceDownload(true);

                    runnable.run();
                }).show();
            } else if (Utility.isNetWorkError(itemView.getContext())) {
                // With no network, the dialog's OK button posts SkipDownloadPageEvent to open the
                // offline page. If none of the three checks holds, the click ends with only the
                // tracking event sent.
                new ZZOkCancelDialog.Build()
                        .setMessage("你的网络连接失败")
                        .setTitle("网络提示")
                        .setLayoutId(R.layout.dialog_content)
                        .setOkMessage("看离线")
                        .setCancleMessage("取消")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
                            }
                        })
                        .setCanleListener(null)
                        .build(itemView.getContext()).show();
            }
        });

        // Type 2 shows the tag logo. Every other type hides the tag, so a recycled row does not
        // keep it.
        if (video.getType() == 2) {
            videoTag.setImageResource(R.drawable.icon_iqiyi_logo);
            videoTag.setVisibility(View.VISIBLE);
        } else{
            videoTag.setVisibility(View.GONE);
        }

    }

    /**
     * Called by EventBus on the main thread for each download event while the holder is
     * registered. The sizes map to three states. A completed size at or above the total shows the
     * downloaded icon and hides the ring. A size from zero up to below the total hides the icon
     * and shows the ring at the rounded-down percent, so 30 of 120 gives 25. A negative size shows
     * the plain download icon. A total of zero never reaches the division, because any size of
     * zero or more already counts as finished.
     */
    public void onEventMainThread(VideoDownloadEvent event) {
        //catching event on UiThread
        if (event.mVideoId == mVideoId) {
            mVideoDownloadImage.setImageResource(event.mCompleteFileSize >= event.mFileSize ? R.drawable.icon_downloaded : (event.mCompleteFileSize >= 0 ? R.drawable.phone_downloading : R.drawable.icon_download));
            mVideoDownloadBar.setMaxProgress(100);
            mVideoDownloadBar.setProgress(event.mCompleteFileSize < event.mFileSize && event.mCompleteFileSize >= 0 ? (int) (event.mCompleteFileSize * 100.0d / event.mFileSize) : 0);
            mVideoDownloadBar.setVisibility(event.mCompleteFileSize < event.mFileSize && event.mCompleteFileSize >= 0 ? View.VISIBLE : View.GONE);
            mVideoDownloadImage.setVisibility(event.mCompleteFileSize < event.mFileSize && event.mCompleteFileSize >= 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Undoes any registration still in place.
        EventBus.getDefault().unregister(this);
        super.finalize();
    }
}
