/*
 * Carries a seek target position in a mutable long that defaults to zero.
 */
package com.synenex.english.event;

public class AudioSeekEvent {
    long seekTo = 0;

    public AudioSeekEvent(long seekTo) {
        super();
        this.seekTo = seekTo;
    }

    public long getSeekTo() {
        return seekTo;
    }

    public void setSeekTo(long seekTo) {
        this.seekTo = seekTo;
    }

}
