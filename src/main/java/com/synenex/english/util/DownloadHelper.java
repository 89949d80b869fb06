/*
 * Builds a video DownloadTask, saves a VideoDownloadInfo row for it at once as unfinished, and
 * attaches a listener that turns task callbacks into VideoDownloadEvents on the default EventBus.
 * On completion the same row is marked finished and saved again, and stored albums holding the
 * video get their update time refreshed. A static set of video ids lets callers tell whether a
 * download was already requested. The listener drops the id on both end and error.
 */
package com.synenex.english.util;

import com.synenex.english.data.Album;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.PlayInfo;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.download.DownloadTask;
import com.synenex.english.event.VideoDownloadEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * Video downloads: makes the DownloadTask for a video, keeps its VideoDownloadInfo row, and posts
 * a VideoDownloadEvent at each step (complete size = file size when done, -1 on error). The
 * records are the video ids whose download button was already tapped, until the download ends.
 */
public class DownloadHelper {

    /**
     * Shared across threads; every access goes through the synchronized static methods.
     */
    private static final Set<Integer> sVideoRecords = new HashSet<Integer>();

    public static synchronized boolean containsVideoRecord(int videoId) {
        return sVideoRecords.contains(videoId);
    }

    public static synchronized void addVideoRecord(int videoId) {
        sVideoRecords.add(videoId);
    }

    /**
     * Removing an id that is not in the set does nothing.
     */
    public static synchronized void removeVideoRecordOnDownloadFinished(int videoId) {
        sVideoRecords.remove(videoId);
    }

    /** Downloads the first section of the play info. */
    public static DownloadTask downloadWithPlayInfo(VideoModel video, PlayInfo playInfo) {
        // A null video, null play info or no sections give null instead of a task, so callers must
        // check the result.
        if (video == null || playInfo == null || playInfo.getSections() == null || playInfo.getSections().length == 0) {
            return null;
        }
        return download(video, playInfo.getSections()[0].getUrl());
    }

    /**
     * Only the video is checked here; the url goes to the task as given.
     */
    public static DownloadTask downloadWithIqiyi(VideoModel video, String url) {
        if (video == null) {
            return null;
        }
        return download(video, url);
    }

    private static DownloadTask download(final VideoModel video, String url) {
        final DownloadTask task = DownloadTask.createVideoDownloadTask(video, url, null);
        final int videoId = video.getId();
        // The row is saved before any callback, so an unfinished entry exists even if the download
        // never starts.
        final VideoDownloadInfo info = VideoDownloadInfo.createVideoDownloadInfoByVideoModel(video);
        info.setIs_finished(false);
        info.setSource(1);
        // Stores the path the task writes to, so the row points at the file.
        info.setVideo_local_path(task.getLocalPath());
        info.setUpdateTime(System.currentTimeMillis());
        // createOrUpdate writes over an existing row with the same id instead of failing on a
        // duplicate.
        LocalDatabaseHelper.getHelper().getDownloadVideosDAO().createOrUpdate(info);

        task.setOnDownloadListener(new DownloadTask.OnDownloadListener() {
            @Override
            public void downloadStart(int fileSize) {
                // The start event takes the downloaded size from the task, which need not be 0.
                EventBus.getDefault().post(new VideoDownloadEvent(videoId, fileSize, task.getDownloadedSize(), 0));
            }

            @Override
            public void downloadProgress(int downloadedSize, int fileSize) {
                EventBus.getDefault().post(new VideoDownloadEvent(videoId, fileSize, downloadedSize, 0));
            }

            @Override
            public void downloadError(int fileSize) {
                // The record is dropped on error too, so the download can be requested again. The
                // -1 size marks the failure for listeners.
                removeVideoRecordOnDownloadFinished(videoId);
                EventBus.getDefault().post(new VideoDownloadEvent(videoId, fileSize, -1, 0));
            }

            @Override
            public void downloadEnd(int fileSize) {
                removeVideoRecordOnDownloadFinished(videoId);
                // The info object saved at start is updated and saved again, so the same row is
                // the one that turns finished.
                info.setIs_finished(true);
                info.setUpdateTime(System.currentTimeMillis());
                LocalDatabaseHelper.getHelper().getDownloadVideosDAO().createOrUpdate(info);
                updateAlbum(videoId);
                // Downloaded size equals file size, for example 5000000 of 5000000, which tells
                // listeners the download is done.
                EventBus.getDefault().post(new VideoDownloadEvent(videoId, fileSize, fileSize, 0));
            }
        });
        return task;
    }

    /**
     * Marks the stored albums that hold the video as updated now.
     */
    public static void updateAlbum(int videoId) {
        // Loads every stored album and checks each one, so the cost grows with the number of
        // albums.
        List<Album> albums = LocalDatabaseHelper.getHelper().getAlbumDAO().queryForAll();
        if (albums == null) {
            return;
        }
        for (Album album : albums) {
            // Several albums may hold the same video, and each of them is refreshed.
            if (album.getRelatedVideoIds().contains(videoId)) {
                album.refreshUpdateTime();
            }
        }
    }
}
