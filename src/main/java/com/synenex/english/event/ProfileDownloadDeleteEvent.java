/*
 * Immutable message about a step in deleting downloaded items: an action string, a selected-item
 * count and a category string. Every string constant here has a value equal to its own name, so
 * receivers can compare with equals().
 */
package com.synenex.english.event;

public class ProfileDownloadDeleteEvent {

    public static final String ACTION_DELETE_ENTER_EDIT = "ACTION_DELETE_ENTER_EDIT";
    public static final String ACTION_DELETE_CONFIRM = "ACTION_DELETE_CONFIRM";
    public static final String ACTION_DELETE_CANCEL = "ACTION_DELETE_CANCEL";
    public static final String ACTION_DELETE_ALL_SELECTED = "ACTION_DELETE_ALL_SELECTED";
    public static final String ACTION_DELETE_NOT_ALL_SELECTED = "ACTION_DELETE_NOT_ALL_SELECTED";
    public static final String ACTION_DELETE_VIDEO_SELECTED = "ACTION_DELETE_VIDEO_SELECTED";
    public static final String ACTION_DELETE_CANCLE_ALL_SELECTED = "ACTION_DELETE_CANCLE_ALL_SELECTED";

    public static final String DOWNLOAD = "DOWNLOAD";
    public static final String CACHE = "CACHE";
    public static final String AUDIO = "AUDIO";
    public static final String ALL = "ALL";

    public final String mAudidoOrVideo;
    public final String mAction;
    public final int mSelectedCounts;

    /**
     * Parameter order is action, count, category, which differs from the field declaration order.
     */
    public ProfileDownloadDeleteEvent(String act, int counts , String audioOrVideo) {
        this.mAction = act;
        this.mSelectedCounts = counts;
        this.mAudidoOrVideo = audioOrVideo;
    }
}
