/*
 * Command for the audio player, selected by the action code and filled in by whichever of the four
 * constructors fits that action. Fields the chosen constructor does not set keep Java defaults,
 * zero or null.
 */
package com.synenex.english.event;

import android.graphics.Bitmap;

public class AudioPlayerActionEvent {

    public int action;
    public int select; // 选择哪一个音频进行进行播放
    public int mode;
    public int play_limit;
    public int play_step;
    public Bitmap cover;

    /**
     * The codes run from 0 to 10, plus -1 for ACTION_GET_LIST; receivers compare action against
     * these values.
     */
    public static final int ACTION_MODE = 0x0;
    public static final int ACTION_PLAY = 0x1;// 播放
    public static final int ACTION_PAUSE = 0x2;// 暂停
    public static final int ACTION_PRE = 0x3;// 前一首
    public static final int ACTION_NEXT = 0x4;// 后一首
    public static final int ACTION_SELECT = 0x5;
    public static final int ACTION_RESUME = 0x6;// 恢复暂停
    public static final int ACTION_STOP = 0x7;
    public static final int ACTION_QUERY_STATUS = 0x8;
    public static final int ACTION_UPDATE_COVER = 0x9;
    public static final int ACTION_UPDATE_MODE = 10;
    public static final int ACTION_GET_LIST = -0x1;

    public AudioPlayerActionEvent(int action, int select, int play_limit, int play_step) {
        this.action = action; this.select = select; this.play_limit = play_limit;
        this.play_step = play_step;
    }

    public AudioPlayerActionEvent(int action, int mode) {
        this.action = action;
        this.mode = mode;
    }

    public AudioPlayerActionEvent(int action) {
        this.action = action;
    }

    /**
     * Sets the action itself, so a cover update needs only the bitmap.
     */
    public AudioPlayerActionEvent(Bitmap c) {
        this.action = ACTION_UPDATE_COVER;
        this.cover = c;
    }
    
}
