/*
 * Immutable snapshot of video playback: id, name, and position and length as ints.
 */
package com.synenex.english.event;

public class VideoPlayStatusEvent {
    public final int currentSongLength;
    public final int currentSongTime;
    public final int currentSongId;
    public final String currentSongName;

    /**
     * Position comes before length in the parameter list, the reverse of the field order.
     */
    public VideoPlayStatusEvent(int currentSongId, String currentSongName,
            int currentSongTime, int currentSongLength) {
        this.currentSongTime = currentSongTime;
        this.currentSongLength = currentSongLength;
        this.currentSongName = currentSongName;
        this.currentSongId = currentSongId;
    }
}
