/*
 * Maps one favorited song to a row of the FavoriteSongList table through ORMLite annotations. When
 * reading rows, ORMLite builds instances with the no-argument constructor and fills the annotated
 * fields. The full constructor and the setters fill the same fields in code before a row is
 * written. No method here touches the database itself.
 */
package com.synenex.english.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Desc   :收藏的音乐列表
 */
@DatabaseTable(tableName = "FavoriteSongList")
public class FavoriteSongInfo {

    public static String TABLE_NAME = "FavoriteSongList";

    /**
     * Primary key column, also indexed and unique, and used to identify the row. It defaults to
     * -1, so saving an object whose id was never set writes a row with key -1.
     */
    @DatabaseField(id = true, index = true, unique = true)
    private int id = -1;

    /**
     * Indexed, so queries that filter favorites by song_type can use the index.
     */
    @DatabaseField(index = true)
    private int song_type;

    @DatabaseField
    private String song_name;

    /**
     * Persisted like the other columns but not set by the full constructor, so it stays 0 unless
     * setSong_index is called before saving.
     */
    @DatabaseField
    private int song_index;

    /**
     * 年龄阶段
     */
    @DatabaseField
    private int song_age_type;

    @DatabaseField
    private String song_image;

    @DatabaseField
    private String song_image_suffix;

    @DatabaseField
    private String song_url;

    @DatabaseField
    private String song_lyrics_url;

    /**
     * 版权的类型
     */
    @DatabaseField
    private int song_copy_right_type;

    @DatabaseField
    private String copyright_name;

    @DatabaseField
    private int song_play_count;

    @DatabaseField
    private int song_status;

    @DatabaseField
    private String song_iqiyi_fileid;

    /**
     * ORMLite calls this constructor to create an object before filling its fields from a row.
     */
    public FavoriteSongInfo() {
    }

    /**
     * Sets every persisted column except song_index. The argument order follows the field order
     * with song_index skipped, so callers must not shift arguments when fields change.
     */
    public FavoriteSongInfo(int id, int song_type, String song_name, int song_age_type, String song_image, String song_image_suffix,
                            String song_url, String song_lyrics_url, int song_copy_right_type, String copyright_name, int song_play_count,
                            int song_status, String song_iqiyi_fileid) {
        this.id = id;
        this.song_type = song_type;
        this.song_name = song_name;
        this.song_age_type = song_age_type;
        this.song_image = song_image;
        this.song_image_suffix = song_image_suffix;
        this.song_url = song_url;
        this.song_lyrics_url = song_lyrics_url;
        this.song_copy_right_type = song_copy_right_type;
        this.copyright_name = copyright_name;
        this.song_play_count = song_play_count;
        this.song_status = song_status;
        this.song_iqiyi_fileid = song_iqiyi_fileid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSong_type() {
        return song_type;
    }

    public void setSong_type(int song_type) {
        this.song_type = song_type;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public int getSong_index() {
        return song_index;
    }

    public void setSong_index(int song_index) {
        this.song_index = song_index;
    }

    public int getSong_age_type() {
        return song_age_type;
    }

    public void setSong_age_type(int song_age_type) {
        this.song_age_type = song_age_type;
    }

    public String getSong_image() {
        return song_image;
    }

    public void setSong_image(String song_image) {
        this.song_image = song_image;
    }

    public String getSong_image_suffix() {
        return song_image_suffix;
    }

    public void setSong_image_suffix(String song_image_suffix) {
        this.song_image_suffix = song_image_suffix;
    }

    public String getSong_url() {
        return song_url;
    }

    public void setSong_url(String song_url) {
        this.song_url = song_url;
    }

    public String getSong_lyrics_url() {
        return song_lyrics_url;
    }

    public void setSong_lyrics_url(String song_lyrics_url) {
        this.song_lyrics_url = song_lyrics_url;
    }

    public int getSong_copy_right_type() {
        return song_copy_right_type;
    }

    public void setSong_copy_right_type(int song_copy_right_type) {
        this.song_copy_right_type = song_copy_right_type;
    }

    public String getCopyright_name() {
        return copyright_name;
    }

    public void setCopyright_name(String copyright_name) {
        this.copyright_name = copyright_name;
    }

    public int getSong_play_count() {
        return song_play_count;
    }

    public void setSong_play_count(int song_play_count) {
        this.song_play_count = song_play_count;
    }

    public int getSong_status() {
        return song_status;
    }

    public void setSong_status(int song_status) {
        this.song_status = song_status;
    }

    public String getSong_iqiyi_fileid() {
        return song_iqiyi_fileid;
    }

    public void setSong_iqiyi_fileid(String song_iqiyi_fileid) {
        this.song_iqiyi_fileid = song_iqiyi_fileid;
    }
}
