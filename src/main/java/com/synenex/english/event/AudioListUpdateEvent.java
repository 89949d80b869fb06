/*
 * Carries a replacement audio list together with the index, display name and id of the play list
 * to switch to. The constructor fills all four public fields, and the setters let a sender
 * overwrite them on one instance.
 */
package com.synenex.english.event;

import com.synenex.english.data.AudioModel;

import java.util.List;

/**
 * 当音频列表发生变化时候，用于通知也显示音频列表显示 列表 变化成 的正在播放的列表。
 */
public class AudioListUpdateEvent {

    /**
     * The caller's list is stored by reference, so later changes to it are visible through this
     * event.
     */
    public List<AudioModel> mAudioList;// 音频列表
    public int mAudioIndex;// 位置
    public String mAudioListName;// 播放的列表名字，用于显示
    public int mPlayListId;//列表id

    public AudioListUpdateEvent(List<AudioModel> audioList, int index, String listName ,int playListId) {
        this.mAudioList = audioList;
        this.mAudioIndex = index;
        this.mAudioListName = listName;
        this.mPlayListId = playListId ;
    }
    
    public void setAudioList(List<AudioModel> mAudioList) {
        this.mAudioList = mAudioList;
    }

    public void setAudioIndex(int mAudioIndex) {
        this.mAudioIndex = mAudioIndex;
    }

    public void setAduioListName(String aduioListName) {
        this.mAudioListName = aduioListName;
    }

    public void setPlayListId(int playListId) {
        this.mPlayListId = playListId ;
        
    }

}
