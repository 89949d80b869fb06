/*
 * ORMLite-mapped row that ties a video id to a local file: the factory creates it from a
 * VideoModel, setters fill in the source, resource, path and finished flag as the file is made,
 * and getViewModel rebuilds the VideoModel from the stored JSON. isExist checks the file system
 * rather than the flag, so a finished row whose file was deleted reads as missing.
 */
package com.synenex.english.data.video;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.synenex.english.util.JSONUtil;

import java.io.File;

/**
 * A downloaded or cached video file, one row per video id. source 1 is a download, 2 a cached
 * copyright video that expires 13 days after updateTime. The video itself is kept as JSON so that
 * the lists of local videos can show it again.
 */
@DatabaseTable(tableName = "VideoDownloadInfo")
public class VideoDownloadInfo {

    /**
     * The video id is the primary key, so a second row for the same video shares this key.
     */
    @DatabaseField(id = true, index = true, unique = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String resource;
    @DatabaseField
    private int source;
    /**
     * Milliseconds from currentTimeMillis; 13 days after it is 1,123,200,000 ms later.
     */
    @DatabaseField
    private long updateTime;
    @DatabaseField
    private String video_local_path;
    @DatabaseField
    private boolean is_finished;
    @DatabaseField
    private String video;

    /**
     * ORMLite loads rows through this constructor.
     */
    public VideoDownloadInfo() {
    }

    /**
     * A row for the video, not finished, updated now.
     */
    public static VideoDownloadInfo createVideoDownloadInfoByVideoModel(VideoModel videoModel) {
        VideoDownloadInfo info = new VideoDownloadInfo();
        info.id = videoModel.getId();
        info.name = videoModel.getName();
        info.video = JSONUtil.toJSON(videoModel);
        // source, resource, path and is_finished keep their defaults of 0, null, null and false
        // until they are set.
        info.updateTime = System.currentTimeMillis();
        return info;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getVideo_local_path() {
        return video_local_path;
    }

    public void setVideo_local_path(String video_local_path) {
        this.video_local_path = video_local_path;
    }

    public boolean is_finished() {
        return is_finished;
    }

    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }

    /**
     * True when the file at video_local_path exists.
     */
    public boolean isExist() {
        // A null path counts as absent without touching the file system.
        return video_local_path != null && new File(video_local_path).exists();
    }

    /**
     * Parses the JSON stored by the factory back into a new VideoModel on every call.
     */
    public VideoModel getViewModel() {
        return JSONUtil.toObject(video, VideoModel.class);
    }
}
