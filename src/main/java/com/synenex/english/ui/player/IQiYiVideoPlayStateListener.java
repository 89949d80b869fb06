/*
 * Receives IQiYiPlayHelper's results: the resolved stream URL or an error, then the playback
 * outcome reported back through the helper.
 */
package com.synenex.english.ui.player;

import androidx.annotation.NonNull;

import com.synenex.english.data.video.VideoModel;

public interface IQiYiVideoPlayStateListener {

    void onGetIQiYiUrlError(@NonNull VideoModel vm, IQiYiPlayHelper.Error error);

    void onGetIQiYiSucess(@NonNull VideoModel vm, @NonNull String iQiYiLongValueUrl, String response);

    void onPlaySucess();

    void onPlayError(@NonNull VideoModel vm);
}
