/*
 * Plays a video on a texture surface through a swappable IMediaPlayer, with an optional pre-roll
 * video (preVideo) before it and an optional follow-up video (afterVideo) after it. setVideoPath
 * stores the videos and calls setVideoURI, which runs openAdVideo or goes straight to openVideo.
 * Both need a Surface, so when none exists yet onSurfaceTextureAvailable repeats the same choice
 * later. openVideo creates the player through the strategy, may rewrite the URI to a local
 * proxy-cache URL, and wires internal listeners that drive mCurrentState and mTargetState before
 * forwarding to the client's listeners. After the first playback error, openVideo runs once more
 * with retry set, which skips the cache and lets the strategy pick another player.
 */
package com.norvilin.library.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyCache;
import com.synenex.english.util.ProxyCacheUtils;
import com.norvilin.library.R;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoViewProxy extends ScalableVideo {
    private static final String TAG = "VideoViewProxy";
    protected IMediaPlayer mMediaPlayer;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

    private IMediaPlayer.OnTimedTextListener mOnTimedTextListener;
    private int mDuration;
    private int mCurrentBufferPercentage;

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_SUSPEND = 6;
    private static final int STATE_RESUME = 7;
    private static final int STATE_SUSPEND_UNSUPPORTED = 8;

    /**
     * mCurrentState is what the player has actually reached, while mTargetState is what the caller
     * asked for. Because of this split, a start() made before preparation is still honoured later
     * in onPrepared or onSurfaceTextureUpdated.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * Zero means no seek is pending. seekTo clears it whenever it can seek at once.
     * onSurfaceTextureDestroyed fills it with the last position so that playback can continue
     * after the surface returns.
     */
    private int mSeekWhenPrepared;  // recording the seek position while preparing

    private String cacheDirectory;
    /**
     * Affects only the main video in openVideo, and only on the first attempt: once retry is set,
     * the proxy is bypassed even when this is true.
     */
    private boolean isCacheEnable = true;
    /**
     * Both ad references are set to null once their video completes or fails. This lets a later
     * surface re-creation open the main video directly, and lets the main completion path stop
     * diverting into openAfterVideo.
     */
    private MagnetVideo preVideo;
    private MagnetVideo afterVideo;
    /**
     * Set by retryOpenVideo and cleared only by resetRetry. While true, openVideo restores the
     * unproxied URI, skips the cache and passes setup failures to mErrorListener instead of
     * retrying again.
     */
    private boolean retry = false;
    /**
     * Shared by the main and ad players. It is created lazily on first open and given a Referer
     * entry whenever the ReferenceKey value is non-empty.
     */
    private Map<String, String> mHeaders;
    private Context mContext;
    /**
     * Becomes true only when an ad player prepares while its listener and its video are both set.
     * openVideo resets it to false.
     */
    private boolean isAdPlaying = false;
    /**
     * These hold the last position and duration read by this view.
     */
    private int currentPosition = -1;
    /**
     * A value of -1 means no reading has been taken since the last openVideo, or there is no
     * player.
     */
    private int duration = -1;
    private MagnetVideoListener prevideoListener;
    private MagnetVideoListener aftervideoListener;
    /**
     * mCacheListener is the client's callback. cacheListener is the library listener registered
     * with the proxy, which forwards to the client's callback.
     */
    private CacheListener mCacheListener;
    private com.danikula.videocache.CacheListener cacheListener;
    private Tracker tracker;
    private VideoSourceWrapper mVideoSource;
    /**
     * The source URI as given by the caller, saved before createCache rewrites mVideoSource in
     * place, so that a retry can fall back to the direct URL.
     */
    private Uri mVideoSourceUri;
    private HttpProxyCacheServer proxyCache;
    private OnVideoPlayerStateCallback mOnVideoPlayerStateCallback;
    private VideoPlayerStrategy mVideoPlayerStrategy = new DefaultVideoPlayerStrategy();

    /**
     * Runs only for the main video. It marks the player PREPARED, notifies the client, applies any
     * pending seek, and starts playback if start() was requested earlier.
     */
    private IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {

            mCurrentState = STATE_PREPARED;
            // The client is notified while the state is already PREPARED, so start() or seekTo()
            // called from the callback take effect immediately.
            if (mOnPreparedListener != null && mMediaPlayer != null) {
                mOnPreparedListener.onPrepared();
            }

            int seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                // The state is now PREPARED, so seekTo seeks at once and resets mSeekWhenPrepared
                // to zero.
                seekTo(seekToPosition);
            }

            if (mTargetState == STATE_PLAYING) {
                start();
            } else if (!isPlaying() && (seekToPosition == 0)) {
                getCurrentPosition();
            }

        }
    };

    /**
     * Marks both states as completed. When an after video exists, or no completion listener is
     * registered, control moves to openAfterVideo, which reports completion itself once the after
     * video ends or turns out to be unplayable.
     */
    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {

            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;

            if (mOnCompletionListener != null && afterVideo == null) {
                mOnCompletionListener.onCompletion();
            } else {
                openAfterVideo();
            }

        }
    };

    /**
     * Records the error in both states, tracks it, and pushes the codes to the state callback. On
     * the first failure it triggers retryOpenVideo and consumes the error. Later failures go to
     * the client's error listener, then fall back to completion. It always returns true.
     */
    private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(int framework_err, int impl_err, String extra) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;

            if (mMediaPlayer != null) {

                try {
                    String message = "";
                    // Keeps only the text before the first colon. For example, extra
                    // "timeout:read" with codes 1 and -5 is tracked as "1:-5:timeout". When extra
                    // has no colon, the message part is empty, giving "1:-5:".
                    if (!TextUtils.isEmpty(extra) && extra.contains(":")) {
                        String[] messageArray = extra.split(":");
                        message = messageArray[0];
                    }
                    if (tracker != null)
                        tracker.trackEvent(mMediaPlayer.getName(), framework_err + ":" + impl_err + ":" + message);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (mOnVideoPlayerStateCallback != null) {
                mOnVideoPlayerStateCallback.setVideoPlayerState("error_framework_code", String.valueOf(framework_err));
                mOnVideoPlayerStateCallback.setVideoPlayerState("error_impl_code", String.valueOf(impl_err));
                mOnVideoPlayerStateCallback.setVideoPlayerState("error_extra_info", extra);
            }

            // The first failure switches to a second attempt instead of reporting. The retry flag
            // it sets is what makes the next failure reach the client.
            if (!retry) {
                retryOpenVideo();
                return true;
            }

            /* If an error handler has been supplied, use it and finish. */
            if (mOnErrorListener != null) {
                if (mOnErrorListener.onError(framework_err, impl_err, extra)) {
                    return true;
                }
            }


            // A non-null window token means the view is still attached. A detached view with no
            // handling error listener ends without any callback.
            if (getWindowToken() != null && mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
            return true;
        }
    };

    /**
     * Keeps the latest percentage from the player and passes it on unchanged.
     */
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            mCurrentBufferPercentage = percent;
            if (mOnBufferingUpdateListener != null)
                mOnBufferingUpdateListener.onBufferingUpdate(percent);
        }
    };

    /**
     * A client info listener, when set, fully replaces the built-in handling and its return value
     * is passed back. Without one, the view restarts the player on event 702 and returns true for
     * every event.
     */
    private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(int what, int extra) {
            if (mOnInfoListener != null) {
                return mOnInfoListener.onInfo(what, extra);
            } else if (mMediaPlayer != null && what == 702) {
                // resume playback once buffering has ended
                mMediaPlayer.start();
            }
            return true;
        }
    };
    private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete();
            }
        }
    };

    /**
     * The scalableType attribute is read as an enum ordinal, defaulting to NONE. initVideoView
     * then installs the surface listener that starts playback once a texture exists.
     */
    public VideoViewProxy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.scaleStyle, 0, 0);
            if (a != null) {
                int index = a.getInt(R.styleable.scaleStyle_scalableType, ScalableType.NONE.ordinal());
                a.recycle();

                // The index is used as an ordinal, so the attribute's values must follow the
                // declaration order of ScalableType.
                mScalableType = ScalableType.values()[index];
            }
        }
        mContext = context;

        initVideoView(mContext);
    }


    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public void setCacheDirectory(String cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public void setPreVideoListener(MagnetVideoListener prevideoListener) {
        this.prevideoListener = prevideoListener;
    }

    public void setAfterVideoListener(MagnetVideoListener aftervideoListener) {
        this.aftervideoListener = aftervideoListener;
    }

    public void setVideoPlayerStrategy(@NonNull VideoPlayerStrategy videoPlayerStrategy) {
        this.mVideoPlayerStrategy = videoPlayerStrategy;
    }

    /**
     * Delegates with null attributes; the three-argument constructor then skips attribute parsing.
     */
    public VideoViewProxy(Context context) {
        this(context, null);
    }

    public VideoViewProxy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stops and releases the player, then drops the reference. Later isPlaying, getCurrentPosition
     * and getDuration then report no player (false and -1).
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mMediaPlayer == null) {
            return;
        }

        if (isPlaying()) {
            stop();
        }

        release();
        mMediaPlayer = null;
    }

    /**
     * Re-applies scaling using the current player's video size.
     */
    @Override
    public void setScalableType(ScalableType scalableType) {
        this.mScalableType = scalableType;
        scaleVideoSize(getVideoWidth(), getVideoHeight());
    }

    /**
     * This getter and the width getter below read straight from the current player.
     */
    @Override
    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * Starts only once the player has prepared. mTargetState is always set, so an early call is
     * replayed by onPrepared or by onSurfaceTextureUpdated.
     */
    public void start() {
        if(isInPlaybackState()){
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }

        mTargetState = STATE_PLAYING;
    }

    /**
     * Pauses only a running player, but still records PAUSED as the target. This stops
     * onSurfaceTextureUpdated and onPrepared from auto-starting.
     */
    public void pause() {
        if (isInPlaybackState()) {
            if(mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
            }
        }

        mTargetState = STATE_PAUSED;
    }

    /**
     * Acts only in the suspend states. A suspended view without a surface just records RESUME,
     * which onSurfaceTextureAvailable checks before re-attaching the surface.
     */
    public void resume() {
        if (mSurface == null && mCurrentState == STATE_SUSPEND) {
            mTargetState = STATE_RESUME;
        } else if (mCurrentState == STATE_SUSPEND_UNSUPPORTED) {
            openVideo();
        }
    }

    /**
     * Leaves both state fields unchanged, so isInPlaybackState may still report true afterwards.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Keeps the mMediaPlayer reference and the states unchanged. stopPlayback does the same
     * teardown but also sets the reference to null and both states to IDLE.
     */
    public void release() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;

            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * Paths longer than 10240 characters are dropped without any callback. In that case the
     * previous pre and after videos are kept.
     */
    public void setVideoPath(String videoPath, MagnetVideo preVideo, MagnetVideo afterVideo) {
        if (videoPath.length() > 10240) {
            //URI invalid
            return;
        }
        this.preVideo = preVideo;
        this.afterVideo = afterVideo;

        mVideoSource = new VideoSourceWrapper(Uri.parse(videoPath));
        setVideoURI(mVideoSource);
    }

    /**
     * videoPaths and durations are passed as parallel arrays into one connected source.
     * createMediaPlayer always plays such a source with ExoMediaPlayer.
     */
    public void setVideoPath(String[] videoPaths, long[] durations, MagnetVideo preVideo, MagnetVideo afterVideo) {
        this.preVideo = preVideo;
        this.afterVideo = afterVideo;

        Uri[] srcs = new Uri[videoPaths.length];
        for(int i = 0; i < videoPaths.length; i++) {
            srcs[i] = Uri.parse(videoPaths[i]);
        }

        mVideoSource = new VideoSourceWrapper(srcs, durations);
        setVideoURI(mVideoSource);
    }

    /**
     * Saves the caller's URI before any proxy rewrite, so that retry can restore it.
     */
    private void setVideoURI(VideoSourceWrapper videoSource) {
        mVideoSourceUri = videoSource.getUri();
        setVideoURI(videoSource, null);
    }

    /**
     * Each new source clears the pending seek. The runnable is the main-video opener: it runs at
     * once without a pre-roll, or after the ad completes, fails or is skipped.
     */
    public void setVideoURI(VideoSourceWrapper videoSource, Map<String, String> headers) {
        mHeaders = headers;
        mSeekWhenPrepared = 0;

        Runnable openVideo = new Runnable() {
            @Override
            public void run() {
                if (prevideoListener != null)
                    prevideoListener.onComplete();
                // openVideo returns early when no surface exists yet. In that case the main video
                // is opened later from onSurfaceTextureAvailable.
                openVideo();
                requestLayout();
                invalidate();
            }
        };

        if (preVideo == null) {
            openVideo.run();
        } else {
            openAdVideo(openVideo);
        }
    }


    /**
     * The cached position is refreshed only while playing with a non-negative reading. For
     * example, a read of 12000 during playback is still returned after pause. Without a player it
     * returns -1.
     */
    public int getCurrentPosition() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                if (mMediaPlayer.getCurrentPosition() >= 0)
                    currentPosition = mMediaPlayer.getCurrentPosition();
            }
        } else {
            currentPosition = -1;
        }
        return currentPosition;
    }

    /**
     * mDuration is updated only from positive readings taken while playing. openVideo and both ad
     * openers reset it to -1, and it stays -1 when no player exists.
     */
    public int getDuration() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                duration = mMediaPlayer.getDuration();

                if (duration > 0) {
                    mDuration = duration;
                }
            }
        } else {
            mDuration = -1;
        }

        return mDuration;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    /**
     * Plays the follow-up video after the main one. Without a cache directory, when the cache
     * lookup throws, or when Wi-Fi is unavailable and the file is not cached, it skips straight to
     * the client's completion. Without a surface it returns with no callback at all.
     */
    private void openAfterVideo() {
        if (mSurface == null) {
            // not ready for playback just yet, will try again later
            return;
        }


        File videoCacheFile = null;
        try {
            if (TextUtils.isEmpty(cacheDirectory)) {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
                return;
            }
            HttpProxyCacheServer proxyTemp = ProxyCacheUtils.getProxy(getContext().getApplicationContext(), cacheDirectory);

            videoCacheFile = proxyTemp.getCacheFile(afterVideo.getUrl());
        } catch (Exception ex) {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
            return;
        }

        // Playback proceeds only when PlayerUtils.isWifiOk is true or the proxy already holds a
        // cached file for this URL.
        if (!PlayerUtils.isWifiOk(getContext()) && !videoCacheFile.exists()) {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
            return;
        }

        VideoSourceWrapper afterVideoSource = new VideoSourceWrapper(Uri.parse(afterVideo.getUrl()));

        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        mContext.sendBroadcast(i);
        // Passing false keeps mTargetState, so an earlier start() request is not lost.
        release(false);



        // The source goes through createCache only when ProxyCheckUtil.isLocalProxyExists()
        // returns false.
        if (!ProxyCheckUtil.isLocalProxyExists()) {
            afterVideoSource = createCache(afterVideoSource);
        }


        try {
            mDuration = -1;
            mMediaPlayer = createMediaPlayer();

            if (tracker != null)
                tracker.trackEvent(mMediaPlayer.getName(), "view");

            // The listener is notified only when both the listener and the video are present. The
            // player starts in every case, without waiting for start().
            mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    if (aftervideoListener != null && afterVideo != null) {
                        mCurrentState = STATE_PREPARED;
                        aftervideoListener.onPrepared();
                        aftervideoListener.onShow(afterVideo);
                        isAdPlaying = true;
                    }
                    mMediaPlayer.start();
                }
            });

            mMediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int i, int i1) {
                    scaleVideoSize(i, i1);
                }
            });

            // Both completion and error clear afterVideo and report the main completion. To the
            // client, a failed follow-up video looks the same as a normal end.
            mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    afterVideo = null;
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion();
                    }
                }
            });

            mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(int framework_err, int impl_err, String msg) {
                    afterVideo = null;
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion();
                    }
                    return true;
                }
            });

            mMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(int i) {
                }
            });

            mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(int i, int i1) {
                    return false;
                }
            });

            // These headers are the same map used for the main video, so the Referer entry added
            // here persists across openings.
            if (mHeaders == null) {
                mHeaders = new HashMap<String, String>();
            }

            if (!TextUtils.isEmpty(C.ReferenceKey))
                mHeaders.put("Referer", C.ReferenceKey);

            mMediaPlayer.setDataSource(mContext, afterVideoSource.getUri(), mHeaders);
            // The surface has to be attached before prepareAsync so that the first frame renders.
            // The state becomes PREPARING only after preparation has been requested.
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();

            mCurrentState = STATE_PREPARING;
        } catch (Exception ex) {
            ex.printStackTrace();

            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        }
    }

    /**
     * Plays the pre-roll video, then runs afterAd. afterAd also runs right away when the ad cannot
     * be played: no cache directory, a failed cache lookup, or no Wi-Fi with no cached file.
     * Without a surface nothing runs, and onSurfaceTextureAvailable calls this again later because
     * preVideo is still set.
     */
    private void openAdVideo(@NonNull final Runnable afterAd) {
        if (mSurface == null) {
            // not ready for playback just yet, will try again later
            return;
        }


        File videoCacheFile = null;
        try {
            if (TextUtils.isEmpty(cacheDirectory)) {
                afterAd.run();
                return;
            }
            videoCacheFile = ProxyCacheUtils.getProxy(getContext().getApplicationContext(), cacheDirectory).getCacheFile(preVideo.getUrl());
        } catch (Exception ex) {
            afterAd.run();
            return;
        }

        if (!PlayerUtils.isWifiOk(getContext()) && !videoCacheFile.exists()) {
            afterAd.run();
            return;
        }

        VideoSourceWrapper preVideoSource = new VideoSourceWrapper(Uri.parse(preVideo.getUrl()));

        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        mContext.sendBroadcast(i);
        release(false);



        if (!ProxyCheckUtil.isLocalProxyExists()) {
            preVideoSource = createCache(preVideoSource);
        }


        try {
            mDuration = -1;
            mMediaPlayer = createMediaPlayer();

            if (tracker != null)
                tracker.trackEvent(mMediaPlayer.getName(), "view");

            // Unlike the after video, this listener does not start playback. The ad begins only
            // through start(), which succeeds now that the state is PREPARED.
            mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    mCurrentState = STATE_PREPARED;
                    if (prevideoListener != null && preVideo != null) {
                        prevideoListener.onPrepared();
                        prevideoListener.onShow(preVideo);
                        isAdPlaying = true;
                    }
                }
            });

            mMediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int i, int i1) {
                    scaleVideoSize(i, i1);
                }
            });

            // Completion and error both clear preVideo before running afterAd, so the main video
            // opens exactly once per finished ad.
            mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    preVideo = null;
                    afterAd.run();
                }
            });

            mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(int framework_err, int impl_err, String msg) {
                    preVideo = null;
                    afterAd.run();
                    return true;
                }
            });

            mMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(int i) {
                }
            });

            mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(int i, int i1) {
                    return false;
                }
            });

            if (mHeaders == null) {
                mHeaders = new HashMap<String, String>();
            }

            if (!TextUtils.isEmpty(C.ReferenceKey))
                mHeaders.put("Referer", C.ReferenceKey);

            mMediaPlayer.setDataSource(mContext, preVideoSource.getUri(), mHeaders);

            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();

            mCurrentState = STATE_PREPARING;
        } catch (Exception ex) {
            ex.printStackTrace();
            afterAd.run();
        }
    }

    /**
     * Opens the main video. It needs both a source and a surface, and otherwise returns so that
     * onSurfaceTextureAvailable can call it later. Any earlier player is released while keeping
     * the target state. On the first attempt the URI may be routed through the proxy cache. The
     * internal listeners that drive the state machine are wired before prepareAsync.
     */
    private void openVideo() {
        if (mVideoSource == null || mSurface == null) {
            // not ready for playback just yet, will try again later
            return;
        }
        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        isAdPlaying = false;
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        mContext.sendBroadcast(i);
        release(false);

        // On a retry, the proxy URL that createCache wrote into mVideoSource is replaced with the
        // caller's original URI, so the second attempt goes direct.
        if (retry && mVideoSourceUri != null) {
            mVideoSource.setUri(mVideoSourceUri);
        }

        if (mOnVideoPlayerStateCallback != null) {
            mOnVideoPlayerStateCallback.setVideoPlayerState("video_url", mVideoSource.getUri().toString());
        }

        // Only the first attempt is proxied. createCache mutates mVideoSource, so the reported
        // proxy URL is read back from it.
        if (isCacheEnable && !retry) {
            mVideoSource = createCache(mVideoSource);
            if (mOnVideoPlayerStateCallback != null) {
                mOnVideoPlayerStateCallback.setVideoPlayerState("video_proxy_url", mVideoSource.getUri().toString());
            }
        }


        try {
            mDuration = -1;
            currentPosition = -1;
            // The strategy is asked for a player type with the current retry flag, so a retry can
            // get a different player.
            mMediaPlayer = createMediaPlayer();

            if (mOnVideoPlayerStateCallback != null) {
                if (retry) {
                    mOnVideoPlayerStateCallback.setVideoPlayerState("player_fall_down", String.valueOf(retry));
                }
                mOnVideoPlayerStateCallback.setVideoPlayerState("player", getPlayerName());
            }

            if (tracker != null)
                tracker.trackEvent(mMediaPlayer.getName(), "view");

            mMediaPlayer.setOnPreparedListener(mPreparedListener);

            mMediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int i, int i1) {
                    scaleVideoSize(i, i1);
                }
            });

            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);

            if (mHeaders == null) {
                mHeaders = new HashMap<String, String>();
            }

            if (!TextUtils.isEmpty(C.ReferenceKey))
                mHeaders.put("Referer", C.ReferenceKey);

            // A connected source passes all URIs with their durations. Otherwise the single URI is
            // used.
            if(!mVideoSource.isConnectedVideos()) {
                mMediaPlayer.setDataSource(mContext, mVideoSource.getUri(), mHeaders);
            } else {
                mMediaPlayer.setDataSource(mContext, mVideoSource.getUris(), mVideoSource.getDurations(), mHeaders);
            }

            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();

            mCurrentState = STATE_PREPARING;
        } catch (Exception ex) {
            ex.printStackTrace();
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;

            // A failure on the first attempt opens again with retry set. A failure on the second
            // attempt goes to mErrorListener with the full stack trace as extra. Because retry is
            // already true there, it reaches the client rather than looping.
            if (retry)
                mErrorListener.onError(0, 0, PlayerUtils.getFullExceptionTrack(ex));
            else
                retryOpenVideo();

            if (mMediaPlayer != null && tracker != null) {
                tracker.trackEvent(mMediaPlayer.getName(), ex.getMessage());
            }
        }
    }

    /**
     * retry is set before openVideo, so createMediaPlayer and the cache check see the
     * second-attempt settings. Errors from tearing down the failed player are ignored, and
     * openVideo releases it again anyway.
     */
    private void retryOpenVideo() {
        retry = true;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.release();
                mMediaPlayer.reset();
            } catch (Exception ignored) {

            }
        }

        openVideo();
    }

    /*
     * release the media player in any state
     */
    private void release(boolean cleartargetstate) {
        // Does not null mMediaPlayer. Callers that follow up with createMediaPlayer replace the
        // reference themselves.
        release();
        mCurrentState = STATE_IDLE;
        if (cleartargetstate) {
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * Seeks immediately once prepared, otherwise stores the position. For example, seekTo(5000)
     * during PREPARING sets mSeekWhenPrepared to 5000, which onPrepared applies. seekTo(0) at that
     * stage cancels a pending seek.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    /**
     * True for every state except ERROR, IDLE and PREPARING, and only while a player exists.
     */
    protected boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    /**
     * Playback is driven by the texture lifecycle. Availability creates the Surface and opens the
     * ad or the main video. Destruction saves the position and releases the player. Each frame
     * update replays a requested start.
     */
    private void initVideoView(Context context) {

        mContext = context;


        setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {

                mSurface = new Surface(surfaceTexture);
                // A suspended player waiting for RESUME gets the new surface re-attached instead
                // of being reopened.
                if (mMediaPlayer != null && mCurrentState == STATE_SUSPEND &&
                        mTargetState == STATE_RESUME) {
                    mMediaPlayer.setSurface(mSurface);
                    resume();
                } else {
                    if (preVideo != null) {
                        openAdVideo(new Runnable() {
                            @Override
                            public void run() {
                                if (prevideoListener != null)
                                    prevideoListener.onComplete();
                                openVideo();
                            }
                        });
                    } else {
                        openVideo();
                    }
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                // Only mSurface is replaced; the running player keeps the surface it was given.
                mSurface = new Surface(surfaceTexture);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The saved position is replayed by onPrepared or onSurfaceTextureUpdated after
                // the next open. release(true) also clears the target state so nothing auto-starts
                // meanwhile.
                mSeekWhenPrepared = getCurrentPosition();
                release(true);
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                // Runs on every new frame, so start() is repeated while the target is PLAYING. The
                // pending seek happens only once, because seekTo clears it when the player is in a
                // playback state.
                boolean isValidState = (mTargetState == STATE_PLAYING);

                if (mMediaPlayer != null && isValidState) {

                    if (mSeekWhenPrepared != 0) {
                        seekTo(mSeekWhenPrepared);
                    }
                    start();
                }
            }
        });


        // Focus is requested so the view can receive key events.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;

        // When hosted in an Activity, the hardware volume keys then control the music stream.
        if (context instanceof Activity)
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Swaps the surface of the current player only. mSurface is unchanged, so the next open uses
     * the texture surface again.
     */
    public void setDisplay(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    /**
     * Callbacks for the videos played before and after the main video.
     */
    public interface MagnetVideoListener {
        void onPrepared();

        /**
         * Receives the ad being shown. It is called right after onPrepared, and only when the ad
         * video is still set.
         */
        void onShow(MagnetVideo video);

        /**
         * For the pre-roll listener, this runs just before the main video opens, whether the ad
         * finished, failed or was skipped.
         */
        void onComplete();
    }

    /**
     * Fed by the library listener that createCache registers for the current source URL.
     */
    public interface CacheListener {

        /**
         * Called every time when cache progress updates.
         *
         * @param cacheFile new downloaded file for cache
         * @param url       the URL of the remote source for video
         * @param percent   percents cached (from 0 to 100)
         */
        void onCacheUpdate(File cacheFile, String url, int percent);

        /**
         * Called immediately after an onCacheUpdate reporting 100.
         */
        void onCacheComplete(File cacheFile, String url);

        /**
         * Called on the third proxy error and on every later one for the same createCache call.
         */
        void onError(Throwable cause);
    }

    public static final int ERROR_IGNORE = 0;

    /**
     * Resets the underlying player, if there is one.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public IMediaPlayer.OnInfoListener getOnInfoListener() {
        return mOnInfoListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.mOnInfoListener = onInfoListener;
    }

    /**
     * When set, replaces the built-in info handling in mInfoListener, including the automatic
     * restart.
     */
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    /**
     * Re-enables both the single automatic retry and the proxy cache for the next openVideo.
     */
    public void resetRetry() {
        retry = false;
    }

    /**
     * Register a callback to be invoked when the cache progresses, completes or fails.
     *
     * @param cacheListener the callback that will be run
     */
    public void setCacheListener(CacheListener cacheListener) {
        mCacheListener = cacheListener;
    }

    /**
     * A connected source always uses ExoMediaPlayer. Otherwise the strategy chooses the player,
     * receiving the retry flag. The IJK player is given the proxy address when a proxy cache was
     * created, and null otherwise.
     */
    private IMediaPlayer createMediaPlayer() {

        if(mVideoSource.isConnectedVideos()) {
            return new ExoMediaPlayer(getContext());
        }

        String url = null;

        IMediaPlayer player = null;
        VideoPlayerStrategy.Player playerType = mVideoPlayerStrategy.getPlayerType(retry);
        switch (playerType) {
            case IJK:
                player = IjkMediaPlayer.createMediaPlayer((proxyCache != null)? proxyCache.getProxyAddress(): url);
                break;
            case EXO:
                player = new ExoMediaPlayer(getContext());
                break;
            case ORIGINAL:
                player = new OriginalMediaPlayer();
                break;
            default:
                break;
        }
        Log.e(TAG, "current video player: " + player.getName());
        return player;
    }

    /**
     * Takes effect on the next openVideo. The ad openers decide caching through ProxyCheckUtil
     * instead.
     */
    public void enableCache() {
        isCacheEnable = true;
    }

    public void disableCache() {
        isCacheEnable = false;
    }

    /**
     * Stops progress callbacks only. The proxy keeps serving and the source keeps its proxied URL.
     */
    public void stopCache() {
        if (proxyCache != null && cacheListener != null) {
            proxyCache.unregisterCacheListener(cacheListener);
        }
    }

    private VideoSourceWrapper createCache(VideoSourceWrapper video) {
        if (proxyCache != null && cacheListener != null) {
            proxyCache.unregisterCacheListener(cacheListener);
        }

        if (TextUtils.isEmpty(cacheDirectory)) {
            return video;
        }

        String source = video.getUri().toString();

        if (source.startsWith("file://")) {
            if (mOnVideoPlayerStateCallback != null) {
                mOnVideoPlayerStateCallback.setVideoPlayerState("video_source", "local");
            }
            return video;
        }

        if (source.startsWith("http://127.0.0.1")) {
            return video;
        }


        cacheListener = new com.danikula.videocache.CacheListener() {
            @Override
            public void onCacheAvailable(File file, String s, int i) {
                // With no client listener, cache progress is simply dropped.
                if (mCacheListener == null) {
                    return;
                }

                mCacheListener.onCacheUpdate(file, s, i);
                if (i == 100) {
                    mCacheListener.onCacheComplete(file, s);
                    if (file.getAbsolutePath().endsWith(".download")) {
                        return;
                    }
                }
            }
        };


        try {
            proxyCache = ProxyCacheUtils.getProxy(this.getContext().getApplicationContext(), cacheDirectory);

            proxyCache.registerCacheListener(cacheListener, source);

            proxyCache.setErrorListener(new HttpProxyCacheServer.ErrorListener() {

                // The counter lives in this ErrorListener instance, so it restarts for each
                // createCache call. For example, errors one and two are ignored and error three
                // unregisters and reports.
                int errorCount = 0;

                @Override
                public void onError(Throwable e) {
                    errorCount++;

                    if (errorCount >= 3) {
                        if (proxyCache != null && cacheListener != null) {
                            proxyCache.unregisterCacheListener(cacheListener);
                            if (mCacheListener != null) {
                                mCacheListener.onError(e);
                            }
                            if (tracker != null) {
                                tracker.trackEvent("proxyCache", e.toString());
                            }
                        }

                        Log.e("####", "proxyCache error" + e.getMessage());
                    }
                }
            });

            // Mutating the wrapper is why setVideoURI saves mVideoSourceUri beforehand. If any
            // step here throws, the direct URI is kept.
            video.setUri(Uri.parse(proxyCache.getProxyUrl(source)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return video;
    }

    /**
     * Returns the fixed text "proxyCache.disable" when no proxy has been created.
     */
    public String getBandWidth(String url) {
        if (proxyCache != null) {
            return proxyCache.getBandWidth(url);
        } else {
            return "proxyCache.disable";
        }
    }

    /**
     * openVideo reports this to the state callback right after createMediaPlayer, so there it
     * names the new player.
     */
    public String getPlayerName() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getName();
        } else {
            return "NullPlayer";
        }
    }

    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    /**
     * Has no effect until createCache has created a proxy.
     */
    public void setAvinfo(String name, ProxyCache.Config config) {
        if (proxyCache != null) {
            proxyCache.setAvinfo(name, config);
        }
    }

    /**
     * The callback receives key/value pairs such as video_url, video_proxy_url, video_source,
     * player, player_fall_down and the error code entries.
     */
    public void setOnVideoPlayerStateCallback(OnVideoPlayerStateCallback onVideoPlayerStateCallback) {
        mOnVideoPlayerStateCallback = onVideoPlayerStateCallback;
    }

    public OnVideoPlayerStateCallback getVideoPlayerStateCallback() {
        return mOnVideoPlayerStateCallback;
    }
}
