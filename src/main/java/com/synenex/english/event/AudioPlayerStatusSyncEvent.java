/*
 * Immutable event carrying one status code; no meaning is given here for any value outside 1 to 3.
 */
package com.synenex.english.event;

/**
 * The audio player's status: 1 playing, 2 paused, 3 stopped.
 */
public class AudioPlayerStatusSyncEvent {
    private int status;

    public AudioPlayerStatusSyncEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
