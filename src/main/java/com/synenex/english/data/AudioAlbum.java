/*
 * Read-only holder filled from the server's JSON by field name.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * An album of audio tracks.
 */
public class AudioAlbum implements Serializable {
    int id;
    String name;
    String sub_name;
    String thumbnail_url;
    /**
     * Number of tracks in the album as the server reports it; 0 when the key is absent.
     */
    int audio_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public int getAudio_count() {
        return audio_count;
    }
}
