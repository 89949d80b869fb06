/*
 * Plays a playlist of videos in a full-screen player, choosing for each entry either a finished
 * local download or its online resource URL. When a video completes, errors or is picked from the
 * side list, playback moves to another entry. Playback runs from playCurrentVideo or playNextVideo
 * into playVideo, which plays a local file through playUri or goes online through reqPlayInfo,
 * playOnlineVideo and playUrl, and playUri wires the player listeners before handing paths and
 * pre/after magnet videos to setVideoPath. Each video gets a PlayReport that collects prepare,
 * load, lag and failure entries and is saved to preferences on completion, on back, or when the
 * next report is created. The shared state is the playlist with its index, the report, the
 * stay-duration records and a set of countdown timers that hide controls, refresh progress and
 * show the clock. Album playlists are filled 20 entries at a time, replacing placeholder items as
 * pages arrive.
 */
package com.synenex.english.ui.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvilin.library.player.C;
import com.norvilin.library.player.IMediaPlayer;
import com.norvilin.library.player.MagnetVideo;
import com.norvilin.library.player.ProxyCheckUtil;
import com.norvilin.library.player.VideoViewProxy;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.VideoAPI;
import com.synenex.english.data.Album;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.Magnet;
import com.synenex.english.data.Page;
import com.synenex.english.data.PlayReport;
import com.synenex.english.data.StayDuration;
import com.synenex.english.data.video.PlayInfo;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.RefreshListEvent;
import com.synenex.english.event.VideoPlayStatusEvent;
import com.synenex.english.service.AudioPlayerService;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.ui.phone.activity.RestActivity;
import com.synenex.english.ui.phone.activity.SettingActivity;
import com.synenex.english.ui.phone.adapter.VideoPlayerAdapter;
import com.synenex.english.ui.phone.adapter.WrapContentLinearLayoutManager;
import com.synenex.english.util.ADUtil;
import com.synenex.english.util.AnimationUtil;
import com.synenex.english.util.DefaultTracker;
import com.synenex.english.util.DisposableCountDownTimer;
import com.synenex.english.util.DownloadHelper;
import com.synenex.english.util.FileUtil;
import com.synenex.english.util.HistoryUtils;
import com.synenex.english.util.LocalMemoryUtil;
import com.synenex.english.util.Magnet.MagnetUtils;
import com.synenex.english.util.PlayerListHelper;
import com.synenex.english.util.PrivilegeUtil;
import com.synenex.english.util.RestUtil;
import com.synenex.english.util.StorageUtils;
import com.synenex.english.util.TestUtil;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.VideoShareView;
import com.synenex.english.view.ZZOkCancelDialog;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callers open it only through the static start overloads, which put the extras that prepareDatas
 * reads back. Playback for a passed-in list first starts in onResume, because a null report there
 * triggers playCurrentVideo.
 */
public class VideoPlayerActivityV5 extends UIBaseActivity {

    /**
     * Values stored in mVideoSource: reqPlayInfo sets the CDN value when a video is fetched
     * online, and the local branch of playVideo sets the local value.
     */
    public static final int LOCAL_VIDEO_SOURCE = -1;
    public static final int CDN_VIDEO_SOURCE = -3;
    private static final String PV = "video.player";
    private static final String EXTRA_VIDEOS = "EXTRA_VIDEOS";
    private static final String EXTRA_INDEX = "EXTRA_INDEX";
    private static final String EXTRA_ENABLE_SINGLE_VIDEO_DURATION_TRACK =
            "EXTRA_ENABLE_SINGLE_VIDEO_DURATION_TRACK";
    private static final String EXTRA_VIDEO_IN_ALBUM = "EXTRA_VIDEO_IN_ALBUM";
    private static final String EXTRA_IS_COMPLETE = "EXTRA_IS_COMPLETE";
    private static final String EXTRA_ALBUM = "PARAM_ALBUM";
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    private static final String TRACK_EVENT_TV_CLICK = "tv.click";
    private static final String TRACK_EVENT_TV_DURATION = "tv.duration";
    private static final String TRACK_LABEL_TV_DURATION = "duration";
    private static final String EXTRA_STAY_DURATION = "EXTRA_STAY_DURATION";
    /**
     * Because the step timer's onTick is empty, only the full 10 000 ms delay matters: controls
     * hide 10 s after the last restart of the timer.
     */
    public static final int HIDE_CONTROLL_TIMMER = 10000;//控制条隐藏延时
    public static final int HIDE_CONTROLL_TIMMER_STEP = 1000;
    private static final String EXTRA_SUPPORT_DLNA = "extra_support_dlna";
    private static final String TAG = "VideoPlayerActivityV5";
    /**
     * Shared playlist. initData hands the same list object to the adapter, and album loads write
     * into it by index, so replacing or reassigning the field would break the link with the list
     * view. Entries may be placeholders (isFakeData) that a page load later overwrites with
     * set(offset + j).
     */
    ArrayList<VideoModel> mVideos = new ArrayList<>();
    /**
     * Index into mVideos of the entry being played or about to be played. getNextVideo and the
     * list click handler move it, and RefreshListEvent lowers it by one after its action runs.
     */
    int mCurrentIndex;
    int mMaxVolume;
    private RecyclerView mRvVideoList;
    private VideoPlayerAdapter mVideoListAdapter;
    private LinearLayoutManager mVideoListLayoutManager;
    private RelativeLayout mMenuRL;
    private ImageView mLockImage;
    private View mLockContainer;
    private View mLockBackground;
    private TextView mLockText;
    private View mVideoViewTouchView;
    private CountDownTimer mHideControlBarTimer;
    //Loading Progress bar
    private View mLoadingView;
    private RelativeLayout mVideoviewInfoContainer;
    //TOP bar controller
    View mTopBar;
    private TextView mNetStatus;
    private ImageView mBackButton;
    private TextView mVideoTitle;
    private ImageView mShareImage;
    private ImageView mPlayPauseImage;
    private SeekBar mPlayProgress;
    private TextView mVideoLengthText;
    private TextView mVideoCurrentTime;
    private RelativeLayout mVideoViewContainer;
    //BottomBar Controller
    View controllerBar;
    //Video view
    VideoViewProxy mVideoView;
    //Videoview Border
    private View videoBorder;
    private TextView adCountDown;
    private VideoShareView shareLayer;
    private FrameLayout adContainer;
    /**
     * True means no further album pages exist, so handlerListScroll stops appending. It defaults
     * to true when the EXTRA_IS_COMPLETE extra is absent, and only the album start overloads can
     * pass false.
     */
    private boolean isReachEnd = true;
    /**
     * Set while a page request is in flight so that scrolling does not start a second request for
     * the same region. Each load callback clears it.
     */
    private boolean inLoadingMore = false;
    private int mVideoSource = CDN_VIDEO_SOURCE;

    private RelativeLayout preAdContainer;
    private RelativeLayout mAdContainerRl;

    Album mAlbum = null;
    private View audioContainer;
    private SeekBar audioSeekbar;
    /**
     * Counts local-file playback errors per video id. On the second error the file is deleted and
     * the count goes back to 0.
     */
    private HashMap<Integer, Integer> errorMap = new HashMap<>();
    private TextView mTime;
    private CountDownTimer mTimeTimer;
    private CountDownTimer mHideVideoListTimer;
    /**
     * getNextVideo only checks for 13 (repeat the current entry on natural completion) and 14
     * (random step), so with this starting value each move steps one entry.
     */
    private int mVideoPlayMode = 12;
    /**
     * Consecutive failure counter shared by reqPlayInfo, handlePlayerCacheError and
     * playNextVideo's empty-page path. onPrepared resets it to 0, so only failures with no
     * successful prepare in between add up toward the limit of 5.
     */
    private int mErrorPlayCounts = 0;
    /**
     * Last percentage reported by the proxy cache. It feeds the seek bar's secondary progress and
     * the re-enable check for the play button.
     */
    private int mVideoCachePercentage;
    private boolean mIsLock;
    private int mCurProgress = 0;
    View adButton;
    TextView adButtonText;
    boolean isMagnetFinished = true;
    private CountDownTimer mDlnaProgressTimer;
    /**
     * The field initializer copies the static enterWithFullScreen when the activity object is
     * built, so it holds the value the start overload set just before launch.
     */
    private boolean isFullScreen = enterWithFullScreen;
    private DisposableCountDownTimer mContentUpdateTimer;
    /**
     * 底部广告栏
     */
    View adInfoContainer;
    private boolean isSupportDLNA = true;
    private long mStartDLNATime = 0;
    private NetStatusChangedReceiver mNetStatusChangedReceiver;
    private boolean mIsNetworkDisable;
    private boolean mIsAlertDialog;
    private boolean mIsShowLoadingImage;
    /**
     * Timestamp taken just before setVideoPath, or -1 when no load is being timed. onPrepared
     * turns it into a load-time entry and then clears it.
     */
    long videoStartTime = -1;
    private long videoPrepareTime = -1;
    private DecimalFormat df = new DecimalFormat("0");
    /**
     * URL or local path currently handed to the player. Failure, lag and load entries record it,
     * and onCacheComplete compares it with the cached URL to ignore caches of other videos.
     */
    private String mCurrentUrl = "N/A";
    boolean initScaleFlag = false;
    private boolean scaleFlag = false;
    private boolean isTracking = false;
    private PlayInfo mPlayInfo;
    private PlayReport report;
    /**
     * Pending position to seek to once online playback is set up. Both reqPlayInfo and onPrepared
     * reset it to 0, so it applies at most once.
     */
    private int mSeekTo = 0;
    private VideoModel mCurrentVideo;
    private float mScaleX;
    private float mScaleY;

    StayDuration stayDuration;

    /**
     * Time of the last user seek on online playback. The buffering listener skips lag entries
     * within 20 s of it, because buffering right after a seek is expected. The initial -1 keeps
     * the gap huge, so it never suppresses anything before the first seek.
     */
    private long seekTime = -1;

    private boolean isEnableSingleVideoDurationTrack = true;

    /**
     * Sets a static flag that lets getNextVideo, playOnlineVideo and the network receiver ignore
     * network restrictions. finish() clears it again, so it covers one player session.
     */
    public static void forcePlayOnce() {
        forcePlay = true;
    }

    /**
     * Static, so each start overload writes it before launching the activity. initScaleFactor may
     * still clear it when a pre-roll magnet or an ad test group is present.
     */
    private static boolean enterWithFullScreen = true;

    /**
     * 忽略网络限制强制播放（仅一次，finish 时重置）
     */
    private static boolean forcePlay = false;
    /**
     * Per-video stay record, created with each new report when tracking is enabled and an album is
     * known. Its id holds its creation time in ms, which endSingleVideoStayDuration uses as the
     * start point.
     */
    private StayDuration singleVideoStayDuration;

    /**
     * Works on mCurrentVideo rather than the argument. A missing resource counts as a failure:
     * more than 5 in a row goes back, otherwise playback skips ahead. With a resource, it builds a
     * one-section path with section duration 0 and plays it right away on the calling thread,
     * since the anonymous Runnable is run directly and not posted.
     */
    private void reqPlayInfo(@NonNull VideoModel videoModel) {
        mVideoSource = CDN_VIDEO_SOURCE;
        if (mCurrentVideo.getResource() == null) {
            mErrorPlayCounts++;
            if (mErrorPlayCounts > 5) {
                doOnBackPressed();
            } else {
                playNextVideo(false);
            }
        } else {
            if (report != null) {
                // Prepare time is measured from videoPrepareTime, set in playVideo. For example,
                // set at 1 000 ms and reached at 1 350 ms, a 350 ms entry is added. A zero or
                // negative value is not recorded.
                long used = System.currentTimeMillis() - videoPrepareTime;
                if (used > 0) {
                    report.addPrepare(new PlayReport.Extra(System.currentTimeMillis(), used, null));
                }
            }
            if (mCurrentVideo == null) {
                return;
            }
            String[] urls = new String[1];
            long[] durations = new long[1];
            urls[0] = mCurrentVideo.getResource();
            durations[0] = 0;

            // Starts the bitrate calculation for this URL before playback so the player can
            // receive its config when the callback returns.
            calcProxyConfig(urls[0]);
            new Runnable() {
                @Override
                public void run() {
                    playOnlineVideo(mCurrentVideo, urls, durations,
                            mCurrentVideo.getName(), mCurrentVideo.getId());
                    // Runs after playOnlineVideo has set the video path, so a pending position is
                    // applied to the new player and then cleared.
                    if (mSeekTo != 0) {
                        mVideoView.seekTo(mSeekTo);
                    }
                    mSeekTo = 0;
                }
            }.run();
        }
    }

    /**
     * Launches full screen with an explicit list and start index. The list is marked complete, so
     * no album pages are appended, and single-video duration tracking is off. setFlags replaces
     * earlier flags, which is why CLEAR_TOP is repeated alongside NEW_TASK; Android needs NEW_TASK
     * when starting from a non-activity context.
     */
    protected static void start(Context context, ArrayList<VideoModel> videos, int index, boolean supportDlna, StayDuration stayDuration) {
        if (context != null) {
            enterWithFullScreen = true;
            Intent intent = new Intent(context, VideoPlayerActivityV5.class);
            intent.putExtra(EXTRA_SUPPORT_DLNA, supportDlna);
            intent.putExtra(EXTRA_VIDEOS, videos);
            intent.putExtra(EXTRA_INDEX, index);
            intent.putExtra(EXTRA_STAY_DURATION, stayDuration);
            intent.putExtra(EXTRA_IS_COMPLETE, true);
            intent.putExtra(EXTRA_ENABLE_SINGLE_VIDEO_DURATION_TRACK, false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Launches full screen with a single video and no index, so the index defaults to 0.
     * prepareDatas then puts the video in the list and asks the API for its album.
     */
    protected static void start(Context context, VideoModel videoModel, String source) {
        if (context != null) {
            enterWithFullScreen = true;
            Intent intent = new Intent(context, VideoPlayerActivityV5.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(EXTRA_VIDEO_IN_ALBUM, videoModel);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_ENABLE_SINGLE_VIDEO_DURATION_TRACK, true);
            context.startActivity(intent);
        }
    }

    /**
     * Launches with the controls shown and only an album. The list starts empty and is filled from
     * the album's first 20 entries. isComplete is false, so scrolling near the end appends more
     * pages.
     */
    protected static void start(Context context, Album album, StayDuration stayDuration) {
        if (context != null) {
            enterWithFullScreen = false;
            Intent intent = new Intent(context, VideoPlayerActivityV5.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(EXTRA_IS_COMPLETE, false);
            intent.putExtra(EXTRA_ALBUM, album);
            intent.putExtra(EXTRA_STAY_DURATION, stayDuration);
            intent.putExtra(EXTRA_ENABLE_SINGLE_VIDEO_DURATION_TRACK, true);
            context.startActivity(intent);
        }
    }

    /**
     * Launches full screen with a preloaded slice of an album at a given index. The caller decides
     * through isComplete whether scrolling may append further pages.
     */
    protected static void start(Context context, ArrayList<VideoModel> videos, Album album, boolean isComplete, int index, StayDuration stayDuration) {
        if (context != null) {
            enterWithFullScreen = true;
            Intent intent = new Intent(context, VideoPlayerActivityV5.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(EXTRA_IS_COMPLETE, isComplete);
            intent.putExtra(EXTRA_ALBUM, album);
            intent.putExtra(EXTRA_VIDEOS, videos);
            intent.putExtra(EXTRA_INDEX, index);
            intent.putExtra(EXTRA_STAY_DURATION, stayDuration);
            intent.putExtra(EXTRA_ENABLE_SINGLE_VIDEO_DURATION_TRACK, true);
            context.startActivity(intent);
        }
    }

    /**
     * Receives playback status in whole seconds from the progress timer, on the main thread. For a
     * 125 s video at 50 s the labels read 02:05 and 00:50, the bar shows 50*100/125 = 40 and the
     * ad countdown shows 75. A countdown of 7 is padded to 07. While the user drags the bar, the
     * progress value is left alone so the thumb does not jump.
     */
    public void onEventMainThread(VideoPlayStatusEvent event) {
        if (event.currentSongLength > 0) {
            mVideoLengthText.setVisibility(View.VISIBLE);

            int mn = event.currentSongLength / 60;
            int scnd = event.currentSongLength % 60;
            String status = String.format("%02d:%02d", mn, scnd);

            int mnow = event.currentSongTime / 60;
            int snow = event.currentSongTime % 60;
            String status2 = String.format("%02d:%02d", mnow, snow);
            int i = event.currentSongTime * 100 / event.currentSongLength;
            int i2 = event.currentSongLength - event.currentSongTime;
            adCountDown.setText((i2 < 10 ? "0" : "") + String.valueOf(i2));
            mVideoLengthText.setText(status);
            if (!isTracking) {
                mPlayProgress.setProgress(i);
            }
            mVideoCurrentTime.setText(status2);

        }
        // A video with a finished download shows a full secondary bar. Otherwise the bar shows the
        // proxy cache percentage. This queries the download table on every event, about every 200
        // ms while playing.
        int secondaryProgress = mCurrentVideo != null && getDownloadInfo(mCurrentVideo) != null ? 100 : mVideoCachePercentage;
        mPlayProgress.setSecondaryProgress(secondaryProgress);

    }

    /**
     * Runs the event's list change on the main thread first; for the album load that appends the
     * page and starts playback at the current index. Only then is the adapter refreshed and
     * mCurrentIndex lowered by one, not below 0, before the list scrolls to it. Exceptions are
     * printed and swallowed, so a failed change leaves the list as it was.
     */
    public void onEventMainThread(RefreshListEvent event) {
        try {
            event.run();
            mVideoListAdapter.setCurrentIndex(mCurrentIndex);
            mVideoListAdapter.notifyDataSetChanged();
            if (mCurrentIndex - 1 >= 0) {
                mCurrentIndex--;
            } else {
                mCurrentIndex = 0;
            }
            mVideoListLayoutManager.scrollToPositionWithOffset(mCurrentIndex, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 延时隐藏音量条
     */
    private Handler audioHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (audioContainer != null) {
                    audioContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * resumeTime and pauseTime are wall-clock ms, -1 until first set. They let onResume detect a
     * quick second resume and measure how long the player was away.
     */
    private long resumeTime = -1;
    private long pauseTime = -1;
    private boolean mIsResumed = false;


    /**
     * 启动检测线程
     */
    private void playerCheckerStart() {
        checkPlayerHandler.removeMessages(0);
        checkPlayerHandler.sendEmptyMessageDelayed(0, 40000);//40s后检测
    }

    /**
     * 取消检测
     */
    private void cancelPlayerCheck() {
        checkPlayerHandler.removeMessages(0);
    }


    /**
     * 播放开始后的超时检测：到时仍未播放则上报失败并退出
     */
    private Handler checkPlayerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mVideoView != null && mVideoView.isPlaying()) {
                // 播放正常
                return;
            }
            if (report != null) {
                // A failure entry is only added when Wi-Fi or cellular is up, so timeouts while
                // offline do not count as playback failures. The exit below happens either way.
                if (Utility.isWifiOk(AppCxt.getApplication()) || Utility.isCellOk(AppCxt.getApplication())) {
                    // 播放失败
                    report.addFail(new PlayReport.Extra(System.currentTimeMillis(), 0, mCurrentUrl, "-20001"));
                    TrackUtil.trackEvent(mVideoView.getPlayerName(), "time.out");
                }
            }
            showToast("网络不稳定，建议下载后播放");
            doOnBackPressed();
        }
    };


    /**
     * The call order matters. initView must find the views before initData builds the adapter and
     * volume bar, prepareDatas needs that adapter and layout manager, and bindEvent attaches
     * listeners to the adapter. The background audio service is stopped first so two players don't
     * run at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        AudioPlayerService.stop(this);
        setContentView(R.layout.activity_video_player_v5);
        C.ReferenceKey = Preferences.getPreferences(this).getRefererkey();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        adContainer.setVisibility(View.VISIBLE);
        ADUtil.getInstance().addADs(this, adContainer);
        initData();
        prepareDatas();
        bindEvent();
        register();
        // Clears the image library's memory cache to free memory before video playback begins.
        Glide.get(mActivity).clearMemory();

        // The listener fires on every layout pass, but initScaleFactor returns early after its
        // first complete run because of scaleFlag.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initScaleFactor();
            }
        });
    }


    /**
     * Clock format for the time label, refreshed each second by startTimeTimer.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

    /**
     * Reads the launch extras into fields. Only the album-without-list case starts playback from
     * here; the other cases wait for onResume. The list is scrolled so the entry before the
     * current one sits at the top, and index 0 scrolls to 0.
     */
    private void prepareDatas() {
        if (getIntent().getSerializableExtra(EXTRA_VIDEOS) != null) {
            ArrayList<VideoModel> test = (ArrayList<VideoModel>) getIntent().getSerializableExtra(EXTRA_VIDEOS);
            mVideos.addAll(test);
        }

        if (getIntent().getSerializableExtra(EXTRA_STAY_DURATION) != null) {
            stayDuration = (StayDuration) getIntent().getSerializableExtra(EXTRA_STAY_DURATION);
        }

        if (getIntent().getSerializableExtra(EXTRA_ALBUM) != null) {
            mAlbum = (Album) getIntent().getSerializableExtra(EXTRA_ALBUM);
        }


        VideoModel videoModel = null;
        if (getIntent().getSerializableExtra(EXTRA_VIDEO_IN_ALBUM) != null) {
            videoModel = (VideoModel) getIntent().getSerializableExtra(EXTRA_VIDEO_IN_ALBUM);
        }

        mCurrentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        mVideoListAdapter.setCurrentIndex(mCurrentIndex);
        if (mCurrentIndex - 1 >= 0) {
            mVideoListLayoutManager.scrollToPositionWithOffset(mCurrentIndex - 1, 0);
        } else {
            mVideoListLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        // Missing extras default to a complete list and to duration tracking being on.
        isReachEnd = getIntent().getBooleanExtra(EXTRA_IS_COMPLETE, true);
        isEnableSingleVideoDurationTrack = getIntent().getBooleanExtra(EXTRA_ENABLE_SINGLE_VIDEO_DURATION_TRACK, true);

        TestUtil.getInstance().getGroup(TestUtil.KEY_VIDEO_PLAYER_LIST_AD);
        if (mAlbum != null) {
            if (mVideos.size() == 0) {
                // Loads the first 20 album entries. The result is wrapped in a RefreshListEvent so
                // the list change and the start of playback run on the main thread through
                // onEventMainThread.
                PlayerListHelper.getInstance().loadVideosFromAlbum(0, 20, mAlbum.getId(), (list) -> {
                    EventBus.getDefault().post(new RefreshListEvent(() -> {
                        mVideos.addAll(list);
                        playCurrentVideo();
                    }));
                });
            }
        } else if (videoModel != null) {
            // For a single video, the album lookup fills mAlbum for reports and duration tracking
            // and then the list with the album's videos around it. Playback does not wait for it.
            mVideos.add(videoModel);
            RetrofitAdapter.getInstance().create(VideoAPI.class)
                    .getAlbumByVideoId(videoModel.getId())
                    .enqueue(new PlayerAlbumListener(this, videoModel));

        }
    }

    /**
     * The VideoViewProxy made here is not attached to the layout. playVideo replaces it with a
     * fresh one for each video, but methods such as stopCache and onPause still need a non-null
     * instance before the first video.
     */
    private void initView() {
        mVideoView = new VideoViewProxy(this);
        mRvVideoList = findViewById(R.id.video_player_songlist);
        mMenuRL = findViewById(R.id.lock_container_parent);
        mLockImage = findViewById(R.id.video_player_lock);
        mLockContainer = findViewById(R.id.lock_container);
        mLockBackground = findViewById(R.id.lock_bg);
        mLockText = findViewById(R.id.video_player_lock_text);
        mTopBar = findViewById(R.id.video_player_top_bar);
        mNetStatus = findViewById(R.id.video_player_netstatus);
        mBackButton = findViewById(R.id.video_player_back);
        mVideoTitle = findViewById(R.id.video_player_title);
        mPlayPauseImage = findViewById(R.id.video_player_play_status);
        mPlayProgress = findViewById(R.id.video_player_progress);
        mVideoLengthText = findViewById(R.id.video_player_time_status);
        mVideoCurrentTime = findViewById(R.id.video_player_current_time);
        mLoadingView = findViewById(R.id.video_loading);
        shareLayer = findViewById(R.id.share_layer);
        mVideoViewContainer = findViewById(R.id.videoview_container);
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        controllerBar = findViewById(R.id.video_controller_bar);
        videoBorder = findViewById(R.id.video_border);
        mShareImage = findViewById(R.id.video_player_share);
        mTime = (TextView) findViewById(R.id.video_player_time);
        mVideoviewInfoContainer = (RelativeLayout) findViewById(R.id.videoview_info_container);
        adButton = findViewById(R.id.ad_button);
        adButtonText = (TextView) findViewById(R.id.ad_button_text);
        adCountDown = (TextView) findViewById(R.id.ad_count_down);
        adInfoContainer = findViewById(R.id.ad_info_container);

        preAdContainer = (RelativeLayout) findViewById(R.id.pre_ad_container);

        mAdContainerRl = (RelativeLayout) findViewById(R.id.rl_ad_container);

        mVideoViewTouchView = findViewById(R.id.video_view_touch);

        audioContainer = findViewById(R.id.audio_progress_container);
        audioSeekbar = (SeekBar) findViewById(R.id.audio_progress);

        AnimationUtil.getAnimationId();
        // Uses the same video-cache directory that playVideo sets and that the free-space check in
        // playVideo inspects.
        mVideoView.setCacheDirectory(StorageUtils.getFileDirectory(this, "video-cache"));
        mVideoView.setTracker(new DefaultTracker());
    }

    /**
     * Runs before prepareDatas fills mVideos, so mCurrentVideo is null here. playCurrentVideo
     * reads it again from the list.
     */
    private void initData() {
        mCurrentVideo = getVideo(mCurrentIndex);
        mVideoListLayoutManager = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvVideoList.setLayoutManager(mVideoListLayoutManager);
        mVideoListAdapter = new VideoPlayerAdapter(mActivity);
        mVideoListAdapter.setDataList(mVideos);
        mRvVideoList.setAdapter(mVideoListAdapter);
        // Any real scroll restarts the 10 s hide countdown so the list stays visible while
        // browsing. The vertical delta is passed on for page loading.
        mRvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 || dy != 0) {
                    cancelControllerTimer();
                    startTimerToHideControl(true);
                }
                handlerListScroll(dy);
            }
        });

        // When the privilege key has expired, the selected theme is reset to the default key in
        // preferences.
        if (PrivilegeUtil.isExpire("KEY_PONY")) {
            Preferences.getPreferences(AppCxt.getApplication()).setSelectedTheme("KEY_DEFAULT");
        }

        // The volume bar's range equals the music stream's maximum, so its progress maps one step
        // to one volume step in onKeyDown.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
        audioSeekbar.setMax(mMaxVolume);
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
        audioSeekbar.setProgress(currentVolume);
    }

    private void bindEvent() {
        // A tap always cancels the hide countdown first. In multi-window mode the tap stops there,
        // so the controls keep their current state. Otherwise a tap toggles the controls, or shows
        // only the lock UI while locked, and the touch view is disabled for a second so a fast
        // double tap cannot toggle twice.
        mVideoViewTouchView.setOnClickListener(v -> {
            cancelControllerTimer();
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    if (isInMultiWindowMode()) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mTopBar.isShown()) {
                hideAllControllerView(true);
            } else {
                if (!mIsLock) {
                    showControllerView();
                    startTimerToHideControl(true);
                    Utility.disableFor1Second(mVideoViewTouchView);
                } else {
                    mLockImage.setVisibility(View.VISIBLE);
                    mLockText.setVisibility(View.VISIBLE);
                    mLockBackground.setVisibility(View.VISIBLE);
                    mLockImage.setImageResource(mIsLock ? R.drawable.phone_video_player_unlock : R.drawable.phone_video_player_lock);
                    startTimerToHideControl(false);
                }
            }
        });
        mBackButton.setOnClickListener(view -> {
            // Tracks how far the video got in whole percent. At 30 000 ms of 120 000 ms it sends
            // 30000*100/120000 = 25. An unknown duration, or a position at the end, sends 0.
            if (mVideoView.getDuration() > 0 && mVideoView.getCurrentPosition() * 100.0 / mVideoView.getDuration() < 100) {
                TrackUtil.trackEvent(PV, "back.btn.click", getDataName(), mVideoView.getCurrentPosition() * 100 / mVideoView.getDuration(), new Page.Extra(mCurrentVideo));
            } else {
                TrackUtil.trackEvent(PV, "back.btn.click", getDataName(), 0, new Page.Extra(mCurrentVideo));
            }
            doOnBackPressed();
        });
        // Toggles play and pause, swaps the icon to match, and restarts the hide countdown so the
        // controls stay up after the press.
        mPlayPauseImage.setOnClickListener(view -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                mPlayPauseImage.setImageResource(R.drawable.player_icon_play_normal);
                TrackUtil.trackEvent(PV, "pause");
            } else {
                mVideoView.start();
                mPlayPauseImage.setImageResource(R.drawable.player_icon_pause_normal);
                TrackUtil.trackEvent(PV, "unpause");
            }
            startTimerToHideControl(true);
        });
        // Picking the entry already playing, or a placeholder entry, does nothing. Otherwise the
        // current report gets its end time and position here. It is saved later, when playVideo
        // creates the next report through addPlayRecordInfo.
        mVideoListAdapter.setOnClickListener((position, view) -> {
            Utility.disableFor2Seconds(view);
            Utility.disableFor2Seconds(view);
            final VideoModel songModel;
            try {
                songModel = (VideoModel) mVideoListAdapter.getDataList().get(position);
                if (songModel != null && mCurrentVideo != null) {
                    if (songModel.equals(mCurrentVideo)) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (songModel.isFakeData()) {
                return;
            }
            // The position is stored only while the video is short of its end. A finished or
            // unknown-length video records end position 0.
            if (mVideoView.getDuration() > 0 && (mVideoView.getCurrentPosition() * 100.0 / mVideoView.getDuration()) < 100) {
                if (report != null) {
                    report.setEnd_time(System.currentTimeMillis() / 1000);
                    report.setEnd_position(mVideoView.getCurrentPosition());
                }
            } else {
                if (report != null) {
                    report.setEnd_time(System.currentTimeMillis() / 1000);
                    report.setEnd_position(0);
                }
            }
            mCurrentIndex = position;
            mVideoListAdapter.setCurrentIndex(mCurrentIndex);
            playCurrentVideo();
            cancelControllerTimer();
            TrackUtil.trackEvent(PV, "recommended.video.click", songModel.getName(), 1, new Page.Extra(songModel));
        });
        // Long press is the only way to unlock. It acts only while locked, so the toggle always
        // unlocks and takes the unlock branch, showing the controls again. When not locked it
        // returns false, leaving the event unconsumed.
        View.OnLongClickListener unlockOnLongPress = view -> {
            if (mIsLock) {
                mIsLock = !mIsLock;
                mLockBackground.setVisibility(View.INVISIBLE);
                mLockText.setVisibility(View.INVISIBLE);
                TrackUtil.trackEvent(PV, mIsLock ? "action.lock" : "action.unlock");
                if (mIsLock) {
                    ToastUtils.show(mActivity, R.string.lock_hint_text, Toast.LENGTH_SHORT);
                    if (mTopBar.getVisibility() == View.VISIBLE) {
                        hideAllControllerView(true);
                    }
                } else {
                    ToastUtils.show(mActivity, R.string.unlock_hint_text, Toast.LENGTH_SHORT);
                    if (mTopBar.getVisibility() != View.VISIBLE) {
                        showControllerView();
                    }
                }
                mLockImage.setVisibility(View.VISIBLE);
                mLockImage.setImageResource(mIsLock ? R.drawable.phone_video_player_unlock : R.drawable.phone_video_player_lock);
                startTimerToHideControl(true);
                return true;
            }
            return false;
        };

        mLockContainer.setOnLongClickListener(unlockOnLongPress);
        mLockImage.setOnLongClickListener(unlockOnLongPress);
        // A tap only locks; it does nothing while already locked. Locking hides all controls, and
        // the lock icon reappears on the next tap of the video area.
        mLockImage.setOnClickListener(v -> {
            if (!mIsLock) {
                mIsLock = !mIsLock;
                TrackUtil.trackEvent(PV, mIsLock ? "action.lock" : "action.unlock");

                if (mIsLock) {
                    ToastUtils.show(mActivity, R.string.lock_hint_text, Toast.LENGTH_SHORT);
                    if (mTopBar.getVisibility() == View.VISIBLE) {
                        hideAllControllerView(true);
                    }
                } else {
                    ToastUtils.show(mActivity, R.string.unlock_hint_text, Toast.LENGTH_SHORT);
                    if (mTopBar.getVisibility() != View.VISIBLE) {
                        showControllerView();
                    }
                }
                mLockImage.setImageResource(mIsLock ? R.drawable.phone_video_player_unlock : R.drawable.phone_video_player_lock);
                startTimerToHideControl(true);
                return;
            }

        });


        // Opens the share layer for the current video only when one is set.
        mShareImage.setOnClickListener(view -> {
            if (mCurrentVideo != null) {
                shareLayer.setVisibility(View.VISIBLE);
                shareLayer.setVideo(mCurrentVideo);
            }
        });

        shareLayer.setOnClickListener(view -> {
            // swallow clicks on the share layer
        });

        audioSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Seeking follows the report type. Local playback seeks live while the user drags. Online
        // playback seeks once on release and stamps seekTime so the buffering that follows is not
        // reported as lag. With a 200 000 ms duration and progress 25, the seek goes to 50 000 ms.
        mPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b && report != null && !report.isOnline() && mVideoView.getDuration() > 0) {
                    mVideoView.seekTo((int) (mVideoView.getDuration() * seekBar.getProgress() * 1.0f / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TrackUtil.trackEvent(PV, "seek");
                isTracking = true;
                cancelPlayerCheck();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                if (report != null && report.isOnline() && mVideoView.getDuration() > 0) {
                    seekTime = System.currentTimeMillis();
                    mVideoView.seekTo((int) (mVideoView.getDuration() * seekBar.getProgress() * 1.0f / 100));
                }
            }
        });
    }

    /**
     * Receives connectivity changes until unRegister runs in onDestroy.
     */
    private void register() {
        mNetStatusChangedReceiver = new NetStatusChangedReceiver();
        IntentFilter intentFilterWifi = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetStatusChangedReceiver, intentFilterWifi);
    }

    /**
     * Updates the network label. On cellular, for a video with no finished download and no
     * forcePlay, a Wi-Fi-only preference pauses playback and shows one dialog at a time, guarded
     * by mIsAlertDialog. Both dialog buttons close the player; the confirm button opens settings
     * first.
     */
    class NetStatusChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Utility.isWifiOk(context)) {
                mNetStatus.setText("Wi-Fi");
            } else if (Utility.isCellOk(context)) {
                mNetStatus.setText("3G/4G");
                if (mCurrentVideo != null && getDownloadInfo(mCurrentVideo) == null) {
                    if (forcePlay) {
                        return;
                    }
                    if (Preferences.getPreferences(mActivity).getWifiOnly() && !mIsAlertDialog) {
                        mIsAlertDialog = true;
                        if (mVideoView.isPlaying()) {
                            mVideoView.pause();
                        }
                        new ZZOkCancelDialog.Build()
                                .setTitle("网络提示")
                                .setMessage("你正在使用2/3/4G网络,是否继续播放和缓存视频")
                                .setOkMessage("是,去设置")
                                .setCancleMessage("否")
                                .setLayoutId(R.layout.dialog_content)
                                .setTouchCancleOutside(true)
                                .setOkListener(v -> {
                                    SettingActivity.start(mActivity);
                                    finish();
                                    mIsAlertDialog = false;
                                })
                                .setCanleListener(v -> {
                                    finish();
                                    mIsAlertDialog = false;

                                }).build(mActivity).show();
                    }
                }
            } else if (Utility.isNetWorkError(context)) {
                mNetStatus.setText("无网络");
            }
        }
    }


    private void removeDlnaProgressTimer() {
        if (mDlnaProgressTimer != null) {
            mDlnaProgressTimer.cancel();
            mDlnaProgressTimer = null;
        }
        if (mCurrentVideo != null) {
            mCurProgress = (int) (mCurrentVideo.getDuration() * mPlayProgress.getProgress() / 100);
        }
    }

    /**
     * Replaces any running hide timer, and the list timer, so only one countdown is ever live.
     * After 10 s the controls hide, with the scale animation if asked.
     */
    private void startTimerToHideControl(boolean animation) {
        cancelControllerTimer();
        mHideControlBarTimer = new CountDownTimer(HIDE_CONTROLL_TIMMER, HIDE_CONTROLL_TIMMER_STEP) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideAllControllerView(animation);
            }
        };
        mHideControlBarTimer.start();
    }

    /**
     * Cancels and drops both the control-bar and list hide timers. Calling it with no timers is
     * harmless.
     */
    private void cancelControllerTimer() {
        if (mHideControlBarTimer != null) {
            mHideControlBarTimer.cancel();
            mHideControlBarTimer = null;
        }
        if (mHideVideoListTimer != null) {
            mHideVideoListTimer.cancel();
            mHideVideoListTimer = null;
        }
    }

    private void cancelContentTimer() {
        if (mContentUpdateTimer != null) {
            mContentUpdateTimer.cancel();
            mContentUpdateTimer = null;
        }
    }

    /**
     * Returns null for any index outside the list, including an empty list, instead of throwing.
     */
    private VideoModel getVideo(int index) {
        VideoModel video = null;
        if (mVideos != null && mVideos.size() > index && index >= 0) {
            video = mVideos.get(index);
        }
        return video;
    }

    /**
     * Searches from mCurrentIndex forward (markdnext) or backward for a playable entry, testing at
     * most list-size candidates and wrapping around. A non-downloaded entry is taken only if
     * network policy or forcePlay allows it; a downloaded one needs a local path. When updateIndex
     * is set, the index and the list highlight move to the match. It returns null if nothing
     * qualifies, including for an empty list, where the loop never runs.
     */
    private VideoModel getNextVideo(boolean order, boolean markdnext, boolean updateIndex) {
        int musicplayindex = mCurrentIndex;
        int tempindex = mCurrentIndex;
        // 单曲循环
        if (mVideoPlayMode == 13 && order) {
            return getVideo(mCurrentIndex);
        }

        int addValue = 1;
        // 随机播放
        if (mVideoPlayMode == 14) {
            // In random mode the step is round(random * size), a value from 0 to size, chosen once
            // and reused for every candidate in this search.
            addValue = (int) Math.round(Math.random() * mVideos.size());
        }

        int listSize = mVideos.size();
        while (listSize-- > 0) {
            musicplayindex = markdnext ? (tempindex + addValue) : (tempindex - addValue);
            // Adding the size before the modulo keeps backward steps non-negative. With 5 entries,
            // forward from 4 gives (5+5)%5 = 0 and backward from 0 gives (-1+5)%5 = 4.
            musicplayindex = (musicplayindex + mVideos.size()) % mVideos.size();
            tempindex = musicplayindex;
            final VideoModel song = getVideo(musicplayindex);
            VideoDownloadInfo downloadInfo = getDownloadInfo(song);
            if (downloadInfo == null && song != null) {
                if (Utility.allowDownloadOrPlaySong(mActivity) || forcePlay) {
                    if (updateIndex) {
                        mCurrentIndex = musicplayindex;
                        mVideoListAdapter.setCurrentIndex(mCurrentIndex);
                    }
                } else {
                    continue;
                }
            } else {
                if (TextUtils.isEmpty(downloadInfo.getVideo_local_path())) {
                    continue;
                }
                if (updateIndex) {
                    mCurrentIndex = musicplayindex;
                    mVideoListAdapter.setCurrentIndex(mCurrentIndex);
                }
            }
            return song;
        }
        return null;
    }

    /**
     * Stops the current player, then reads the entry at mCurrentIndex again. Sleep mode or an
     * exceeded rest limit opens the rest screen instead, and no playback starts.
     */
    private void playCurrentVideo() {
        stopPlay();
        mCurrentVideo = getVideo(mCurrentIndex);
        boolean isSleepMode = Utility.isSleepMode(mActivity);
        boolean isSleepModeReq = Utility.isSleepModeCheckNeeded(mActivity);
        if (isSleepMode && isSleepModeReq) {
            RestActivity.start(mActivity, 2);
            return;
        }

        boolean isRestTimeOUt = Utility.isRestTimeOverLimit();
        if (isRestTimeOUt) {
            RestActivity.start(mActivity, 1);
            return;
        }
        if (mCurrentVideo == null) {
            mCurrentVideo = getVideo(mCurrentIndex);
        }
        playVideo(mCurrentVideo);
    }

    /**
     * order is true only on natural completion, so repeat mode replays the same entry then, while
     * errors and skips always move on. If the next entry is missing or a placeholder and an album
     * is known, the page around the current index is fetched and playback retries. Five
     * consecutive failures close the player.
     */
    private void playNextVideo(final boolean order) {
        stopPlay();
        mCurrentVideo = getNextVideo(order, true, true);
        if ((mCurrentVideo == null || mCurrentVideo.isFakeData()) && mAlbum != null) {
            if (mErrorPlayCounts >= 5) {
                ToastUtils.show(mActivity, R.string.video_error_hint_message, Toast.LENGTH_LONG);
                finish();
                return;
            }
            // Page start for the current index. Index 47 gives 47/20*20 = 40, so entries 40 to 59
            // are requested.
            int offset = mCurrentIndex / 20 * 20;
            PlayerListHelper.getInstance().loadVideoDatas(offset, 20, mAlbum.getId(), (list) -> {
                inLoadingMore = false;
                try {
                    if (list != null && !list.isEmpty()) {
                        if (mVideos.size() != 0) {
                            for (int j = 0; j < list.size(); j++) {
                                // Overwrites placeholders in place. This assumes the list already
                                // has slots up to offset plus the page length; an index error is
                                // caught and printed, and then the retry does not run.
                                mVideos.set(offset + (j), list.get(j));
                            }
                        } else {
                            mVideos.addAll(list);
                        }
                        mVideoListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page counts as a failure, so repeated empty pages reach the
                        // limit of 5 checked above.
                        mErrorPlayCounts++;
                    }
                    playCurrentVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return;
        }
        boolean isSleepMode = Utility.isSleepMode(mActivity);
        boolean isSleepModeReq = Utility.isSleepModeCheckNeeded(mActivity);
        if (isSleepMode && isSleepModeReq) {
            RestActivity.start(mActivity, 2);
            return;
        }
        boolean isRestTimeOUt = Utility.isRestTimeOverLimit();
        if (isRestTimeOUt) {
            RestActivity.start(mActivity, 1);
            return;
        }
        if (mCurrentVideo != null) {
            playVideo(mCurrentVideo);
        } else {
            ToastUtils.show(mActivity, R.string.video_error_hint_message, Toast.LENGTH_LONG);
            finish();
        }
    }

    /**
     * The view event is tracked before validation. Null, placeholder or hidden entries skip ahead
     * with order false, so repeat mode cannot loop on them. Each call replaces the player view, so
     * cache settings, tracker and listeners are set again on the new instance.
     */
    private void playVideo(VideoModel videoModel) {
        TrackUtil.trackEvent(PV, "view", new Page.Extra(videoModel));
        if (videoModel == null || videoModel.isFakeData() || !videoModel.isShow()) {
            playNextVideo(false);
            return;
        }

        HistoryUtils.addOrUpdateHistory(videoModel);

        mVideoViewContainer.removeAllViews();
        mVideoView = new VideoViewProxy(this);
        mVideoView.setCacheDirectory(StorageUtils.getFileDirectory(this, "video-cache"));
        mVideoView.setTracker(new DefaultTracker());

        // One listener serves both the pre-roll and the after-roll: it starts the magnet video and
        // shows the ad overlay while it plays.
        VideoViewProxy.MagnetVideoListener videoListener = new PlayerMagnetListener(this);
        mVideoView.setPreVideoListener(videoListener);
        mVideoView.setAfterVideoListener(videoListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mVideoViewContainer.addView(mVideoView, layoutParams);

        // Finished local download, or null. This decides between the offline branch and the online
        // branch below.
        VideoDownloadInfo downloadInfo = getDownloadInfo(videoModel);
        videoPrepareTime = System.currentTimeMillis();
        // The 40 s timeout starts for both branches. onPrepared cancels it once the video loads.
        playerCheckerStart();
        if (null == downloadInfo) {
            // Without Wi-Fi or cellular, online playback is not attempted and the player goes
            // back.
            if (!Utility.isWifiOk(VideoPlayerActivityV5.this) && !Utility.isCellOk(VideoPlayerActivityV5.this)) {
                ToastUtils.showShort("当前无网络,停止在线播放");
                doOnBackPressed();
                return;
            }
            // If caching is on but the video-cache directory fails the free-space check, caching
            // is turned off in preferences before playOnlineVideo reads that setting.
            boolean cacheFlag = Preferences.getPreferences(AppCxt.getApplication()).getCacheControl();
            if (cacheFlag) {
                try {
                    File f = new File(StorageUtils.getFileDirectory(AppCxt.getApplication(), "video-cache"));
                    if (!LocalMemoryUtil.checkMemory(f, mActivity))
                        Preferences.getPreferences(AppCxt.getApplication()).setCacheControl(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mIsShowLoadingImage = true;
            // The spinner appears only if loading is still pending after 100 ms. Fast starts clear
            // mIsShowLoadingImage in resetPlayerStates first, so no spinner flashes.
            mLoadingView.postDelayed(() -> {
                if (mIsShowLoadingImage) {
                    showLoadingView(true);
                }
            }, 100);
            addPlayRecordInfo(videoModel, true);
            reqPlayInfo(videoModel);
        } else {
            // Local branch: no play info, the local source marker, an offline report and no proxy
            // cache. The row's update time is refreshed so the download list can order by recent
            // use.
            mPlayInfo = null;
            mVideoSource = LOCAL_VIDEO_SOURCE;
            addPlayRecordInfo(videoModel, false);
            mCurrentUrl = downloadInfo.getVideo_local_path();
            TrackUtil.trackEvent("localplay", "view", new Page.Extra(videoModel));
            mVideoView.disableCache();
            //更新下载记录的更新时间
            downloadInfo.setUpdateTime(System.currentTimeMillis());
            try {
                LocalDatabaseHelper.getHelper().getDownloadVideosDAO().createOrUpdate(downloadInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            playUri(downloadInfo.getId(), downloadInfo.getName(), downloadInfo.getVideo_local_path(), false);
        }
    }

    /**
     * Network policy, or forcePlay, must allow online play; otherwise the entry is skipped. A
     * single URL with caching enabled and no local proxy goes through playUrl and the proxy cache.
     * Multi-section lists, or cases where caching is off, play uncached through playUri.
     */
    private void playOnlineVideo(VideoModel videoModel, String[] paths, long[] sectionsDuration, String name, int id) {
        if (paths == null || paths.length == 0) {
            return;
        }
        if (Utility.allowDownloadOrPlaySong(mActivity) || forcePlay) {
            mCurrentUrl = paths[0];
            if (paths.length == 1 && Preferences.getPreferences(mActivity).getCacheControl() && !ProxyCheckUtil.isLocalProxyExists()) {
                mVideoView.enableCache();
                playUrl(videoModel, id, name, paths[0]);
            } else {
                mVideoView.disableCache();
                playUri(id, name, paths, sectionsDuration, true);
            }
        } else {
            playNextVideo(false);
        }
    }


    /**
     * A null path skips to the next entry. Otherwise it becomes a one-section list with duration
     * 0, and loading tells the error and tracking code whether this is online playback.
     */
    private void playUri(int song_id, final String song_name, String usePath, boolean loading) {
        if (usePath == null) {
            playNextVideo(false);
            return;
        }
        playUri(song_id, song_name, new String[]{usePath}, new long[]{0}, loading);
    }

    /**
     * Builds the progress timer and installs the completion, prepared, error and info listeners
     * before any path is set, so no early callback is missed. It then either starts loading right
     * away or, when a pre-roll magnet has no video yet, shows the ad info area and hides the
     * controller bar without starting playback.
     */
    private void playUri(final int song_id, final String song_name, final String[] paths, final long[] sectionsDuration, boolean loading) {
        if (mVideoView == null) {
            playNextVideo(false);
            return;
        }

        // The timer is created here but started only by resetPlayerStates after prepare.
        // Integer.MAX_VALUE ms is about 24.8 days, so in practice it ticks every 200 ms until
        // stopPlay or completion cancels it.
        mContentUpdateTimer = new DisposableCountDownTimer(Integer.MAX_VALUE, 200) {
            int currentPos = -1;

            @Override
            public void onTick(long l) {
                if (mVideoView != null) {
                    int currentPosition = mVideoView.getCurrentPosition();
                    int totalPosition = mVideoView.getDuration();
                    if (currentPosition > 0) {
                        int currentSecond = currentPosition / 1000;
                        int totalSecond = totalPosition / 1000;
                        EventBus.getDefault().post(new VideoPlayStatusEvent(song_id, song_name, currentSecond, totalSecond));
                    }

                    // 进度按正常节奏前进则认为播放流畅，隐藏loading
                    if (currentPosition > 0 && mVideoView.isPlaying()) {
                        // Ticks are 200 ms apart, so a position change of 180 to 220 ms means
                        // steady playback and hides the spinner. From 5 000 to 5 200 it hides. A
                        // stall from 5 000 to 5 000, or a jump to 5 600, only stores the new
                        // position.
                        if (Math.abs(currentPos - currentPosition) < 180 || Math.abs(currentPos - currentPosition) > 220) {
                            currentPos = currentPosition;
                            return;
                        }
                        currentPos = currentPosition;
                        showLoadingView(false);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };

        // Saves the report with the full duration as end position, closes the per-video stay
        // record, posts a final status, then advances with order true so repeat mode can replay
        // the same entry.
        mVideoView.setOnCompletionListener(() -> {
            if (report != null) {
                report.setEnd_time(System.currentTimeMillis() / 1000);
                report.setEnd_position(mVideoView.getDuration());
                Preferences.getPreferences(getApplication()).addPlayReport(report);
                report = null;
                endSingleVideoStayDuration();
            }

            if (mContentUpdateTimer != null) {
                mContentUpdateTimer.cancel();
            }
            int currentPosition = mVideoView.getCurrentPosition();
            int totalPosition = mVideoView.getDuration();
            currentPosition = currentPosition / 1000;
            totalPosition = totalPosition / 1000;
            EventBus.getDefault().post(new VideoPlayStatusEvent(song_id, song_name, currentPosition, totalPosition));

            mIsShowLoadingImage = false;
            stopPlay();
            playNextVideo(true);
        });

        // Load time runs from the setVideoPath call to prepare. A success also resets the failure
        // count and stops the 40 s timeout. Starting is delayed 100 ms so the spinner hides
        // together with the start, and the report takes the duration once playback has begun.
        mVideoView.setOnPreparedListener(() -> {
            mSeekTo = 0;
            if (report != null && videoStartTime > 0) {
                long loadTime = System.currentTimeMillis() - videoStartTime;
                if (loadTime > 0)
                    report.addLoad(new PlayReport.Extra(videoStartTime, 0, loadTime, mCurrentUrl));
            }
            mErrorPlayCounts = 0;//清空错误次数
            cancelPlayerCheck();
            videoStartTime = -1;
            long count = Preferences.getPreferences(mActivity).getLocalVideoPlayCount();
            Preferences.getPreferences(mActivity).setLocalVideoPlayCount(count + 1);
            resetPlayerStates();
            mVideoView.postDelayed(() -> {
                showLoadingView(false);
                mVideoView.start();
                if (report != null)
                    report.setDuration(mVideoView.getDuration());
            }, 100);

            int totalPosition = mVideoView.getDuration();
            if (totalPosition > 0) {
                totalPosition = totalPosition / 1000;
                EventBus.getDefault().post(new VideoPlayStatusEvent(song_id, song_name, 0, totalPosition));
            }
        });
        // Every error is handled here and reported back to the player as handled.
        mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(int framework_err, int impl_err, String exceptionMsg) {
                handlerError(framework_err, impl_err, exceptionMsg);
                return true;
            }

            private void handlerError(int framework_err, int impl_err, String exceptionMsg) {
                if (isFinishing()) {
                    return;
                }

                // The display and player are reset before stopPlay cancels the timers, so the
                // progress timer never reads a failed player.
                mVideoView.setDisplay(null);
                mVideoView.reset();
                stopPlay();//停止状态设置及定时器移除
                if (!loading) {
                    TrackUtil.trackEvent("localplay", "error:" + framework_err + ":" + impl_err);
                } else {
                    if (paths != null && paths.length > 0 && paths[0].contains("h265")) {
                        TrackUtil.trackEvent("onlineplay.h265", "error:" + framework_err + ":" + impl_err);
                    } else {
                        TrackUtil.trackEvent("onlineplay", "error:" + framework_err + ":" + impl_err);
                    }
                }
                if (report != null) {
                    int code = framework_err;
                    String err_msg = String.valueOf(code);
                    // Online failures are recorded only while some network is up, together with
                    // the exception text. Local failures are recorded only for a non-zero code.
                    if (loading && (Utility.isWifiOk(AppCxt.getApplication()) || Utility.isCellOk(AppCxt.getApplication()))) {
                        PlayReport.Extra error = new PlayReport.Extra(System.currentTimeMillis(), mVideoView.isPlaying() ? mVideoView.getCurrentPosition() : 0, mCurrentUrl, err_msg);
                        error.setError_stack(exceptionMsg);
                        report.addFail(error);
                    } else {
                        if (!loading && code != 0) {
                            PlayReport.Extra error = new PlayReport.Extra(System.currentTimeMillis(), mVideoView.isPlaying() ? mVideoView.getCurrentPosition() : 0, mCurrentUrl, err_msg);
                            report.addFail(error);
                        }
                    }
                    if (!loading && mCurrentVideo != null) {
                        VideoDownloadInfo downloadInfo = getDownloadInfo(mCurrentVideo);
                        // For a local file that came from the proxy cache or a download, its
                        // resource tag is tracked so failing files can be traced to their source.
                        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getResource()) && (downloadInfo.getResource().contains("proxycache:") || downloadInfo.getResource().contains("download:"))) {
                            TrackUtil.trackEvent("localplay", downloadInfo.getResource());
                        }
                    }
                }
                // A second local error for the same video deletes its file. getDownloadInfo then
                // returns null because the file is gone, so the next attempt at that video plays
                // online.
                if (!loading) {
                    Integer errorCount = errorMap.get(mCurrentVideo.getId());
                    errorCount = errorCount == null ? 0 : errorCount;
                    errorCount++;
                    errorMap.put(mCurrentVideo.getId(), errorCount);
                    // 本地文件连续出错则删除，提示重新下载
                    if (errorCount >= 2) {
                        VideoDownloadInfo downloadInfo = getDownloadInfo(mCurrentVideo);
                        if (downloadInfo != null) {
                            try {
                                new File(downloadInfo.getVideo_local_path()).delete();
                                errorMap.put(mCurrentVideo.getId(), 0);
                                Toast.makeText(AppCxt.getApplication(), "文件错误,请重新下载~", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }


                }
                // Each error, local or online, counts toward the failure limit and moves to the
                // next entry or closes the player.
                handlePlayerCacheError();
            }
        });
        // lagTime holds the start of the current buffering span and -1 otherwise. A lag entry
        // needs a span over 300 ms, a non-zero position and no seek in the last 20 s. Buffering
        // from 1 000 ms to 1 500 ms, far from a seek, records 500 ms.
        mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            long lagTime = -1;

            @Override
            public boolean onInfo(int what, int extra) {
                if (what == 701) {// 开始缓冲
                    showLoadingView(true);
                    if (lagTime < 0) {
                        lagTime = System.currentTimeMillis();
                    }
                } else if (what == 702) {// 缓冲结束
                    showLoadingView(false);
                    if (lagTime > 0) {
                        if (report != null) {
                            long lagLong = System.currentTimeMillis() - lagTime;
                            if (Math.abs(System.currentTimeMillis() - seekTime) > 20000 && mVideoView.getCurrentPosition() != 0 && lagLong > 300) {
                                report.addLag(new PlayReport.Extra(lagTime, mVideoView.getCurrentPosition(), lagLong, mCurrentUrl));
                            }
                        }
                        lagTime = -1;
                    }
                }
                return false;
            }
        });


        // The pause icon and title are set before loading begins, so the controls already match
        // the coming playback.
        mPlayPauseImage.setImageResource(R.drawable.player_icon_pause_normal);
        mVideoTitle.setText(song_name);
        videoStartTime = System.currentTimeMillis();
        if (loading) {
            if (paths != null && paths.length > 0 && paths[0].contains("h265") && paths[0].startsWith("http")) {
                TrackUtil.trackEvent("onlineplay.h265", "view");
            } else {
                TrackUtil.trackEvent("onlineplay", "view");
            }
        }

        // Each magnet slot, pre and after, supplies its own pre-roll video object, and either may
        // be null when no magnet is configured.
        Magnet preMagnet = MagnetUtils.getInstance().getMagnet("pre");

        Magnet afterMagnet = MagnetUtils.getInstance().getMagnet("after");
        final MagnetVideo preMagnetVideo = preMagnet == null ? null : preMagnet.getPrevideo();
        final MagnetVideo afterMagnetVideo = afterMagnet == null ? null : afterMagnet.getPrevideo();
        ADUtil.getInstance().cancelAdTimer();

        // hasRun turns the runnable into a one-shot, so the path is set only once per playUri. The
        // load timer is taken again here, right before setVideoPath, so onPrepared measures only
        // the player's own load.
        Runnable run = new Runnable() {
            boolean hasRun = false;

            @Override
            public void run() {
                if (hasRun) return;
                hasRun = true;
                controllerBar.setVisibility(View.VISIBLE);
                if (preMagnet != null && preMagnet.getSid() != null) {
                    TrackUtil.trackEvent("video.player", "pre.ad.play");
                    showLoadingView(true);
                }
                videoStartTime = System.currentTimeMillis();
                adInfoContainer.setVisibility(View.GONE);
                if (paths.length == 1) {
                    mVideoView.setVideoPath(paths[0], preMagnetVideo, afterMagnetVideo);
                } else {
                    mVideoView.setVideoPath(paths, sectionsDuration, preMagnetVideo, afterMagnetVideo);
                }
            }
        };

        // A pre-roll magnet whose video is not ready yet leaves playback unstarted. The spinner is
        // forced off and the ad info area is shown instead.
        if (preMagnet != null) {//判断有无前贴片
            if (preMagnetVideo == null) {
                mIsShowLoadingImage = false;
                showLoadingView(false);
                adInfoContainer.setVisibility(View.VISIBLE);
                TrackUtil.trackEvent("video.player", "pre.ad.load");
                controllerBar.setVisibility(View.INVISIBLE);
            } else {
                run.run();
            }
        } else {
            run.run();
        }
    }

    /**
     * An empty URL skips to the next entry. Otherwise a cache listener is attached first, so
     * progress and completion of the proxy cache are seen from the start of playUri.
     */
    private void playUrl(VideoModel videoModel, final int id, final String name, final String url) {
        if (TextUtils.isEmpty(url)) {
            playNextVideo(false);
            return;
        }
        try {
            mVideoView.setCacheListener(new VideoViewProxy.CacheListener() {
                @Override
                public void onCacheUpdate(File file, String url, int percentsAvailable) {
                    mVideoCachePercentage = percentsAvailable;
                    // The play button is enabled again once the cache is more than 8 points ahead
                    // of playback or complete. At progress 40, a cache of 49 qualifies and 48 does
                    // not.
                    if (mIsNetworkDisable && (mVideoCachePercentage > (mPlayProgress.getProgress() + 8) || mVideoCachePercentage == 100)) {
                        mPlayPauseImage.setEnabled(true);
                        mIsNetworkDisable = false;
                    }
                    // For download type 2, the first cache update stores the time in Hawk under
                    // the file path. The stored 0 default means no time has been recorded yet.
                    if (videoModel.getDownload_type() == 2) {
                        if (Hawk.get(file.getAbsolutePath(), 0l) == 0l) {
                            Hawk.put(file.getAbsolutePath(), System.currentTimeMillis());
                        }
                    }

                }

                // Files ending in .download are partial and ignored, as are caches for a URL other
                // than the current one. A finished cache is moved into Movies, files under 10 KiB
                // are dropped, and a finished download row is written. From then on
                // getDownloadInfo finds the file, so later plays use the local branch.
                @Override
                public void onCacheComplete(File file, String playingUrl) {
                    if (file.getAbsolutePath().endsWith(".download")) {
                        return;
                    }
                    if (mCurrentUrl != null && mCurrentUrl.equals(playingUrl)) {
                        if (mVideoView != null) {
                            try {
                                TrackUtil.trackEvent(PV, "bandwidth", String.valueOf(mVideoView.getBandWidth(mCurrentUrl)), 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The first-cache time is read before the move and stored again under the
                        // moved file's path, since Hawk keys on the absolute path.
                        long sinceStartToFinishTime = Hawk.get(file.getAbsolutePath(), 0l);
                        String outDir = StorageUtils.getFileDirectory(AppCxt.getApplication(), "Movies");
                        String targeFileName = outDir + File.separator + file.getName();
                        FileUtil.moveFile(file.getAbsolutePath(), outDir);

                        File targeFile = new File(targeFileName);
                        if (videoModel.getDownload_type() == 2) {
                            Hawk.put(targeFile.getAbsolutePath(), sinceStartToFinishTime);
                        }
                        if (!targeFile.exists()) {
                            return;
                        }
                        if (targeFile.exists() && targeFile.length() < 10 * 1024) {
                            TrackUtil.trackEvent("proxycache", "file.size.error");
                            return;
                        }

                        VideoDownloadInfo info = VideoDownloadInfo.createVideoDownloadInfoByVideoModel(videoModel);
                        info.setIs_finished(true);
                        info.setVideo_local_path(targeFile.getAbsolutePath());
                        if (videoModel.getDownload_type() == 2) {
                            info.setSource(2);
                        } else {
                            info.setSource(1);
                        }
                        if (report != null)
                            info.setResource("proxycache:" + report.getMark());
                        try {
                            LocalDatabaseHelper.getHelper().getDownloadVideosDAO().createOrUpdate(info);
                            DownloadHelper.updateAlbum(videoModel.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(final Throwable e) {
                    Log.e("####", "proxyCache error" + e.getMessage());
                    if ("Error closing socket input stream".equals(e.getMessage()))
                        return;
                    if (report != null && (Utility.isWifiOk(AppCxt.getApplication()) || Utility.isCellOk(AppCxt.getApplication()))) {
                        report.addFail(new PlayReport.Extra(System.currentTimeMillis(), mVideoView.isPlaying() ? mVideoView.getCurrentPosition() : 0, mCurrentUrl, "-20000"));
                        Log.e("####", "cache error -20000");
                        TrackUtil.trackEvent(mVideoView.getPlayerName(), "proxy.error");
                    }
                    handlePlayerCacheError();
                }
            });
            mCurrentUrl = url;
            playUri(id, name, url, true);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress timer is cancelled and dropped before the player stops, so no tick reads a
     * stopped player. The proxy cache is then stopped and the icon reset to play.
     */
    private void stopPlay() {
        if (mContentUpdateTimer != null) {
            mContentUpdateTimer.cancel();
            mContentUpdateTimer = null;
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        stopCache();
        mPlayPauseImage.setImageResource(R.drawable.player_icon_play_normal);
    }

    /**
     * Looks up a finished download row by video id and uses the first match. A row without a path
     * is deleted; a row whose file is missing is kept but not returned. A failed query also yields
     * null. videoModel must not be null, because its id is read first.
     */
    private VideoDownloadInfo getDownloadInfo(VideoModel videoModel) {
        LocalDatabaseHelper dataHelper = LocalDatabaseHelper.getHelper();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", videoModel.getId());
        map.put("is_finished", true);
        List<VideoDownloadInfo> downloadList = null;
        try {
            downloadList = dataHelper.getDownloadVideosDAO().queryForFieldValues(map);
        } catch (Exception e) {

        }

        if ((downloadList != null) && (downloadList.size() > 0)) {
            final VideoDownloadInfo downloadInfo = downloadList.get(0);
            if (downloadInfo != null) {
                if (!TextUtils.isEmpty(downloadInfo.getVideo_local_path())) {
                    File file = new File(downloadInfo.getVideo_local_path());
                    if (!file.exists()) {
                        return null;
                    }
                    return downloadInfo;
                } else {
                    dataHelper.getDownloadVideosDAO().delete(downloadInfo);
                }
            }
        }
        return null;
    }


    /**
     * Saves the previous report, if it has a video id, with the current time in seconds, and
     * closes its stay record. A new report is then opened with an online flag, start time, video
     * id and album id when known.
     */
    private void addPlayRecordInfo(VideoModel videoModel, boolean online) {
        if (report != null && !TextUtils.isEmpty(report.getVideo_id())) {
            report.setEnd_time(System.currentTimeMillis() / 1000);
            Preferences.getPreferences(getApplication()).addPlayReport(report);
            report = null;

            endSingleVideoStayDuration();
        }
        report = new PlayReport();
        report.setOnline(online);
        report.setStart_time(System.currentTimeMillis() / 1000);
        report.setVideo_id(String.valueOf(videoModel.getId()));
        if (mAlbum != null)
            report.setRelated_stats(mAlbum.getId());

        createSingleVideoStayDuration();
    }

    /**
     * In multi-window mode it returns right after clearing mIsResumed, so the video keeps playing.
     * onMultiWindowModeChanged calls onPause again when that mode ends. Otherwise it pauses the
     * video, stores the end position and adds the time since resume to the stay record.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        mIsResumed = false;
        if (Build.VERSION.SDK_INT >= 24) {
            if (isInMultiWindowMode()) {
                return;
            }
        }
        pauseTime = System.currentTimeMillis();

        endTimeTimer();
        cancelPlayerCheck();
        mVideoView.pause();
        mPlayPauseImage.setImageResource(R.drawable.player_icon_play_normal);

        if (report != null) {
            report.setEnd_position(mVideoView.getCurrentPosition());
        }

        if (resumeTime > 0) {
            if (stayDuration != null) {
                stayDuration.setDuration(stayDuration.getDuration() + (System.currentTimeMillis() - resumeTime));
                Preferences.getPreferences(mActivity).addOrUpdateStayDuration(stayDuration);
            }
        }

        ADUtil.getInstance().stopADs();
    }

    /**
     * A playing video in multi-window mode is left alone. With the screen off nothing else runs.
     * If the app was in the background 2 h or more, the rest counter resets: 7 300 000 ms gives 2
     * h, while 7 100 000 ms gives 1 h.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        mIsResumed = true;
        if (Build.VERSION.SDK_INT >= 24) {
            if (isInMultiWindowMode() && mVideoView != null && mVideoView.isPlaying()) {
                return;
            }
        }

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean screenOn = powerManager.isScreenOn();
        if (!screenOn) {
            return;
        }
        long lastGoBackgroundTime = Preferences.getPreferences(AppCxt.getApplication()).getLastGoBackgroundTime();
        if (lastGoBackgroundTime != 0) {
            long duration = System.currentTimeMillis() - lastGoBackgroundTime;
            long hour = duration / 1000 / 60 / 60;
            if (hour >= 2) {
                RestUtil.getInstance().reset();
                Preferences.getPreferences(AppCxt.getApplication()).setLastGoBackgroundTime(0);
            }
        }

        startTimeTimer();
        // A second resume within 1 s only restarts a stopped video with a live report. The first
        // resume never takes this path, because resumeTime starts at -1.
        if (System.currentTimeMillis() - resumeTime < 1000) {  // 短时间内重复 onResume
            resumeTime = System.currentTimeMillis();
            if (report != null && !mVideoView.isPlaying()) {
                mVideoView.start();
            }
            return;
        }
        resumeTime = System.currentTimeMillis();
        // Time away is subtracted from the per-video record, because endSingleVideoStayDuration
        // counts wall time from its creation. Created at t, away 60 s and ended at t+300 s, it
        // stores -60 000 + 300 000 = 240 000 ms.
        long inActivityTimeDuration = resumeTime - pauseTime;

        if (singleVideoStayDuration != null && pauseTime > 0 && resumeTime > 0) {
            singleVideoStayDuration.setDuration(singleVideoStayDuration.getDuration() - inActivityTimeDuration);
        }

        pauseTime = -1;

        // A null report means nothing is playing yet, or the last report was saved on back, so
        // playback starts from the current index. After more than 5 minutes away the video reloads
        // after 700 ms; otherwise it resumes where it paused.
        if (report == null) {
            playCurrentVideo();
        } else {
            if (inActivityTimeDuration > 5 * 60 * 1000) {//超过5分钟，重新播放
                new Handler().postDelayed(this::playCurrentVideo, 700);

            } else {
                mVideoView.start();
                mPlayPauseImage.setImageResource(R.drawable.player_icon_pause_normal);
            }
        }
        ADUtil.getInstance().onResume();
    }

    /**
     * Clearing forcePlay here limits the override to one player session, whatever path closes the
     * activity.
     */
    @Override
    public void finish() {
        forcePlay = false;
        super.finish();
        audioHandler.removeMessages(0);
    }


    /**
     * While locked, back does nothing. The timeout and offline paths call this method too, so they
     * also leave the player open while locked. The end position keeps the larger of the stored and
     * current positions before the report is saved. If the back call throws, the activity is
     * finished directly.
     */
    public void doOnBackPressed() {
        if (mIsLock) {
            return;
        }
        stopCache();
        cancelPlayerCheck();
        try {
            super.onBackPressed();
            if (report != null) {
                report.setEnd_time(System.currentTimeMillis() / 1000);
                if (mVideoView.getDuration() > 0) {
                    if (mVideoView.getCurrentPosition() > report.getEnd_position()) {
                        report.setEnd_position(mVideoView.getCurrentPosition());
                    }
                }
                Preferences.getPreferences(getApplication()).addPlayReport(report);
                report = null;
                endSingleVideoStayDuration();
            }
            ADUtil.getInstance().destroyCurrent();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }


    /**
     * Unregisters the receiver, cancels timers, stores the last video and marks the stay record
     * finished. A negative duration is not saved.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        unRegister();
        cancelControllerTimer();
        cancelContentTimer();
        savePlayInformationToDB();

        if (stayDuration != null && stayDuration.getDuration() >= 0) {
            stayDuration.setFinished(true);
            Preferences.getPreferences(mActivity).addOrUpdateStayDuration(stayDuration);
            stayDuration = null;
        }

        super.onDestroy();
    }

    private void unRegister() {
        if (mNetStatusChangedReceiver != null) {
            unregisterReceiver(mNetStatusChangedReceiver);
        }
        stopCache();
    }

    private void stopCache() {
        mVideoView.stopCache();
    }


    /**
     * Stores the current video as the latest one watched. Nothing is stored when no video was
     * picked.
     */
    private void savePlayInformationToDB() {
        if (mCurrentVideo != null) {
            Preferences.getPreferences(this).saveLatestVideo(mCurrentVideo);
        }
    }

    final void showLoadingView(boolean show) {
        if (show) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
    }


    @Override
    public String getDataName() {
        if (mCurrentVideo != null) {
            return mCurrentVideo.getName();
        }
        return super.getDataName();
    }

    /**
     * Hides every control and, when animated, scales the info, ad and loading containers from
     * mScaleX back to full size over 500 ms. The repeated 1f value holds the final scale.
     */
    private void hideAllControllerView(boolean animation) {
        isFullScreen = true;
        mTopBar.setVisibility(View.GONE);
        mRvVideoList.setVisibility(View.GONE);
        mLockImage.setVisibility(View.GONE);
        mLockText.setVisibility(View.INVISIBLE);
        mLockBackground.setVisibility(View.INVISIBLE);
        controllerBar.setVisibility(View.GONE);
        videoBorder.setVisibility(View.GONE);
        shareLayer.setVisibility(View.GONE);
        mShareImage.setVisibility(View.GONE);
        if (animation) {
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", mScaleX, 1f, 1f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", mScaleY, 1f, 1f);
            ObjectAnimator.ofPropertyValuesHolder(mVideoviewInfoContainer, pvhX, pvhY).setDuration(500).start();
            ObjectAnimator.ofPropertyValuesHolder(adInfoContainer, pvhX, pvhY).setDuration(500).start();
            ObjectAnimator.ofPropertyValuesHolder(mLoadingView, pvhX, pvhY).setDuration(500).start();
        }
    }

    /**
     * The shrink animation runs first. The controls appear and fade in only after it ends. The
     * controller bar stays hidden while an ad plays.
     */
    private void showControllerView() {
        isFullScreen = false;
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, mScaleX);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, mScaleY);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mVideoviewInfoContainer, pvhX, pvhY).setDuration(500);
        ObjectAnimator.ofPropertyValuesHolder(adInfoContainer, pvhX, pvhY).setDuration(500).start();
        ObjectAnimator.ofPropertyValuesHolder(mLoadingView, pvhX, pvhY).setDuration(500).start();

        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    mTopBar.setVisibility(View.VISIBLE);
                    mRvVideoList.setVisibility(View.VISIBLE);
                    if (!mVideoView.isAdPlaying()) {
                        controllerBar.setVisibility(View.VISIBLE);
                    }
                    mLockImage.setVisibility(View.VISIBLE);
                    mLockImage.setImageResource(mIsLock ? R.drawable.phone_video_player_unlock : R.drawable.phone_video_player_lock);
                    videoBorder.setVisibility(View.VISIBLE);
                    mShareImage.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(mTopBar, "alpha", 0.0F, 1.F).setDuration(500).start();
                    ObjectAnimator.ofFloat(mRvVideoList, "alpha", 0.0f, 1.0F).setDuration(500).start();
                    ObjectAnimator.ofFloat(controllerBar, "alpha", 0.0f, 1.0F).setDuration(500).start();
                    ObjectAnimator.ofFloat(mLockImage, "alpha", 0.0F, 1.0F).setDuration(500).start();
                    ObjectAnimator.ofFloat(videoBorder, "alpha", 0.0F, 1.0F).setDuration(500).start();
                    ObjectAnimator.ofFloat(mShareImage, "alpha", 0.0f, 1.0F).setDuration(500).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        objectAnimator.start();
    }

    /**
     * The scale is the smaller ratio that leaves 100 dp vertically and 200 dp horizontally. On a
     * 2000x1000 px screen at density 3 that is min(700/1000, 1400/2000) = 0.7. The pivots keep the
     * scaled view 29 dp from the left and 24 dp from the bottom: at 0.7, pivotX = 87/0.3 = 290 and
     * pivotY = 1000 - 72/0.3 = 760.
     */
    private void initScaleFactor() {
        if (scaleFlag) return;

        int w = Utility.getWidth();
        int h = Utility.getHeight();
        int scaleH = (h - Utility.dp2px(100));
        int scaleW = w - Utility.dp2px(200);
        mScaleX = mScaleY = Math.min(scaleH * 1f / h, scaleW * 1f / w);
        if (mScaleX != 0 && !initScaleFlag) {
            initScaleFlag = true;
            RelativeLayout.LayoutParams controllerParam = (RelativeLayout.LayoutParams) controllerBar.getLayoutParams();
            controllerParam.bottomMargin = Utility.dp2px(19);
            controllerParam.width = (int) (w * mScaleX) + Utility.dp2px(18) - Utility.dp2px(10);
            controllerParam.leftMargin = Utility.dp2px(25);
            float pivotY = h - (Utility.dp2px(24) / (1 - mScaleY));
            float pivotX = (Utility.dp2px(29) / (1 - mScaleX));
            mVideoviewInfoContainer.setPivotY(pivotY);
            mVideoviewInfoContainer.setPivotX(pivotX);
            mVideoviewInfoContainer.setScaleY(mScaleY);
            mVideoviewInfoContainer.setScaleX(mScaleX);
            adInfoContainer.setPivotY(pivotY);
            adInfoContainer.setPivotX(pivotX);
            adInfoContainer.setScaleY(mScaleY);
            adInfoContainer.setScaleX(mScaleX);
            mLoadingView.setPivotY(pivotY);
            mLoadingView.setPivotX(pivotX);
            mLoadingView.setScaleY(mScaleY);
            mLoadingView.setScaleX(mScaleX);
            // The border frames the scaled video with 9 dp extra on each side, since it is the
            // scaled size plus 18 dp.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) videoBorder.getLayoutParams();
            p.width = (int) (w * mScaleX) + Utility.dp2px(18);
            p.height = (int) (h * mScaleY) + Utility.dp2px(18);
            p.bottomMargin = Utility.dp2px(14);
            p.leftMargin = Utility.dp2px(20);
        }
        mVideoListAdapter.notifyDataSetChanged();
        scaleFlag = true;

        // A pre-roll magnet with a type, or any ad test group other than none or empty, forces the
        // start with controls shown. This runs once, because scaleFlag is set just before.
        String group = TestUtil.getInstance().getGroup(TestUtil.KEY_VIDEO_PLAYER_LIST_AD);
        if ((MagnetUtils.getInstance().getMagnet("pre") != null && MagnetUtils.getInstance().getMagnet("pre").getType() != null)
                || (!"none".equals(group) && !TextUtils.isEmpty(group))) {
            enterWithFullScreen = false;
        }
        if (enterWithFullScreen) {
            hideAllControllerView(true);
        } else {
            startTimerToHideControl(true);
        }
    }

    /**
     * While an album is loaded and no request is pending, scrolling down near the end appends the
     * next page. With 40 items and none hidden, the load starts once the last visible position
     * reaches 35. A page shorter than 20 marks the end of the list.
     */
    private void handlerListScroll(int dy) {
        if (mVideoListAdapter.getItemCount() == 0) {
            return;
        }
        int lastVisibleItemPosition = mVideoListLayoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = mVideoListLayoutManager.findFirstVisibleItemPosition();
        int totalItemCount = mVideoListLayoutManager.getItemCount();
        if (!inLoadingMore & mAlbum != null) {//正片处理
            if (!isReachEnd) {//还未加载到最后一页
                if (lastVisibleItemPosition >= (totalItemCount - 5 - mVideoListAdapter.getHideItemCount()) && dy > 0) {//需要加载数据
                    inLoadingMore = true;
                    // The adapter's current item count is used as the next page's offset, so pages
                    // are appended in order.
                    PlayerListHelper.getInstance().loadVideoDatas(mVideoListAdapter.getItemCount(), 20, mAlbum.getId(), (list) -> {
                        inLoadingMore = false;
                        if (list == null || list.isEmpty() || list.size() < 20) {
                            isReachEnd = true;
                        }
                        if (list != null && !list.isEmpty())
                            mVideoListAdapter.addDataList(list);
                    });
                    return;
                }
            }

            // 可见的首项是占位数据时，加载其所在的那一页
            if (firstVisibleItemPosition > 0 && firstVisibleItemPosition < mVideos.size() && mVideos.get(firstVisibleItemPosition).isFakeData()) {

                int offset = firstVisibleItemPosition / 20 * 20;
                inLoadingMore = true;
                PlayerListHelper.getInstance().loadVideoDatas(offset, 20, mAlbum.getId(), (list) -> {
                    inLoadingMore = false;
                    try {
                        if (list != null && !list.isEmpty()) {
                            for (int j = 0; j < list.size(); j++) {
                                mVideos.set(offset + (j), list.get(j));
                            }
                            mVideoListAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }
        }
    }

    /**
     * 重置播放进度显示，并启动进度更新定时器
     */
    final void resetPlayerStates() {

        String status2 = String.format("%02d:%02d", 0, 0);
        mVideoCurrentTime.setText(status2);
        mIsShowLoadingImage = false;
        mPlayProgress.setProgress(0);
        // The progress timer is started only if it exists and is not running yet, so a second
        // prepare does not start a second timer.
        if (mContentUpdateTimer != null && !mContentUpdateTimer.isRunning()) {
            mContentUpdateTimer.start();
        }
    }


    /**
     * 播放出错时切到下一个视频，出错次数过多则退出
     */
    private void handlePlayerCacheError() {
        ++mErrorPlayCounts;
        if (mErrorPlayCounts < 5) {
            // Errors 1 to 4 post a skip to the next entry; posting lets the current error callback
            // finish first. The 5th error closes the player.
            mVideoView.post(new Runnable() {
                @Override
                public void run() {
                    playNextVideo(false);
                }
            });
        } else {
            cancelPlayerCheck();
            finish();
        }
    }

    /**
     * 创建单首视频播放时长跟踪
     */
    private void createSingleVideoStayDuration() {
        if (!isEnableSingleVideoDurationTrack) {
            return;
        }
        // Any earlier record is closed first. With no album or no current video, no new record is
        // made.
        endSingleVideoStayDuration();
        if (mAlbum == null || mCurrentVideo == null) {
            return;
        }
        singleVideoStayDuration = new StayDuration();
        // The creation time doubles as the record id and as the start point for the elapsed time
        // added on close.
        singleVideoStayDuration.setStayDurationId(System.currentTimeMillis());
        singleVideoStayDuration.setSource("album_video");
        singleVideoStayDuration.setType(1);
        singleVideoStayDuration.setResource_id(mCurrentVideo.getId());
        singleVideoStayDuration.setResource_parent_id(mAlbum.getId());
    }

    /**
     * 结束单首视频播放时长跟踪
     */
    private void endSingleVideoStayDuration() {
        if (singleVideoStayDuration != null) {
            singleVideoStayDuration.setFinished(true);
            // On close the elapsed wall time is added to the stored duration, which may already be
            // negative from time spent away. The record is saved only if the total is positive.
            long skip = System.currentTimeMillis() - singleVideoStayDuration.getStayDurationId();
            if (singleVideoStayDuration.getStayDurationId() > 0 || skip < 100 * 60 * 1000) {
                singleVideoStayDuration.setDuration(singleVideoStayDuration.getDuration() + (System.currentTimeMillis() - singleVideoStayDuration.getStayDurationId()));
                if (singleVideoStayDuration.getDuration() > 0) {
                    Preferences.getPreferences(AppCxt.getApplication()).addOrUpdateStayDuration(singleVideoStayDuration);
                }
            }
            singleVideoStayDuration = null;
        }
    }

    /**
     * Refreshes the clock label each second. onResume starts it and onPause cancels it.
     */
    private void startTimeTimer() {
        mTimeTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = sdf.format(new Date());
                mTime.setText(time);
            }

            @Override
            public void onFinish() {

            }
        };
        mTimeTimer.start();
    }

    private void endTimeTimer() {
        if (mTimeTimer != null) {
            mTimeTimer.cancel();
            mTimeTimer = null;
        }
    }

    /**
     * Durations below 10 skip the bitrate calculation. The result is applied to the player only if
     * the activity, the player and a video with a positive duration are still present when the
     * callback returns.
     */
    private void calcProxyConfig(final String url) {
        float duration = mCurrentVideo.getDuration();
        if (duration < 10) {
            return;
        }
        PlayerHelper.calc_bitrate(url, duration, config -> {
            if (!isFinished() && mVideoView != null && mCurrentVideo != null)
                if (mCurrentVideo.getDuration() > 0)
                    mVideoView.setAvinfo(url, config);
        });
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Entering multi-window mode hides the controls. Leaving it while paused runs the pause
        // steps that onPause skipped in that mode.
        if (mTopBar != null) {
            if (mTopBar.isShown() && isInMultiWindowMode) {
                hideAllControllerView(true);
            }
        }

        if (!isInMultiWindowMode && !mIsResumed) {
            onPause();
        }
    }

    /**
     * Volume keys step the music stream by one, clamped to 0 and the stream maximum, with sound
     * and vibration suppressed. The custom volume bar is shown and its hide is rescheduled.
     * Returning true consumes the key. Other keys take the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
            currentVolume -= 1;
            currentVolume = currentVolume < 0 ? 0 : currentVolume;
            am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); // 第二个参数为音量值
            audioSeekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
            audioContainer.setVisibility(View.VISIBLE);
            hideAudioContainer();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
            int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
            currentVolume += 1;
            currentVolume = currentVolume > maxVolume ? maxVolume : currentVolume;
            am.setStreamVolume(AudioManager.STREAM_MUSIC,
                    currentVolume,
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); // 第二个参数为音量值
            audioSeekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
            audioContainer.setVisibility(View.VISIBLE);
            hideAudioContainer();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dropping the pending message restarts the 5 s window. Presses at 0 s and 3 s hide the bar at
     * 8 s.
     */
    private void hideAudioContainer() {
        audioHandler.removeMessages(101);
        audioHandler.sendEmptyMessageDelayed(101, 5000);
    }

    private void handlerPlayInfo(PlayInfo playInfo) {
        if (mCurrentVideo == null) {
            return;
        }
        String[] paths = new String[playInfo.getSections().length];
        long[] sectionsDuration = new long[playInfo.getSections().length];
        for (int i = 0; i < playInfo.getSections().length; i++) {
            paths[i] = playInfo.getSections()[i].getUrl();
            sectionsDuration[i] = playInfo.getSections()[i].getDuration();
            calcProxyConfig(paths[i]);
        }

        new Runnable() {
            @Override
            public void run() {
                playOnlineVideo(mCurrentVideo, paths, sectionsDuration, mCurrentVideo.getName(), mCurrentVideo.getId());
                if (mSeekTo != 0) {
                    mVideoView.seekTo(mSeekTo);
                }
                mSeekTo = 0;
            }
        }.run();
    }


}
