/*
 * Pairs a video with its last update time, ordering entries by that time while identifying them by
 * the video alone.
 */
package com.synenex.english.data;

import androidx.annotation.NonNull;

import com.synenex.english.data.video.VideoModel;

public class VideoHistory implements Comparable<VideoHistory> {
    public long updateTime;
    public VideoModel videoModel;

    public VideoHistory(long updateTime, VideoModel videoModel) {
        this.updateTime = updateTime;
        this.videoModel = videoModel;
    }

    /**
     * Orders entries oldest first by updateTime. It compares the values directly, so no
     * subtraction can overflow. Example: 5 against 9 gives -1.
     */
    @Override
    public int compareTo(@NonNull VideoHistory videoHistory) {
        if (updateTime == videoHistory.updateTime) {
            return 0;
        }
        if (updateTime < videoHistory.updateTime) {
            return -1;
        }
        return 1;
    }

    /**
     * Equality uses only videoModel, so two entries for the same video with different times are
     * equal yet compare nonzero. A null videoModel makes this throw.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoHistory that = (VideoHistory) o;

        return videoModel.equals(that.videoModel);

    }

    /**
     * Hashes only videoModel, matching equals.
     */
    @Override
    public int hashCode() {
        return videoModel.hashCode();
    }
}
