/*
 * Adapts ExoPlayer to IMediaPlayer and can join several URIs into one playlist that callers see as
 * a single video. The player listener registered in the constructor turns ExoPlayer state changes
 * into IMediaPlayer callbacks: the first READY becomes onPrepared, later BUFFERING/READY pairs
 * become info 701/702, and ENDED becomes completion. When section durations are supplied, seekTo,
 * getCurrentPosition and getDuration convert between the combined time and a (section, offset)
 * pair using those durations, not the player's timeline. Call setDataSource and then prepareAsync;
 * reset clears the items and the prepared flag, so the next prepare reports onPrepared again.
 */
package com.norvilin.library.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * IMediaPlayer over ExoPlayer. Sections given to setDataSource(Context,Uri[],long[],Map) play as one
 * video: position, duration and seek count across the sections with the durations given.
 */
public class ExoMediaPlayer implements IMediaPlayer {
    private final Context mContext;
    private final SimpleExoPlayer mPlayer;
    /**
     * Per-section lengths in ms from the caller, or null for a single source; every time
     * conversion below depends on it.
     */
    private long[] mDurations;
    /**
     * Set by the first READY after a source is prepared, so onPrepared fires once per source; only
     * reset clears it.
     */
    private boolean mPrepared;
    /**
     * True from a BUFFERING after preparation until the next READY, so 702 is sent only after a
     * 701.
     */
    private boolean mBuffering;

    /**
     * Null until set; each callback checks for null before calling, so events with no listener are
     * dropped.
     */
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnInfoListener mOnInfoListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    public ExoMediaPlayer(Context context) {
        // Keeping only the application context stops the player from holding an Activity alive.
        mContext = context.getApplicationContext();
        mPlayer = new SimpleExoPlayer.Builder(mContext).build();
        mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    // Only the first READY counts as prepared; READY also follows every seek or
                    // stall, and those must not repeat onPrepared.
                    if (!mPrepared) {
                        mPrepared = true;
                        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared();
                    } else if (mBuffering && mOnInfoListener != null) {
                        mOnInfoListener.onInfo(702, 0);
                    }
                    mBuffering = false;
                } else if (state == Player.STATE_BUFFERING && mPrepared) {
                    mBuffering = true;
                    if (mOnInfoListener != null) mOnInfoListener.onInfo(701, 0);
                } else if (state == Player.STATE_ENDED) {
                    if (mOnCompletionListener != null) mOnCompletionListener.onCompletion();
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                // This runs when loading starts or stops, not continuously, so the percentage is
                // only updated at those moments.
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(mPlayer.getBufferedPercentage());
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (mOnErrorListener != null) {
                    // what is always 1 and extra is the ExoPlaybackException type; the message
                    // starts with exo: followed by the exception text.
                    mOnErrorListener.onError(1, error.type, getName() + ":" + error.getMessage());
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                // Only seeks report seek completion; moving on from one section to the next is an
                // automatic transition and is ignored.
                if (reason == Player.DISCONTINUITY_REASON_SEEK && mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete();
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                if (mOnVideoSizeChangedListener != null) {
                    mOnVideoSizeChangedListener.onVideoSizeChanged(videoSize.width, videoSize.height);
                }
            }
        });
    }

    @Override
    public String getName() {
        return "exo";
    }

    @Override
    public boolean isPlaying() {
        // Also true while waiting for data, because playWhenReady stays set during BUFFERING.
        int state = mPlayer.getPlaybackState();
        return mPlayer.getPlayWhenReady() && state != Player.STATE_IDLE && state != Player.STATE_ENDED;
    }

    @Override
    public void start() {
        // Before prepare this only records the wish to play; playback begins when the player
        // reaches READY.
        mPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        mPlayer.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void reset() {
        // Unlike stop, reset also drops the media items and both flags, leaving the state of a new
        // player.
        mPlayer.stop();
        mPlayer.clearMediaItems();
        mPrepared = false;
        mBuffering = false;
    }

    @Override
    public void release() {
        mPlayer.release();
    }

    @Override
    public void seekTo(int msec) {
        // With a single source the time is already the player's own position.
        if (mDurations == null) {
            mPlayer.seekTo(msec);
            return;
        }
        long rest = msec;
        int window = 0;
        // Subtracts each full section length until the remainder fits, and never moves past the
        // last section. With durations 60000 and 90000, seekTo(75000) subtracts 60000 and seeks to
        // 15000 in section 1. A time beyond the total stays in the last section with the leftover
        // offset.
        while (window < mDurations.length - 1 && rest >= mDurations[window]) {
            rest -= mDurations[window];
            window++;
        }
        mPlayer.seekTo(window, rest);
    }

    @Override
    public int getCurrentPosition() {
        long position = mPlayer.getCurrentPosition();
        if (mDurations != null) {
            // Adds the lengths of all earlier sections: at 15000 in section 1 of 60000 and 90000
            // it returns 75000. The bound on mDurations.length stops the loop at the last given
            // duration.
            for (int i = 0; i < mPlayer.getCurrentWindowIndex() && i < mDurations.length; i++) {
                position += mDurations[i];
            }
        }
        return (int) position;
    }

    @Override
    public int getDuration() {
        // The supplied lengths are summed, so the total is known before ExoPlayer has loaded any
        // section: 60000 plus 90000 gives 150000.
        if (mDurations != null) {
            long total = 0;
            for (long duration : mDurations) {
                total += duration;
            }
            return (int) total;
        }
        long duration = mPlayer.getDuration();
        // TIME_UNSET, which the player reports while the length is unknown, becomes -1.
        return duration == com.google.android.exoplayer2.C.TIME_UNSET ? -1 : (int) duration;
    }

    @Override
    public int getVideoWidth() {
        return mPlayer.getVideoSize().width;
    }

    @Override
    public int getVideoHeight() {
        return mPlayer.getVideoSize().height;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer has one volume for both channels, so the two values are averaged: 1.0 and 0.0
        // give 0.5.
        mPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        // Clearing the durations makes seek, position and duration use the player's own timeline
        // again.
        mDurations = null;
        mPlayer.setMediaSource(createMediaSource(uri, headers));
    }

    @Override
    public void setDataSource(Context context, Uri[] uris, long[] durations, Map<String, String> headers) {
        // Stored as given and paired with uris by index; the playlist order is the array order.
        mDurations = durations;
        List<MediaSource> sources = new ArrayList<>();
        for (Uri uri : uris) {
            sources.add(createMediaSource(uri, headers));
        }
        mPlayer.setMediaSources(sources);
    }

    private MediaSource createMediaSource(Uri uri, Map<String, String> headers) {
        // A new factory for each source, so every source sends the same headers as default request
        // properties on each HTTP request; DefaultDataSourceFactory also reads local and content
        // URIs through the context.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();
        if (headers != null) {
            http.setDefaultRequestProperties(headers);
        }
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(mContext, http))
                .createMediaSource(MediaItem.fromUri(uri));
    }

    @Override
    public void setSurface(Surface surface) {
        mPlayer.setVideoSurface(surface);
    }

    /**
     * ExoPlayer keeps the screen on only through a SurfaceHolder; the view here is a TextureView,
     * and the player screen keeps itself on with its window flag.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void prepareAsync() {
        // Returns at once; onPrepared arrives later, from the READY state in the listener.
        mPlayer.prepare();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }
}
