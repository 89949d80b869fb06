/*
 * Stores a played video as a row in the VideoPlayRecordInfo table, keyed by the video id, with a
 * copy of VideoModel's persisted fields plus a local play counter. creatVideoPlayRecordInfo copies
 * a VideoModel into a record and getVideoModel rebuilds one from it; both go through
 * eleven-argument constructors, so a round trip keeps only those eleven values. The local counter
 * starts at 1 and changes only through its setter.
 */
package com.synenex.english.data.video;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "VideoPlayRecordInfo")
public class VideoPlayRecordInfo {

    /**
     * ORMLite needs this no-argument constructor to instantiate rows read from the table.
     */
    public VideoPlayRecordInfo() {
    }

    /**
     * Database table name
     */
    public static String TABLE_NAME = "VideoPlayRecordInfo";
    /**
     * The same id as the VideoModel it was copied from, so as primary key it allows at most one
     * row per video.
     */
    @DatabaseField(id = true, index = true, unique = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String image;
    /**
     * 视频地址
     */
    @DatabaseField
    private String resource;
    @DatabaseField
    private String singer;
    @DatabaseField
    private int authorize;
    /**
     * 总共播放的次数
     */
    @DatabaseField
    private int playCount;
    /**
     * 适应年龄段
     */
    @DatabaseField
    private int ageType;
    @DatabaseField
    private int copyrightType;
    /**
     * 版权机构中文名
     */
    @DatabaseField
    private String copyrightName;
    /**
     * 爱奇艺源文件名
     */
    @DatabaseField
    private String iqiyiFileid;

    /**
     * 本地播放次数
     */
    @DatabaseField
    private int videoLocalPlayCount;

    /**
     * Called by creatVideoPlayRecordInfo with values read from a VideoModel, in the same order
     * that VideoModel's own constructor takes them.
     */
    public VideoPlayRecordInfo(int id, String name, String image, String resource, String singer, int authorize, int playCount, int ageType, int copyrightType, String copyrightName, String iqiyiFileid) {
        super();
        this.id = id;
        this.name = name;
        this.image = image;
        this.resource = resource;
        this.singer = singer;
        this.authorize = authorize;
        this.playCount = playCount;
        this.ageType = ageType;
        this.copyrightType = copyrightType;
        this.copyrightName = copyrightName;
        this.iqiyiFileid = iqiyiFileid;
        this.videoLocalPlayCount = 1;//保存一条视频记录，默认播放次数为1
    }

    /**
     * Returns null for a null video. The video's authorize value travels in the variable videoType
     * into the authorize parameter. Grade, content_test, downloadUrl, index, type and duration are
     * not copied.
     */
    public static VideoPlayRecordInfo creatVideoPlayRecordInfo(VideoModel videoInfo) {
        if (videoInfo == null) {
            return null;
        }
        int videoId = videoInfo.getId();
        int videoAgeType = videoInfo.getAgeType();
        int videoType = videoInfo.getAuthorize();
        int videoCopyrightType = videoInfo.getCopyrightType();
        String videoCopyrightName = videoInfo.getCopyrightName();
        String videoImage = videoInfo.getImage_url();
        String videoIqiyiFileId = videoInfo.getIqiyiFileid();
        String videoSinger = videoInfo.getSinger();
        int videoPlayCount = videoInfo.getPlayCount();
        String videoName = videoInfo.getName();
        String videoResource = videoInfo.getResource();

        VideoPlayRecordInfo videoPlayRecordInfo = new VideoPlayRecordInfo(videoId, videoName, videoImage, videoResource, videoSinger, videoType, videoPlayCount, videoAgeType, videoCopyrightType, videoCopyrightName, videoIqiyiFileId);
        return videoPlayRecordInfo;
    }

    /**
     * VideoPlayRecordInfo到VideoModel的转换
     */
    public VideoModel getVideoModel() {
        // The rebuilt model gets grade 0 and no content test, so isShow returns true for it
        // whatever the original video's settings were; the local play count is not carried over.
        VideoModel videoModel = new VideoModel(id, name, image, resource, singer, authorize, playCount, ageType, copyrightType, copyrightName, iqiyiFileid);
        return videoModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public int getAuthorize() {
        return authorize;
    }

    public void setAuthorize(int authorize) {
        this.authorize = authorize;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getAgeType() {
        return ageType;
    }

    public void setAgeType(int ageType) {
        this.ageType = ageType;
    }

    public int getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    public String getCopyrightName() {
        return copyrightName;
    }

    public void setCopyrightName(String copyrightName) {
        this.copyrightName = copyrightName;
    }

    public String getIqiyiFileid() {
        return iqiyiFileid;
    }

    public void setIqiyiFileid(String iqiyiFileid) {
        this.iqiyiFileid = iqiyiFileid;
    }

    public int getVideoLocalPlayCount() {
        return videoLocalPlayCount;
    }

    /**
     * Nothing in this class adds to the count after the initial 1, so callers must increment it
     * themselves.
     */
    public void setVideoLocalPlayCount(int videoLocalPlayCount) {
        this.videoLocalPlayCount = videoLocalPlayCount;
    }

}
