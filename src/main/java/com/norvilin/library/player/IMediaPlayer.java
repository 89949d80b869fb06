/*
 * Defines the player contract. The caller sets a data source and a surface, calls prepareAsync,
 * starts once onPrepared fires, and receives events through the nested listener interfaces.
 * ExoMediaPlayer and OriginalMediaPlayer both translate their engine's events into these
 * callbacks.
 */
package com.norvilin.library.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

/**
 * The player behind VideoViewProxy. Implementations: OriginalMediaPlayer (android MediaPlayer),
 * IjkMediaPlayer and ExoMediaPlayer. Times are in milliseconds.
 */
public interface IMediaPlayer {

    String getName();

    boolean isPlaying();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    /**
     * msec is on the caller's timeline; for sections, ExoMediaPlayer converts it to a section and
     * an offset.
     */
    void seekTo(int msec);

    int getCurrentPosition();

    /**
     * ExoMediaPlayer returns -1 while the length is unknown; with sections it returns the sum of
     * the given durations.
     */
    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    /**
     * ExoMediaPlayer has only one volume and uses the average of the two values.
     */
    void setVolume(float leftVolume, float rightVolume);

    void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException;

    /**
     * Sections played one after another; durations pair with uris by index.
     */
    void setDataSource(Context context, Uri[] uris, long[] durations, Map<String, String> headers) throws IOException;

    void setSurface(Surface surface);

    void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Returns immediately; readiness is reported later through OnPreparedListener, and start
     * should wait for it.
     */
    void prepareAsync();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * message is a text describing the error, or null; returns true when the error was handled.
     */
    interface OnErrorListener {
        boolean onError(int what, int extra, String message);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /**
     * what 701: buffering started; 702: buffering ended (the values of android MediaPlayer).
     */
    interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnTimedTextListener {
    }
}
