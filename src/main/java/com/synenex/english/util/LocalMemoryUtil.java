/*
 * Frees storage until more than 50 MB is available where StorageUtils checks the Movies directory,
 * and reports whether that was reached. It steps up in order. First it clears the download
 * directory's children. If that is not enough, it deletes downloaded videos with source 1 or 2,
 * oldest updateTime first. Each deletion removes the file and the database row and is followed by
 * a fresh space check.
 */
package com.synenex.english.util;

import android.app.Activity;
import android.os.Environment;

import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.VideoDownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalMemoryUtil {

    public static boolean checkMemory(File downloadDirectory, Activity activity){

        // 50*1024*1024 is 52,428,800 bytes, computed in int and widened to long.
        long limit=50*1024*1024;

        if(StorageUtils.getSDAvailableSize(activity,Environment.DIRECTORY_MOVIES)<=limit){
            FileUtil.deleteFolderChildren(downloadDirectory);
        }

        if(StorageUtils.getSDAvailableSize(activity, Environment.DIRECTORY_MOVIES)<=limit){
            try{
                List<VideoDownloadInfo> localVideos = LocalDatabaseHelper.getHelper().getDownloadVideosDAO()
                        .queryBuilder()
                        .orderBy("updateTime",true)
                        .query();
                List<VideoDownloadInfo> localVideos2 = new ArrayList<>();
                for(VideoDownloadInfo vi:localVideos){
                    // Videos with any other source value are never deleted here.
                    if(vi.getSource()== 1 || vi.getSource()==2){
                        localVideos2.add(vi);
                    }
                }

                // delete the oldest videos until enough space is free
                while(localVideos2.size()>0 && StorageUtils.getSDAvailableSize(activity, Environment.DIRECTORY_MOVIES)<=limit){
                    VideoDownloadInfo videoDownloadInfo = localVideos2.get(0);
                    localVideos2.remove(0);
                    try{
                        // The result of File.delete is not checked, so the database row is removed
                        // even if the file stays.
                        new File(videoDownloadInfo.getVideo_local_path()).delete();
                        LocalDatabaseHelper.getHelper().getDownloadVideosDAO().delete(videoDownloadInfo);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }catch(Exception e){
                e.printStackTrace();
            }

        }

        // If only 40 MB is free after every eligible video is gone, this returns false.
        return StorageUtils.getSDAvailableSize(activity,Environment.DIRECTORY_MOVIES)>limit;
    }
}
