/*
 * Handles the album response for VideoPlayerActivityV5. It stores the album, builds a
 * stay-duration record for it and loads a page of the album's videos into the activity's list. The
 * list change is not done in this callback; it is packed into a RefreshListEvent posted on
 * EventBus. That block also points mCurrentIndex at the target video, found by id.
 */
package com.synenex.english.ui.player;

import android.text.TextUtils;

import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.data.Album;
import com.synenex.english.data.StayDuration;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.RefreshListEvent;
import com.synenex.english.util.PlayerListHelper;

import de.greenrobot.event.EventBus;

class PlayerAlbumListener extends BaseApiListener<Album> {
    final VideoPlayerActivityV5 activity;
    final VideoModel targetVideo;

    PlayerAlbumListener(VideoPlayerActivityV5 activity, VideoModel targetVideo) {
        this.activity = activity;
        this.targetVideo = targetVideo;
    }

    @Override
    protected void onApiSuccess(Album album) {
        activity.mAlbum = album;

        // Type 3 with the album id as resource, the same shape PlayerEntrance builds for albums.
        // The source is "home_nodes" whenever the intent carries any non-empty EXTRA_SOURCE,
        // whatever its value.
        StayDuration stayDuration=new StayDuration();
        stayDuration.setStayDurationId(System.currentTimeMillis());
        stayDuration.setType(3);
        if(TextUtils.isEmpty(activity.getIntent()
                .getStringExtra("EXTRA_SOURCE"))){
            stayDuration.setSource("unknown");
        }else{
            stayDuration.setSource("home_nodes");
        }
        // A null album still replaces mAlbum and stayDuration, but then no resource id is set and
        // no videos are loaded.
        if (null != album) {
            stayDuration.setResource_id(album.getId());
        }

        activity.stayDuration=stayDuration;

        if (null != album) {
            // Albums whose current video is among the first 20 load 30 videos from the start, so
            // list positions equal album positions with no padding.
            if (album.getVideo_index() < 20)
                PlayerListHelper.getInstance().
                        loadVideosFromAlbum(0, 30,
                                album.getId(),
                                result -> EventBus.getDefault().post(new RefreshListEvent(() -> {
                                    activity.mVideos.clear();
                                    activity.mVideos.addAll(result);
                                    for (int i = 0; i < activity.mVideos.size(); i++) {
                                        if (activity.mVideos.get(i).getId() == targetVideo.getId()) {
                                            activity.mCurrentIndex = i;
                                            break;
                                        }
                                    }
                                })));
            else {
                // Page-aligned start; the slots before it are filled with placeholder videos
                int index = album.getVideo_index() / 20 * 20;
                // Example: video_index 47 gives index 40, so 40 placeholders are added and the 20
                // loaded videos fill positions 40 to 59. The video at album position 47 thus lands
                // at list position 47.
                PlayerListHelper.getInstance().
                        loadVideosFromAlbum(index, 20, album.getId(),
                                result -> EventBus.getDefault().
                                        post(new RefreshListEvent(() -> {
                                            activity.mVideos.clear();
                                            for (int i = 0; i < index; i++) {
                                                activity.mVideos.add(VideoModel.createEmptyVideo());
                                            }
                                            activity.mVideos.addAll(result);

                                            // If the target is not among the loaded videos,
                                            // mCurrentIndex keeps its previous value.
                                            for (int i = 0; i < activity.mVideos.size(); i++) {
                                                if (activity.mVideos.get(i).getId() == targetVideo.getId()) {
                                                    activity.mCurrentIndex = i;
                                                    break;
                                                }
                                            }
                                        })));
            }
        }
    }

    /**
     * Failures are ignored: mAlbum, stayDuration and the video list stay as they were.
     */
    @Override
    protected void onApiFailure(ApiErrorMessage errorMessage) {

    }
}
