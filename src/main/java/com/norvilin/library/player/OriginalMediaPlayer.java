/*
 * Wraps android.media.MediaPlayer behind IMediaPlayer and forwards each call unchanged, so
 * MediaPlayer's state machine applies. The order is setDataSource, prepareAsync, wait for
 * onPrepared, then start, and reset must run before the player is reused for another source. The
 * listener setters wrap IMediaPlayer callbacks in MediaPlayer lambdas, and passing null removes
 * the android listener.
 */
package com.norvilin.library.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

/**
 * IMediaPlayer over android.media.MediaPlayer. It plays one source; sections are not supported
 * (VideoViewProxy gives them to ExoMediaPlayer).
 */
public class OriginalMediaPlayer implements IMediaPlayer {
    /**
     * Created along with this object and protected so IjkMediaPlayer inherits the same player. It
     * is never replaced, so after release this wrapper cannot be used again.
     */
    protected final MediaPlayer mMediaPlayer = new MediaPlayer();

    @Override
    public String getName() {
        // Used as the prefix of error messages; IjkMediaPlayer overrides it.
        return "original";
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void start() {
        mMediaPlayer.start();
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
    }

    @Override
    public void stop() {
        mMediaPlayer.stop();
    }

    @Override
    public void reset() {
        mMediaPlayer.reset();
    }

    @Override
    public void release() {
        mMediaPlayer.release();
    }

    @Override
    public void seekTo(int msec) {
        mMediaPlayer.seekTo(msec);
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mMediaPlayer.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(Context context, Uri[] uris, long[] durations, Map<String, String> headers) throws IOException {
        // Throws an unchecked exception rather than IOException, so callers must give sections
        // only to a player that supports them.
        throw new UnsupportedOperationException(getName() + " plays a single source");
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mMediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void prepareAsync() {
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        // Each wrapper drops the MediaPlayer argument; null clears the android listener rather
        // than wrapping a null listener.
        mMediaPlayer.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared());
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        mMediaPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion());
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        // Builds the message from getName, what and extra: what 1 and extra 5 give original:1:5.
        // The boolean result tells MediaPlayer whether the error was handled, and false makes
        // MediaPlayer call the completion listener.
        mMediaPlayer.setOnErrorListener(listener == null ? null
                : (mp, what, extra) -> listener.onError(what, extra, getName() + ":" + what + ":" + extra));
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        mMediaPlayer.setOnBufferingUpdateListener(listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(percent));
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        mMediaPlayer.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete());
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        // what and extra pass through unchanged, so buffering info uses MediaPlayer's own codes,
        // which IMediaPlayer's 701/702 match.
        mMediaPlayer.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(what, extra));
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        mMediaPlayer.setOnVideoSizeChangedListener(listener == null ? null : (mp, width, height) -> listener.onVideoSizeChanged(width, height));
    }
}
