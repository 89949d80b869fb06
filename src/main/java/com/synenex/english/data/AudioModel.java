package com.synenex.english.data;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "VideoInfo")
public class AudioModel implements Serializable {

    public static final int DOWNLOAD_TYPE_NORMAL = 1;
    public static final int DOWNLOAD_TYPE_DISABLE = 2;
    public static String TABLE_NAME = "VideoInfo";
    /**
     * Primary key; equals and hashCode use only this id, and a negative value marks placeholder
     * data.
     */
    @DatabaseField(id = true, index = true, unique = true)
    private int id;

    @DatabaseField
    private String name;
    @DatabaseField
    private String image_url;

    @DatabaseField
    private String audio_url;

    @DatabaseField
    private String singer;

    @DatabaseField
    private int authorize;

    @DatabaseField
    private int play_count;//播放次数
    @DatabaseField
    private int age_type;
    @DatabaseField
    private int copyright_type;
    @DatabaseField
    private String copyright_name;
    @DatabaseField
    private String iqiyi_fileid;//奇艺视频的FileId
    @DatabaseField
    private int index;
    String content_test;//内容测试中用到的字段

    int grade = 0;//产品等级域，如果不等于0，则Device必须超从或等于该等级才会显示，否则不显示
    int download_type;//下载类型
    int copyright_sensitive = 0;//是否版权敏感
    private float duration;//时长
    private int type;
    private String downloadUrl;//下载连接
    
    public AudioModel() {
        super();
    }

    /**
     * Sets every persisted field except index; the in-memory fields keep their defaults, such as
     * grade 0, which means no grade restriction.
     */
    public AudioModel(int id, String name, String image_url, String audio_url, String singer, int authorize, int play_count, int age_type, int copyright_type, String copyright_name, String iqiyi_fileid) {
        super();
        this.id = id;
        this.name = name;
        this.image_url = image_url;
        this.audio_url = audio_url;
        this.singer = singer;
        this.authorize = authorize;
        this.play_count = play_count;
        this.age_type = age_type;
        this.copyright_type = copyright_type;
        this.copyright_name = copyright_name;
        this.iqiyi_fileid = iqiyi_fileid;
    }

    public int isCopyright_sensitive() {
        return copyright_sensitive;
    }

    public void setCopyright_sensitive(int copyright_sensitive) {
        this.copyright_sensitive = copyright_sensitive;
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

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    /**
     * These accessors use camel-case names for underscore fields, so getPlayCount reads
     * play_count, and so on through getIqiyiFileid.
     */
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

    /**
     * Equal to any AudioModel with the same id, whatever its other fields. Unlike Album it tests
     * with instanceof, so a subclass instance with the same id also matches.
     */
    public boolean equals(Object obj) {
        if (obj instanceof AudioModel) {
            AudioModel other = (AudioModel) obj;
            if (other != null && other.id == this.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Joins id and name with a colon, so id 5 and name "Hello" give "5:Hello".
     */
    public String toString() {
        return id + ":" + name;
    }

    /**
     * 创建一个空数据的对象
     */
    public static AudioModel createEmptyVideo() {
        // The id -1 is what isFakeData tests for, and the name is loading text that shows while no
        // real data is present.
        AudioModel vm = new AudioModel();
        vm.id = -1;
        vm.name = "读取中...";
        return vm;
    }

    /**
     * 是否是空数据造成的一个假对象
     */
    public boolean isFakeData() {
        // Any negative id counts as placeholder data, not only the -1 set by createEmptyVideo.
        return id < 0;
    }

    /**
     * Builds a new Share on each call. The title is the name, the content is the app_name string
     * resource from the application, and the URL is a fixed prefix plus the id.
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
     * Same rule as in Album: a null content_test passes. Otherwise the enabled flag of the first
     * current-Device test with a matching id decides. A missing Device, test list or match fails.
     */
    public boolean isContentTest() {
        if (null != content_test) {
            if (Device.getCurrent() != null) {
                if (Device.getCurrent().getContent_tests() != null) {
                    for (ContentTest ct : Device.getCurrent().getContent_tests()) {
                        if (ct.getId().equals(content_test)) {
                            return ct.isEnabled();
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires the content-test check first. Then grade 0 always shows the item; otherwise the
     * current Device's grade must be at least grade, so grade 2 needs a device grade of 2 or more.
     * No current Device hides the item.
     */
    public boolean isShow() {
        if (!isContentTest()) {
            return false;
        }
        if (grade == 0) {
            return true;
        } else {
            if (Device.getCurrent() != null) {
                return Device.getCurrent().getGrade() >= grade;
            } else {
                return false;
            }
        }
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

}
