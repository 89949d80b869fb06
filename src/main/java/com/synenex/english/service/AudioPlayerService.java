/*
 * Runs audio playback as an Android service that keeps a static playlist and plays one track at a
 * time through a MediaPlayer, moving forward, back or repeating by index. Commands come in two
 * ways: as intent actions through onStartCommand, or as numbered AudioPlayerActionEvent posts on
 * the EventBus, which are forwarded onto a Handler. Progress, play state and status codes go back
 * out as EventBus events and notifications. Playlist, index, play flags, cover and the
 * time-control strategy are static, so the static setters can prepare a list before the service
 * starts and the values outlive the instance. Each played track opens a PlayReportAudio record,
 * which is saved to Preferences and uploaded when the service is destroyed.
 */
package com.synenex.english.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.danikula.videocache.HttpProxyCacheServer;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.DeviceAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AudioModel;
import com.synenex.english.data.PlayReportAudio;
import com.synenex.english.event.AudioPlayStatusEvent;
import com.synenex.english.event.AudioPlayerActionEvent;
import com.synenex.english.event.AudioPlayerStatusSyncEvent;
import com.synenex.english.event.AudioSeekEvent;
import com.synenex.english.helper.IPlayControllStrategy;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.PlayerListHelper;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Started, not bound: onBind returns null, so callers drive it through start(context, action) and
 * EventBus posts.
 */
public class AudioPlayerService extends Service {
    /**
     * Intent actions handled by onStartCommand; PAUSE, RESUME, STOP and UPDATE_MODE are re-posted
     * as bus events, while the others act directly.
     */
    public final static String ACTION_PLAY = "ACTION_PLAY";
    public final static String ACTION_PAUSE = "ACTION_PAUSE";
    public final static String ACTION_NEXT = "ACTION_NEXT";
    public final static String ACTION_PREV = "ACTION_PREV";
    public final static String ACTION_STOP = "ACTION_STOP";
    public final static String ACTION_EXIT = "ACTION_EXIT";
    public final static String ACTION_RESUME = "ACTION_RESUME";
    public final static String ACTION_UPDATE_MODE = "ACTION_UPDATE_MODE";

    /**
     * Created in onCreate, so it posts onto the thread that ran onCreate; every bus action is
     * funnelled through it.
     */
    private Handler mHandler;

    private AudioModel mCurrentAudio;

    private MediaPlayer mMediaPlayer;
    private int mCachePercentage;

    /**
     * Optional listening limit; consume is charged with elapsed milliseconds in playCurrentSong,
     * and isEnd is checked before a new track starts.
     */
    private static IPlayControllStrategy mPlayControllStrategy;
    private static TimeControllListener mTimeControllListener;
    private static int mTimesControllMode;
    /**
     * Start of the span charged to the strategy; reset whenever a track is started or a strategy
     * is set.
     */
    private static long mAudioPlayStartTime;
    private static long distributionEfficiencyStartTime;

    //播放列表
    private static List<AudioModel> mAudios = new ArrayList<>();

    //是否正在运行
    private static volatile boolean isRunning = false;

    //播放状态
    private static volatile boolean isPlaying = false;
    /**
     * Index of the track last picked; -1 means none. Movers set it one step before the target and
     * let getNextAudio take the final step.
     */
    private static int mCurrentIndex = -1;
    private static String mAudioPlaylistName;
    /**
     * Server playlist id; only values above zero enable paging in playNextAudio and saving state
     * in pause.
     */
    private static int mPlaylistId;

    private static Bitmap currentCover;

    /**
     * Step used by getNextAudio on automatic advance: 0 repeats the same track, 1 moves to the
     * next.
     */
    private static final int AUDIO_STEP_SINGLE = 0;
    private static final int AUDIO_STEP_NORMAL = 1;
    private static int mAudioMoveStep = AUDIO_STEP_NORMAL;
    /**
     * Set once a page shorter than 20 comes back; cleared by setAudioListAndCurrentIndex.
     */
    private static boolean isReachEnd = false;

    //拖动的位置
    private static long seekTo = 0;
    /**
     * When true, isAllowToPlay passes even if Utility.allowDownloadOrPlaySong refuses.
     */
    public static boolean forcePlay = false;

    /**
     * Posts progress every 100 ms; created in playUri and started only once the player is
     * prepared.
     */
    private CountDownTimer mUpdateTimer;

    PowerManager.WakeLock wakeLock = null;

    public static boolean isRunning() {
        return isRunning;
    }

    public static boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Exceptions from startService are swallowed, so a failed start is silent.
     */
    public static void start(@NonNull final Context context) {
        try {
            Intent it = new Intent(context, AudioPlayerService.class);
            context.startService(it);
        } catch (Exception e) {

        }
    }

    public static void start(@NonNull final Context context, String action) {
        try {
            Intent it = new Intent(context, AudioPlayerService.class);
            it.setAction(action);
            context.startService(it);
        } catch (Exception e) {

        }
    }

    public static void stop(Context context) {
        if (context != null) {
            Intent it = new Intent(context, AudioPlayerService.class);
            context.stopService(it);
        }

    }

    /**
     * Gets no direct reply. A running service answers action 8 with status 1 when the player is
     * playing or 2 otherwise, and a service that is not running is reported as status 3 right
     * here.
     */
    public static void queryStatus(Context context) {
        if (isRunning()) {
            EventBus.getDefault().post(new AudioPlayerActionEvent(8, 0, 0, 0));
        } else {
            EventBus.getDefault().post(new AudioPlayerStatusSyncEvent(3));
        }
    }

    /**
     * Copies the items into the shared static list, so adding or removing items in newAudioList
     * later does not affect it. index is the track to play next: playCurrentSong steps back one
     * and getNextAudio forward one, landing on it.
     */
    public static void setAudioListAndCurrentIndex(List<AudioModel> newAudioList, int index, String playlistName, int playlistId) {
        mAudios.clear();
        mAudios.addAll(newAudioList);
        isReachEnd = false;
        mCurrentIndex = index;
        mAudioPlaylistName = playlistName;
        mPlaylistId = playlistId;
    }

    public static int getCurrentIndex() {
        return mCurrentIndex;
    }

    public static int getAudioCounts() {
        return mAudios == null ? 0 : mAudios.size();
    }

    /**
     * Resets the start time so the first charge covers only the time since the strategy was set.
     */
    public static void setPlayControllStrategy(IPlayControllStrategy strategy, int timesMode) {
        mPlayControllStrategy = strategy;
        mTimesControllMode = timesMode;
        mAudioPlayStartTime = System.currentTimeMillis();
    }

    public static void setTimeControllListener(TimeControllListener listener) {
        mTimeControllListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the onEvent handlers; onDestroy unregisters them so a destroyed instance gets
        // no posts.
        EventBus.getDefault().register(this);
        mHandler = new Handler();
        mNotificationHelper = NotificationHelper.getInstance();
        // isRunning is static, so this flag is shared by all instances and read by the static
        // helpers.
        AudioPlayerService.this.isRunning = true;
    }

    /**
     * getSeekTo is a percentage of the duration: with a 200000 ms track and 25 the player seeks to
     * 50000 ms. Errors from a player that is not ready are only logged.
     */
    public void onEventMainThread(AudioSeekEvent event) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.seekTo((int) (mMediaPlayer.getDuration() * (event.getSeekTo() / 100.0f)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered on an EventBus background thread, then re-posted to mHandler so the player calls
     * run on the Handler's thread in posting order.
     */
    public void onEventBackgroundThread(final AudioPlayerActionEvent event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (event != null) {
                    switch (event.action) {
                        case 2:
                            pause();
                            break;
                        case 1:
                            playCurrentSong();
                            break;
                        case 3:
                            playPreSong();
                            break;
                        case 6:
                            resume();
                            break;
                        case 5:
                            playSelect(event.select);
                            break;
                        case 7:
                            stopPlay();
                            mNotificationHelper.dismiss();
                            break;
                        case 4:
                            // Status 1 is posted before the change so listeners show playing while
                            // the next track loads.
                            EventBus.getDefault().post(new AudioPlayerStatusSyncEvent(1));
                            playNextAudio(false);
                            break;
                        case 8:
                            // A missing player is reported the same way as a paused one, as status
                            // 2.
                            if (mMediaPlayer == null) {
                                EventBus.getDefault().post(new AudioPlayerStatusSyncEvent(2));
                            } else if (mMediaPlayer.isPlaying()) {
                                EventBus.getDefault().post(new AudioPlayerStatusSyncEvent(1));
                            } else {
                                EventBus.getDefault().post(new AudioPlayerStatusSyncEvent(2));
                            }
                            break;
                        case 9:
                            // Stores the cover for all later notifications and refreshes the
                            // current notification at once.
                            currentCover = event.cover;
                            if (mCurrentAudio != null) {
                                mNotificationHelper.sendNotification(AudioPlayerService.this, mCurrentAudio, currentCover, true);
                            }
                            break;
                        case AudioPlayerActionEvent.ACTION_UPDATE_MODE:
                            // Toggles between repeat-one and normal; only automatic advances use
                            // this step, and a manual next always moves by one.
                            mAudioMoveStep = mAudioMoveStep == AUDIO_STEP_NORMAL ? AUDIO_STEP_SINGLE : AUDIO_STEP_NORMAL;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Time of the last accepted intent command, -1 before any.
     */
    private long commandTIme = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getAction();
            // Commands within one second of the last accepted one are dropped. Dropped commands do
            // not move commandTIme, so the window counts from the last accepted command.
            if ((System.currentTimeMillis() - commandTIme) < 1000) {
                //1秒内不允许再做任何操作
                return START_STICKY;
            }
            commandTIme = System.currentTimeMillis();
            if (action != null) {
                switch (action) {
                    case ACTION_PAUSE:
                        EventBus.getDefault().post(new AudioPlayerActionEvent(2, 0, 0, 0));
                        break;
                    // Play, previous and next run directly on the onStartCommand thread instead of
                    // going through the bus.
                    case ACTION_PLAY:
                        playCurrentSong();
                        break;
                    case ACTION_PREV:
                        AudioPlayerStatusSyncEvent event = new AudioPlayerStatusSyncEvent(1);
                        EventBus.getDefault().post(event);
                        playPreSong();
                        break;
                    case ACTION_RESUME:
                        EventBus.getDefault().post(new AudioPlayerActionEvent(6, 0, 0, 0));
                        break;
                    case ACTION_STOP:
                        EventBus.getDefault().post(new AudioPlayerActionEvent(7, 0, 0, 0));
                        break;
                    case ACTION_EXIT:
                        // Pausing first saves AudioPlayerState while the player still exists, so
                        // resumeLatestState can restore the position later.
                        AudioPlayerService.this.pause();
                        AudioPlayerService.this.stopPlay();
                        EventBus.getDefault().post(new AudioPlayerStatusSyncEvent(3));
                        AudioPlayerService.this.stopSelf();
                        // 移除通知栏
                        NotificationHelper.getInstance().dismiss();
                        break;
                    case ACTION_NEXT:
                        AudioPlayerStatusSyncEvent e = new AudioPlayerStatusSyncEvent(1);
                        EventBus.getDefault().post(e);
                        playNextAudio(false);
                        break;
                    case ACTION_UPDATE_MODE:
                        EventBus.getDefault().post(new AudioPlayerActionEvent(10, 0, 0, 0));
                        break;
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the recreated
        // call has a null intent and does nothing here.
        return START_STICKY;
    }

    /**
     * Charges the strategy for the time since the last start; in times-control mode 22 it is
     * charged zero instead. If the strategy then reports its end, the notification is removed and
     * the listener is told instead of playing.
     */
    private void playCurrentSong() {
        stopPlay();
        if (mPlayControllStrategy != null) {
            mPlayControllStrategy.consume(this, mTimesControllMode == 22 ? 0 : (System.currentTimeMillis() - mAudioPlayStartTime));
        }
        mAudioPlayStartTime = System.currentTimeMillis();
        if (mPlayControllStrategy != null && mPlayControllStrategy.isEnd(this)) {
            mNotificationHelper.dismiss();
            if (mTimeControllListener != null) {
                mTimeControllListener.onTimeControllEnd();
            }
            return;
        }
        // Steps back so getNextAudio's step of one lands on the same index again; index 3 becomes
        // 2, then 3.
        mCurrentIndex--;
        mCurrentAudio = getNextAudio(false);
        if (mCurrentAudio != null) {
            playAudio(mCurrentAudio);
        }
    }

    /**
     * With no player, or one that is already playing, the current track restarts from the
     * beginning; a paused player just continues.
     */
    private void resume() {
        if (!(mAudios.isEmpty() || mCurrentIndex < 0)) {
            if (mMediaPlayer == null || mMediaPlayer.isPlaying()) {
                playCurrentSong();
            } else {
                mMediaPlayer.start();
                isPlaying = true;
            }
        }
        // end_time is in seconds, so it is scaled to ms. A report paused more than 180000 ms
        // (three minutes) ago is saved and a new empty one is started.
        if (report != null && (System.currentTimeMillis() - report.getEnd_time() * 1000) > 180000 && report.getEnd_time() > 0) {
            Preferences.getPreferences(this).addPlayReportAudio(report);
            report = new PlayReportAudio();
        }
        if (mCurrentAudio != null) {
            NotificationHelper.getInstance().sendNotification(AudioPlayerService.this, mCurrentAudio, currentCover, true);
        }
    }

    /**
     * Public so the exit action can call it directly before releasing the player.
     */
    public void pause() {
        isPlaying = false;
        // 存储播放状态
        if (mAudios != null && mAudios.size() > 0 && mMediaPlayer != null && mPlaylistId > 0) {
            long currentPosition = 0;
            long duration = 0;
            try {
                currentPosition = mMediaPlayer.getCurrentPosition();
                duration = mMediaPlayer.getDuration();
            } catch (Exception e) {
            }
            AudioPlayerState state = new AudioPlayerState();
            state.setAudios(mAudios);
            state.setIndex(mCurrentIndex);
            state.setPlayListName(mAudioPlaylistName);
            state.setPlaylistId(mPlaylistId);
            state.setCurrentPlayPosition(currentPosition);
            state.setSongDuration(duration);
            AudioPlayerState.setCurrent(state);
        }

        // 暂停
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        // Marks the pause time; resume uses it to decide whether the report is stale.
        if (report != null) {
            report.setEnd_time(System.currentTimeMillis() / 1000);
        }

        if (mCurrentAudio != null) {
            NotificationHelper.getInstance().sendNotification(AudioPlayerService.this, mCurrentAudio, currentCover, false);
        }
    }

    /**
     * Cancels the progress timer before releasing the player, so no tick reads a released player.
     * Does nothing when neither exists.
     */
    private void stopPlay() {
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Sets the index one below the target for getNextAudio's step, and out-of-range values wrap:
     * with 5 tracks, index 7 plays index 2. The track is picked before the strategy is checked, so
     * mCurrentIndex moves even when playback is refused.
     */
    private void playSelect(final int index) {
        stopPlay();
        mCurrentIndex = index - 1;
        mCurrentAudio = getNextAudio(false);
        mAudioPlayStartTime = System.currentTimeMillis();
        if (mPlayControllStrategy != null && mPlayControllStrategy.isEnd(this)) {
            mNotificationHelper.dismiss();
            if (mTimeControllListener != null) {
                mTimeControllListener.onTimeControllEnd();
            }
            return;
        }
        if (mCurrentAudio == null) {
            ToastUtils.showShort(R.string.play_error);
        } else {
            playAudio(mCurrentAudio);
        }

    }

    /**
     * Prevents a second page request while one is pending.
     */
    private boolean inLoadingMore = false;
    /**
     * isAutoChange is true only from onCompletion, which makes getNextAudio use the repeat-one
     * step.
     */
    private void playNextAudio(boolean isAutoChange) {
        stopPlay();
        mAudioPlayStartTime = System.currentTimeMillis();
        if (mPlayControllStrategy != null && mPlayControllStrategy.isEnd(this)) {
            mNotificationHelper.dismiss();
            if (mTimeControllListener != null) {
                mTimeControllListener.onTimeControllEnd();
            }
            return;
        }

        // 接近列表末尾时加载下一页
        if (mPlaylistId > 0 && !isReachEnd && !inLoadingMore && (mAudios.size() - mCurrentIndex) < 5) {
            inLoadingMore = true;
            PlayerListHelper.getInstance().loadAudioDatas(mAudios.size(), 20, mPlaylistId, audioList -> {
                inLoadingMore = false;
                // A short or empty page marks the end, so no further pages are requested.
                if (audioList == null || audioList.isEmpty() || audioList.size() < 20) {
                    isReachEnd = true;
                }
                if (audioList != null) {
                    for (AudioModel model : audioList) {
                        // contains relies on AudioModel equality to skip tracks already in the
                        // list.
                        if (!mAudios.contains(model)) {
                            mAudios.add(model);
                        }
                    }
                }
            });
        }

        // Picks from the list as it stands now; items appended by the page callback count only for
        // later moves.
        mCurrentAudio = getNextAudio(isAutoChange);
        if (mCurrentAudio == null) {
            ToastUtils.showShort(R.string.play_error);
        } else {
            playAudio(mCurrentAudio);
        }
    }

    /**
     * Two steps back and one forward land on the previous index: from 0 in a list of 5 it goes to
     * -2, then -1, which wraps to 4, the last track. The time-control strategy is not checked
     * here.
     */
    private void playPreSong() {
        stopPlay();
        isRunning = true;
        mCurrentIndex--;
        mCurrentIndex--;
        mCurrentAudio = getNextAudio(false);
        if (mCurrentAudio != null) {
            playAudio(mCurrentAudio);
        }
    }

    private AudioManager mAudioManager;

    /**
     * Set when a transient focus loss paused a playing track, so only that pause is undone when
     * focus returns.
     */
    private boolean mAutoPause;

    /**
     * Time of the last playAudio; the view is tracked only if more than 500 ms have passed since
     * then, so a burst of quick skips records one view.
     */
    private long lastPlayTime = -1;

    /**
     * Flags and notification are set to playing before loading; when isAllowToPlay fails they are
     * set back to paused and nothing is loaded.
     */
    private void playAudio(AudioModel audio) {
        if ((System.currentTimeMillis() - lastPlayTime) > 500) {
            TrackUtil.trackEvent("audio.player", "view", audio.getName(), 1L);
        }
        lastPlayTime = System.currentTimeMillis();
        mNotificationHelper.sendNotification(AudioPlayerService.this, audio, currentCover, true);
        isRunning = true;
        isPlaying = true;
        final String uri = audio.getAudio_url();
        final String song_name = audio.getName();
        final int song_id = audio.getId();

        // When playback is not allowed and forcePlay is off, the track is not played.
        if (isAllowToPlay()) {
            addPlayRecordInfo(audio);
            Preferences preferences = Preferences.getPreferences(AppCxt.getApplication());
            // Both branches reach playUri; playUrl also skips to the next track when the URL is
            // empty.
            if (preferences.getCacheControl()) {
                playUrl(song_id, song_name, uri);
            } else {
                playUri(song_id, song_name, uri);
            }
        } else {
            isPlaying = false;
            mNotificationHelper.sendNotification(AudioPlayerService.this, audio, currentCover, false);
        }

    }

    /**
     * Focus changes drive pause, resume and stop; the duck case changes nothing, so playback
     * continues.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    if (mAutoPause) {
                        resume();
                        mAutoPause = false;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mAutoPause = true;
                    }
                    // pause also runs when nothing was playing, which still saves state and marks
                    // the report.
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // A permanent loss releases the player; mAutoPause is not set, so regaining
                    // focus does not restart playback.
                    stopPlay();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                    break;
            }
        }
    };

    /**
     * Builds a fresh player for each track, requests focus, adds the Referer header when one is
     * stored, and prepares asynchronously; playback starts in onPrepared.
     */
    private void playUri(int song_id, String song_name, String uri) {
        if (uri == null) {
            playNextAudio(false);
            return;
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The AudioManager is created once per service instance; focus is requested on every track.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        try {
            Map<String, String> header = new HashMap<>();
            String reffer = Preferences.getPreferences(getApplicationContext()).getRefererkey();
            if (!TextUtils.isEmpty(reffer)) {
                header.put("Referer", reffer);
            }
            mMediaPlayer.setDataSource(getApplicationContext(), Uri.parse(uri), header);
            // 10000000 ms with 100 ms ticks gives about 10000 s (close to 2.8 hours) of progress
            // updates per track; onFinish does nothing.
            mUpdateTimer = new CountDownTimer(10000000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is posted only while the player is playing, so pausing stops
                    // updates but keeps the timer running.
                    if (mMediaPlayer.isPlaying()) {
                        long cur = mMediaPlayer.getCurrentPosition();
                        long ttl = mMediaPlayer.getDuration();
                        EventBus.getDefault().post(
                                new AudioPlayStatusEvent(song_id, song_name, cur, ttl, mCurrentAudio));
                    }
                }

                @Override
                public void onFinish() {
                }
            };

            // At the natural end the report is closed and saved, then nulled so addPlayRecordInfo
            // does not save it again. The next track is picked with the automatic step.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (report != null) {
                        report.setEnd_time(System.currentTimeMillis() / 1000);
                        Preferences.getPreferences(getApplication()).addPlayReportAudio(report);
                        report = null;
                    }
                    playNextAudio(true);
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Counts each prepared track in Preferences.
                    long localAudioPlayCount = Preferences.getPreferences(getApplicationContext()).getLocalAudioPlayCount();
                    Preferences.getPreferences(getApplicationContext()).setLocalAudioPlayCount(localAudioPlayCount + 1);
                    // A saved position applies only if the saved state's track at its index has
                    // the current track's id. Invalid state clears it, while a different id leaves
                    // it in place for a later prepare.
                    if (seekTo > 0) {
                        AudioPlayerState currentState = AudioPlayerState.getCurrent();
                        if (currentState == null || mCurrentAudio == null || currentState.getAudios() == null || currentState.getIndex() >= currentState.getAudios().size()) {
                            seekTo = 0;
                            return;
                        }
                        if (currentState.getAudios().get(currentState.getIndex()).getId() == mCurrentAudio.getId()) {
                            mMediaPlayer.seekTo((int) seekTo);
                            seekTo = 0;
                        }
                    }
                    if (mUpdateTimer != null) {
                        mUpdateTimer.start();
                    }
                    if (mp != null) {
                        long ttl = mp.getDuration();
                        // A first status event with position 0 is sent only when the duration is
                        // known, above 0.
                        if (ttl > 0)
                            EventBus.getDefault().post(
                                    new AudioPlayStatusEvent(song_id, song_name, 0, ttl, mCurrentAudio));
                    }
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                    }
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion. The cached file and its .download sibling are deleted so the next
            // attempt fetches fresh data, then playback moves to the next track.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mUpdateTimer != null) {
                        mUpdateTimer.cancel();
                        mUpdateTimer = null;
                    }
                    if (mp != null) {
                        mp.reset();
                    }
                    if (proxyCache != null && mCurrentAudio != null) {
                        try {
                            File file = proxyCache.getCacheFile(mCurrentAudio.getAudio_url());
                            File downloadFile = new File(file.getAbsoluteFile() + ".download");
                            downloadFile.delete();
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    playNextAudio(false);
                    return true;
                }
            });
            // Failures while preparing arrive through onError; only setDataSource failures land in
            // this catch, and they leave the player unprepared.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private HttpProxyCacheServer proxyCache;

    private void playUrl(int song_id, String song_name, String uri) {
        if (TextUtils.isEmpty(uri)) {
            playNextAudio(false);
            return;
        }
        try {
            playUri(song_id, song_name, uri);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private NotificationHelper mNotificationHelper;

    /**
     * Bounds-checked lookup that returns null for a negative index or one past the end.
     */
    private AudioModel getSong(int index) {
        if (mAudios != null && mAudios.size() > index && index >= 0) {
            return mAudios.get(index);
        } else {
            return null;
        }
    }

    /**
     * Advances mCurrentIndex by the step and wraps with modulo, adding the size first so negative
     * values wrap too: size 5, index 4, step 1 gives (5 + 5) % 5 = 0. Tries at most size times and
     * returns null for an empty list or null entries.
     */
    private AudioModel getNextAudio(boolean isAuto) {
        if (mAudios == null || mAudios.size() == 0) {
            return null;
        }
        AudioModel song = null;
        int count = mAudios.size();
        while (count-- > 0) {
            mCurrentIndex += isAuto ? mAudioMoveStep : 1;
            mCurrentIndex = (mCurrentIndex + mAudios.size()) % mAudios.size();
            song = getSong(mCurrentIndex);
            if (song != null) {
                break;
            }
        }
        return song;
    }

    private PlayReportAudio report;
    private long reportTime = 0;

    /**
     * Closes and saves the previous report unless it is under 100 ms old, so a track replaced
     * almost at once leaves no record. Then opens a new report with its start time in seconds.
     */
    private void addPlayRecordInfo(AudioModel audio) {
        if (report != null) {
            if (System.currentTimeMillis() - reportTime > 100) {
                report.setEnd_time(System.currentTimeMillis() / 1000);
                Preferences.getPreferences(getApplication()).addPlayReportAudio(report);
            }
        }
        report = new PlayReportAudio();
        report.setStart_time(System.currentTimeMillis() / 1000);
        report.setAudio_id(String.valueOf(audio.getId()));
        reportTime = System.currentTimeMillis();
    }

    /**
     * Releases the player, closes the open report, then uploads every stored report that passes
     * filter as one JSON body. Stored reports are cleared only on success, so after a failure they
     * stay for the next upload.
     */
    @Override
    public void onDestroy() {
        stopPlay();
        EventBus.getDefault().unregister(this);
        mNotificationHelper.dismiss();
        AudioPlayerService.this.isRunning = false;
        if (mAudioManager != null) {
            mAudioManager = null;
        }
        if (mAudioFocusListener != null) {
            mAudioFocusListener = null;
        }
        if (report != null) {
            if (report.getEnd_time() == 0) {
                report.setEnd_time(System.currentTimeMillis() / 1000);
            }
            Preferences.getPreferences(this).addPlayReportAudio(report);
        }
        List<PlayReportAudio> reports = Preferences.getPreferences(this).getPlayReportAudio();
        if (reports != null && reports.size() > 0) {
            List<PlayReportAudio> filterReports = new ArrayList<>();
            for (PlayReportAudio report : reports) {
                if (report.filter()) {
                    filterReports.add(report);
                }
            }
            String json = JSONUtil.toJSON(filterReports);
            RetrofitAdapter.getInstance().create(DeviceAPI.class).uploadPlayRecordAudio(json)
                    .enqueue(new BaseApiListener<Void>() {
                        @Override
                        protected void onApiSuccess(Void data) {
                            Preferences.getPreferences(AudioPlayerService.this.getApplication()).clearPlayReportAudio();
                        }

                        @Override
                        protected void onApiFailure(ApiErrorMessage errorMessage) {

                        }
                    });

        }

        // true also removes the notification.
        stopForeground(true);
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Restores the list and index saved by pause; seekTo is applied in onPrepared when that same
     * track is next prepared. No playback starts here.
     */
    public static void resumeLatestState() {
        AudioPlayerState state = AudioPlayerState.getCurrent();
        if (state == null) {
            return;
        }
        mAudios.clear();
        mAudios.addAll(state.getAudios());
        mCurrentIndex = state.getIndex();
        mAudioPlaylistName = state.getPlayListName();
        mPlaylistId = state.getPlaylistId();
        seekTo = state.getCurrentPlayPosition();
    }

    public static Bitmap getCurrentCover() {
        return currentCover;
    }

    /**
     * Playback needs either Utility's permission check or forcePlay.
     */
    public boolean isAllowToPlay() {
        return Utility.allowDownloadOrPlaySong(AppCxt.getApplication()) || forcePlay;
    }

    /**
     * Called when the time-control strategy ends playback instead of starting a new track.
     */
    public interface TimeControllListener {
        void onTimeControllEnd();
    }

}
