/*
 * Holds the player's playlist, track index, position and song duration, and keeps one shared
 * instance persisted as JSON in Preferences. getCurrent loads that JSON lazily on first use. It
 * returns the instance only when it has a non-empty audio list and a nonzero playlist id.
 * setCurrent replaces the cached instance and writes it back to Preferences straight away, so the
 * two stay in step.
 */
package com.synenex.english.service;

import android.text.TextUtils;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.data.AudioModel;
import com.synenex.english.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayerState {

    long currentPlayPosition;

    /**
     * Index into audios; nothing here checks it against the list size.
     */
    int index;

    List<AudioModel> audios = new ArrayList<>();

    String playListName;

    int playlistId;

    long songDuration;

    public String getPlayListName() {
        return playListName;
    }

    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public List<AudioModel> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioModel> audios) {
        this.audios = audios;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getCurrentPlayPosition() {
        return currentPlayPosition;
    }

    public void setCurrentPlayPosition(long currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    /**
     * Cached shared instance; null until setCurrent is called or a stored JSON string parses.
     */
    private static AudioPlayerState current;

    public static AudioPlayerState getCurrent() {
        // A parse failure is only printed, which leaves current null, so the method returns null.
        try {
            if (current == null) {
                String state = Preferences.getPreferences(AppCxt.getApplication()).getAudioPlayerState();
                if (!TextUtils.isEmpty(state)) {
                    current = JSONUtil.toObject(state, AudioPlayerState.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This check runs on every call, so a cached instance with playlistId 0 or no audios
        // yields null yet stays cached.
        if (current != null && current.getAudios() != null && !current.getAudios().isEmpty() && current.getPlaylistId() != 0) {
            return current;
        }
        return null;
    }


    public static void setCurrent(AudioPlayerState current) {
        AudioPlayerState.current = current;
        Preferences.getPreferences(AppCxt.getApplication()).saveAudioPlayerState(JSONUtil.toJSON(current));
    }

    public long getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(long songDuration) {
        this.songDuration = songDuration;
    }
}
