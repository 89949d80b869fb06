/*
 * Immutable show-or-hide flag tagged with a category string.
 */
package com.synenex.english.event;

public class ShowOrHideEditeTextEvent {

    public final boolean isShow;
    public static final String VIDEO = "VIDEO";
    public static final String AUDIO = "AUDIO";
    /**
     * Unlike VIDEO and AUDIO, its value differs from the constant's name.
     */
    public static final String ALL = "VIDEO_AND_AUIDO";

    public final String isVideoOrAudio;

    public ShowOrHideEditeTextEvent(boolean show, String audioOrVideo) {
        this.isShow = show;
        this.isVideoOrAudio = audioOrVideo;
    }

}
