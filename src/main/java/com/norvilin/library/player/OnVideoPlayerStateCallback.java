/*
 * Implemented by whoever collects player state; each call reports one key and its value.
 */
package com.norvilin.library.player;

/**
 * Receives the player's state as key/value pairs (video_url, player, error codes, ...).
 */
public interface OnVideoPlayerStateCallback {
    void setVideoPlayerState(String key, String value);
}
