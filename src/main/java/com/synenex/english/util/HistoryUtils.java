/*
 * Keeps a most-recent-first list of watched videos in memory, loading it from Hawk on first use
 * and writing it back after each change. addOrUpdateHistory runs the update on a thread pool.
 * doUpdate, getHistory and clear are synchronized on the class, so they share one cache list
 * without interleaving.
 */
package com.synenex.english.util;

import com.synenex.english.data.VideoHistory;
import com.synenex.english.data.video.VideoModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class HistoryUtils {

    private static final String KEY_HISTORY="KEY_HISTORY";

    private static  List<VideoHistory> caches;

    public static void addOrUpdateHistory(final VideoModel videoModel){
        ThreadExecutor.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                try{
                    // Any exception thrown inside the update is swallowed here, so the caller
                    // never learns that an update failed.
                    doUpdate(videoModel);
                }catch (Exception e){
                }
            }
        });
    }

    private static synchronized void doUpdate(VideoModel videoModel){
        if(caches==null){
            caches= Hawk.get(KEY_HISTORY,null);
            if(caches==null){
                caches=new ArrayList<>();
            }
        }
        VideoHistory videoHistory=new VideoHistory(System.currentTimeMillis(),videoModel);
        // Matching relies on VideoHistory.equals. A match is removed and the new entry, carrying
        // the current time, goes to index 0. A list [A, B, C] updated with B becomes [B, A, C].
        if(caches.contains(videoHistory)){
            int index=caches.indexOf(videoHistory);
            caches.remove(index);
            caches.add(0,videoHistory);
        }else{
            caches.add(0,videoHistory);
        }
        Hawk.put(KEY_HISTORY,caches);
    }

    public static synchronized List<VideoHistory> getHistory(){
        if(caches==null){
            caches= Hawk.get(KEY_HISTORY,null);
            if(caches==null){
                caches=new ArrayList<>();
            }
        }
        // Returns the live cache list, so callers see later updates and clears.
        return caches;
    }

    public static synchronized void clear(){
        Hawk.put(KEY_HISTORY,null);
        caches.clear();
    }

}
