/*
 * Immutable progress report for one video download, identified by its id, giving the total size,
 * the bytes done so far and the size of the latest update. toString() lists all four fields for
 * logging.
 */
package com.synenex.english.event;

public class VideoDownloadEvent {
    public final int mVideoId;
    public final long mFileSize;
    public final long mCompleteFileSize;
    /**
     * An int, while the two totals are longs.
     */
    public final int mUpdataFileSize;

    public VideoDownloadEvent(int videoId, long fileSize, long comFileSize, int updataFileSize) {
        mVideoId = videoId ;
        mFileSize = fileSize;
        mCompleteFileSize = comFileSize;
        mUpdataFileSize = updataFileSize;
    }

    @Override
    public String toString() {
        return "VideoDownloadEvent{" +
                "mVideoId=" + mVideoId +
                ", mFileSize=" + mFileSize +
                ", mCompleteFileSize=" + mCompleteFileSize +
                ", mUpdataFileSize=" + mUpdataFileSize +
                '}';
    }

}
