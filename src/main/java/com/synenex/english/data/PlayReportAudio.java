/*
 * Mutable report filled by setters while audio plays; filter tells whether its start time lies in
 * the accepted window.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * Report for one audio playback, the audio counterpart of PlayReport. Times are in seconds.
 */
public class PlayReportAudio implements Serializable {
    String audio_id;
    long start_time;
    long end_time;

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    /**
     * True when the report started within the last two days and not in the future, as
     * PlayReport.filter.
     */
    public boolean filter() {
        // start_time is in seconds, so multiplying by 1000 gives milliseconds; the difference is
        // the report's age.
        long current = System.currentTimeMillis() - start_time * 1000;
        // The window is 172,800,000 ms; a report started one day ago has an age of 86,400,000 and
        // passes, while a future start gives a negative age and fails.
        return current <= 2 * 24 * 60 * 60 * 1000 && current >= 0;
    }
}
