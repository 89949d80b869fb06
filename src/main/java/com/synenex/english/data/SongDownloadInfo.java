/*
 * Persists one downloaded song as an ORMLite table row and orders rows by local play count. id is
 * the primary key and defaults to -1 until assigned, and song_type is indexed. The full
 * constructor sets every column except local_play_count, which starts at 0 and changes only
 * through its setter. Most catalog columns are read-only after construction; url, local path,
 * finished flag and local play count have setters.
 */
package com.synenex.english.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SongDownloadInfo")
public class SongDownloadInfo implements Comparable<SongDownloadInfo> {
    /**
     * Static and not final; its value matches the annotation's tableName, so the two must change
     * together.
     */
    public static String TABLE_NAME = "SongDownloadInfo";

    @DatabaseField(id = true, index = true, unique = true)
    private int id = -1;
    @DatabaseField(index = true)
    private int song_type;
    @DatabaseField
    private String song_name;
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
    @DatabaseField
    private int song_copy_right_type;
    @DatabaseField
    private String copyright_name;
    @DatabaseField
    private String song_local_path;
    @DatabaseField
    private boolean is_finished;
    @DatabaseField
    private int song_play_count;
    @DatabaseField
    private int song_status;
    @DatabaseField
    private long time;

    /**
     * Not set by the full constructor; updated through setLocal_play_count and read by compareTo.
     */
    @DatabaseField
    private int local_play_count;

    public SongDownloadInfo() {
        // empty constructor is required
    }


    public SongDownloadInfo(int id, int song_type, String song_name, int song_age_type, String song_image, String song_image_suffix, String song_url, String song_lyrics_url, int song_copy_right_type, String copyright_name, String song_local_path, boolean is_finished, int song_play_count, int song_status, long time) {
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
        this.song_local_path = song_local_path;
        this.is_finished = is_finished;
        this.song_play_count = song_play_count;
        this.song_status = song_status;
        this.time = time;
    }

    /**
     * Returns the primary key id; there is no separate song id column.
     */
    public int getSong_id() {
        return id;
    }


    public int getSong_type() {
        return song_type;
    }

    public String getSong_name() {
        return song_name;
    }


    public int getSong_age_type() {
        return song_age_type;
    }


    public String getSong_image() {
        return song_image;
    }

    public String getSong_image_suffix() {
        return song_image_suffix;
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

    public int getSong_copy_right_type() {
        return song_copy_right_type;
    }


    public String getCopyright_name() {
        return copyright_name;
    }

    public int getSong_status() {
        return song_status;
    }

    public int getSong_play_count() {
        return song_play_count;
    }

    public String getSong_local_path() {
        return song_local_path;
    }

    public void setSong_local_path(String song_local_path) {
        this.song_local_path = song_local_path;
    }

    public boolean getIs_finished() {
        return is_finished;
    }

    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }

    public int getLocal_play_count() {
        return local_play_count;
    }

    public void setLocal_play_count(int local_play_count) {
        this.local_play_count = local_play_count;
    }

    /**
     * Sorts by local_play_count, highest first, by returning the other count minus this one.
     * Example: this has 3 plays and the other has 7, giving 4, so this sorts after the other.
     * Equal counts give 0.
     */
    @Override
    public int compareTo(SongDownloadInfo songDownloadInfo) {
        return -local_play_count + songDownloadInfo.local_play_count;
    }
}
