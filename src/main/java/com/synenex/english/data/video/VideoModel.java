/*
 * Describes one video. ORMLite stores only the fields marked @DatabaseField in the VideoInfo
 * table, keyed by id; the others (download URL, type, grade, content-test id, duration and more)
 * live only in memory. Identity is the id alone, so equals, hashCode and any collection treat two
 * objects with the same id as one video. isShow combines isContentTest with a grade check against
 * Device.getCurrent(), so both answers depend on the current device having been loaded. getShare
 * builds a share payload, and createEmptyVideo makes a negative-id placeholder that isFakeData
 * detects.
 */
package com.synenex.english.data.video;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.data.ContentTest;
import com.synenex.english.data.Device;
import com.synenex.english.data.Share;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "VideoInfo")
public class VideoModel implements Serializable {
    public final static int DOWNLOAD_TYPE_NORMAL = 1;
    public final static int DOWNLOAD_TYPE_DISABLE = 2;
    /**
     * Database table name
     */
    public static String TABLE_NAME = "VideoInfo";

    @DatabaseField
    private String singer;
    @DatabaseField
    private String name;
    @DatabaseField
    private String image_url;
    /**
     * 视频地址
     */
    @DatabaseField
    private String resource;

    /**
     * 下载地址
     */
    private String downloadUrl;

    private int type;

    public int isCopyright_sensitive() {
        return copyright_sensitive;
    }

    public void setCopyright_sensitive(int copyright_sensitive) {
        this.copyright_sensitive = copyright_sensitive;
    }

    int copyright_sensitive = 0;

    @DatabaseField
    private int play_count;
    @DatabaseField
    private int age_type;
    @DatabaseField
    private int copyright_type;
    @DatabaseField
    private String copyright_name;

    /**
     * Primary key; equals and hashCode also use it, and createEmptyVideo sets it to -1 so
     * isFakeData can tell placeholders from real rows.
     */
    @DatabaseField(id = true, index = true, unique = true)
    private int id;

    int download_type;
    @DatabaseField
    private int index;

    /**
     * Id of a ContentTest that gates display; null means no gate, and isContentTest then returns
     * true.
     */
    private String content_test;

    /**
     * 等级设置
     */
    int grade;
    @DatabaseField
    private String iqiyi_fileid;
    private float duration;

    @DatabaseField
    private int authorize;

    /**
     * ORMLite builds rows read from the table through this no-argument constructor before filling
     * the fields.
     */
    public VideoModel() {
        super();
    }

    /**
     * video_url is stored as resource. Fields outside this list (grade, content_test, downloadUrl,
     * index and others) keep their defaults, so grade 0 and a null content_test make such a video
     * pass isShow.
     */
    public VideoModel(int id, String name, String image_url, String video_url,
                      String singer, int authorize, int play_count, int age_type, int copyright_type, String copyright_name, String iqiyi_fileid) {
        super();
        this.id = id;
        this.name = name;
        this.image_url = image_url;
        this.resource = video_url;
        this.singer = singer;
        this.authorize = authorize;
        this.play_count = play_count;
        this.age_type = age_type;
        this.copyright_type = copyright_type;
        this.copyright_name = copyright_name;
        this.iqiyi_fileid = iqiyi_fileid;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getPlayCount() {
        return play_count;
    }

    public void setPlayCount(int play_count) {
        this.play_count = play_count;
    }

    public int getAgeType() {
        return age_type;
    }

    public void setAgeType(int age_type) {
        this.age_type = age_type;
    }

    public int getCopyrightType() {
        return copyright_type;
    }

    public void setCopyrightType(int copyright_type) {
        this.copyright_type = copyright_type;
    }

    public String getCopyrightName() {
        return copyright_name;
    }

    public void setCopyrightName(String copyright_name) {
        this.copyright_name = copyright_name;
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

    public String getIqiyiFileid() {
        return iqiyi_fileid;
    }

    public void setIqiyiFileid(String iqiyi_fileid) {
        this.iqiyi_fileid = iqiyi_fileid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getDownload_type() {
        return download_type;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof VideoModel) {
            VideoModel pobj = (VideoModel) o;
            if (pobj == null) {
                result = false;
            } else {
                int id = pobj.id;
                if (id == this.id) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only id.
        return this.id;
    }

    @Override
    public String toString() {
        return this.id + ":" + this.name;
    }

    /**
     * Placeholder with a fixed display name, shown until real data arrives; its id of -1 makes
     * isFakeData return true.
     */
    public static VideoModel createEmptyVideo() {
        VideoModel m = new VideoModel();
        m.id = -1;
        m.name = "读取中...";
        return m;
    }

    /**
     * True for any negative id, such as the -1 set by createEmptyVideo.
     */
    public boolean isFakeData() {
        return this.id < 0;
    }



    /**
     * The content text is the app name resource and the link ends in the numeric id, e.g. id 42
     * gives a URL ending in /video/42.
     */
    public Share getShare() {
        Share share = new Share();
        share.setImageUrl(image_url);
        share.setTitle(name);
        share.setContent(AppCxt.getApplication().getString(R.string.app_name));
        share.setUrl("http://share.example/video/" + getId());
        return share;
    }

    /**
     * Returns true when no content test is attached. Otherwise it needs a current device with a
     * non-null test list and returns the enabled flag of the test whose id equals content_test; no
     * device, no list or no match all give false.
     */
    public boolean isContentTest() {
        //此首视频无内容检测(默认显示)
        if (content_test != null) {
            if (Device.getCurrent() != null) {
                if (Device.getCurrent().getContent_tests() == null)
                    return false;
                //查询此首视频显示设置
                for (ContentTest contentTest : Device.getCurrent().getContent_tests()) {
                    if (contentTest.getId().equals(content_test)) {
                        return contentTest.isEnabled();
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Content test first, then grade: grade 0 always shows. Otherwise the current device's grade
     * must be at least this one, e.g. a grade 2 video shows on a device of grade 2 or 3 but not 1,
     * and never when no device is loaded.
     */
    public boolean isShow() {
        if (!isContentTest()) {
            return false;
        }
        if (grade == 0) {//等级为0,普通视频
            return true;
        } else if (Device.getCurrent() != null) {
            if (Device.getCurrent().getGrade() >= grade) {
                return true;
            }
        }
        return false;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
