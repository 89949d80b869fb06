/*
 * Static entry points that open VideoPlayerActivityV5 from an album, a single video or a list of
 * videos; each returns quietly on a null context. The list variant hands the activity at most 300
 * videos around the selected one and re-bases the selected index to that window. Stay-duration
 * records are attached for album starts and for a fixed set of list sources; other list sources
 * get none.
 */
package com.synenex.english.ui.player;

import android.content.Context;
import android.text.TextUtils;

import com.synenex.english.data.Album;
import com.synenex.english.data.StayDuration;
import com.synenex.english.data.video.VideoModel;

import java.util.ArrayList;

public class PlayerEntrance {
    private static final int MAX_VIDEO_SIZE=300;
    public static void forcePlayOnce(){
        VideoPlayerActivityV5.forcePlayOnce();
    }
    /**
     * album must not be null, since its id is read for the type 3 record.
     */
    public static void start(Context context, String source, Album album){
        if(context==null){
            return;
        }
        VideoPlayerActivityV5.start(context,album,createStayDurationWithAlbumId(source,album.getId()));
    }

    public static void start(Context context,ArrayList<VideoModel>videoModels,Album album,boolean isAutoPlay,int categoryId,String source){

        if(context==null){
            return;
        }
        VideoPlayerActivityV5.start(context,videoModels,album,isAutoPlay,categoryId,
                createStayDurationWithAlbumId(source,album.getId()));
    }

    public static void start(Context context, ArrayList<VideoModel> videoModels, int currentIndex, String source){

        if(context==null){
            return;
        }

        if(videoModels==null){
            return;
        }

        // An index past the end falls back to the first video.
        if(currentIndex>videoModels.size()-1){
            currentIndex=0;
        }

        // Builds a 300-wide window centred on currentIndex, shifted inward when it runs past
        // either end. For 1000 videos and index 900, start 750 and end 1050 are clamped to end
        // 1000 and start 700, giving subIndex 200. For index 10, start -140 becomes 0 with end
        // 300, and subIndex stays 10.
        if(videoModels.size()>MAX_VIDEO_SIZE){
            ArrayList<VideoModel>tmps=new ArrayList<>();

            int start=currentIndex-MAX_VIDEO_SIZE/2;
            int end=currentIndex+MAX_VIDEO_SIZE/2;

            if(start<0){
                start=0;
                end=MAX_VIDEO_SIZE;
            }

            if(end>videoModels.size()){
                end=videoModels.size();
                start=videoModels.size()-MAX_VIDEO_SIZE;
            }

            int subIndex=currentIndex-start;
            tmps.addAll(videoModels.subList(start,end));
            // Only these sources get a type 4 record keyed by the selected video's id. The id is
            // read from the full list with the original index, which is the same video as tmps at
            // subIndex.
            if("cache".equals(source) ||
                    "cache_recommend".equals(source)||
                    "search".equals(source) ||
                    "history".equals(source)||
                    "product".equals(source)){
                VideoPlayerActivityV5.start(context,tmps,subIndex,
                        false,createStayDurationByCacheVideoId(source, videoModels.get(currentIndex).getId()));
            }else{
                VideoPlayerActivityV5.start(context,tmps,subIndex,
                        false,null);
            }

        }else{
            if("cache".equals(source) ||
                    "cache_recommend".equals(source)||
                    "search".equals(source) ||
                    "history".equals(source)||
                    "product".equals(source)){
                VideoPlayerActivityV5.start(context,videoModels,currentIndex,
                        false,createStayDurationByCacheVideoId(source,videoModels.get(currentIndex).getId()));
            }else{
                VideoPlayerActivityV5.start(context,videoModels,currentIndex,
                        false,null);
            }
        }


    }

    public static void start(Context context, String source, VideoModel videoModel){

        if(context==null){
            return;
        }

        VideoPlayerActivityV5.start(context,videoModel,source);
    }

    /**
     * Type 3 record keyed by album id; an empty or null source is recorded as "unknown".
     */
    private static StayDuration createStayDurationWithAlbumId(String source,int album){

        StayDuration stayDuration=new StayDuration();
        stayDuration.setStayDurationId(System.currentTimeMillis());
        stayDuration.setType(3);
        stayDuration.setSource(TextUtils.isEmpty(source)? "unknown":source);
        stayDuration.setResource_id(album);

        return stayDuration;

    }
    /**
     * Type 4 record keyed by video id; unlike the album variant, the source is stored as given,
     * even when empty.
     */
    private static StayDuration createStayDurationByCacheVideoId(String source,int videoId){

        StayDuration stayDuration=new StayDuration();
        stayDuration.setStayDurationId(System.currentTimeMillis());
        stayDuration.setType(4);
        stayDuration.setSource(source);
        stayDuration.setResource_id(videoId);

        return stayDuration;

    }
}
