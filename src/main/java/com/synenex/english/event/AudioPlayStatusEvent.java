/*
 * Snapshot of playback for the current track: id, name, and position and length in milliseconds.
 * The AudioModel field is the only one not final, so a receiver can replace it.
 */
package com.synenex.english.event;

import com.synenex.english.data.AudioModel;

public class AudioPlayStatusEvent {
    public final long currentSongLengthMilliseconds;
    public final long currentSongTimeMilliseconds;
    public final int currentSongId;
    public final String currentSongName;
    public AudioModel  audioModel;

    /**
     * Position comes before length in the parameter list.
     */
    public AudioPlayStatusEvent(int currentSongId, String currentSongName,
            long currentSongTimeMilliseconds,
            long currentSongLengthMilliseconds, AudioModel  audioModel ) {
        this.currentSongTimeMilliseconds = currentSongTimeMilliseconds;
        this.currentSongLengthMilliseconds = currentSongLengthMilliseconds;
        this.currentSongName = currentSongName;
        this.currentSongId = currentSongId;
        this.audioModel = audioModel ;  
    }
}
