/*
 * Fetches one page of an album's videos or audios through Retrofit APIs and passes the list to a
 * callback. Video requests also send a channel value taken from TestUtil. On failure, both kinds
 * of request hand back an empty list. A successful video response with no items calls nothing,
 * while the audio path always calls back.
 */
package com.synenex.english.util;

import com.synenex.english.api.AlbumAPI;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.AudioAlbumAPI;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AudioModel;
import com.synenex.english.data.video.VideoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerListHelper {

    public static final int TYPE_COLLECTION=-1;

    public static final int TYPE_NONE=0;

    private static PlayerListHelper instance;

    private PlayerListHelper(){
    }

    /**
     * The class has no fields besides this instance, so every instance would behave the same.
     */
    public static PlayerListHelper getInstance(){
        if(instance==null){
            instance=new PlayerListHelper();
        }
        return instance;
    }



    public interface VideoCallback{
        void callback(List<VideoModel> videoModels);
    }

    public interface AudioCallback{
        void callback(List<AudioModel> audioModels);
    }


    public void loadVideosFromAlbum(int page, int per_page,int album_id, final VideoCallback listener){
        AlbumAPI api= RetrofitAdapter.getInstance().create(AlbumAPI.class);
        api.getAlbumVideos(album_id, TestUtil.getInstance().getChannel(TestUtil.KEY_ALBUM_VIDEO),page,per_page).enqueue(new BaseApiListener<VideoModel[]>() {
            @Override
            protected void onApiSuccess(VideoModel[] data) {
                // A null or empty video page does not invoke the listener at all, so callers get
                // no callback for it.
                if(data!=null&&data.length>0){
                    // Arrays.asList gives a fixed-size list backed by the array, and adding to or
                    // removing from it throws UnsupportedOperationException.
                    List<VideoModel> body= Arrays.asList(data);
                    listener.callback(body);
                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage errorMessage) {
                // A failed request reports an empty, resizable list rather than null.
                listener.callback(new ArrayList<VideoModel>());
            }
        });
    }


    public void loadVideoDatas(int page, int per_page, int album_id, final VideoCallback videoLoadListener) {
            loadVideosFromAlbum(page,per_page,album_id,videoLoadListener);
    }

    public void loadAudioDatas(int page, int per_page, int album_id, final AudioCallback audioLoadListener) {

        AudioAlbumAPI audioAlbumAPI=RetrofitAdapter.getInstance().create(AudioAlbumAPI.class);
        audioAlbumAPI.getAlbumAudios(album_id,page,per_page).enqueue(new BaseApiListener<AudioModel[]>() {
            @Override
            protected void onApiSuccess(AudioModel[] data) {

                // Audio reports an empty list for a null or empty page, unlike the video path.
                if(data==null||data.length==0){
                    audioLoadListener.callback(new ArrayList<AudioModel>());
                }else{
                    // The audio items are copied into a resizable ArrayList, so callers may add or
                    // remove entries.
                    List<AudioModel> audios=new ArrayList<>();
                    audios.addAll(Arrays.asList(data));
                    audioLoadListener.callback(audios);
                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage errorMessage) {
                audioLoadListener.callback(new ArrayList<AudioModel>());
            }
        });


    }
}
