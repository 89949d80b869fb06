/*
 * Serializable settings holder with an ad-display switch, two ad identifiers, a referer key,
 * Android upgrade and download strings, and a video limit; it has no logic beyond accessors.
 */
package com.synenex.english.data;

import java.io.Serializable;

public class AppConfig implements Serializable{
    
    boolean is_show_ad;
    
    String gdt_sid;
    
    String gdt_pos_id;
    
    String referer_key;
    
    String android_upgrade;
    
    String android_upgrade_version;
    
    String android_download;
    
    /**
     * Stays 0 unless setVideo_limit is called.
     */
    int video_limit = 0;
    
    public String getAndroid_upgrade() {
        return android_upgrade;
    }

    public void setAndroid_upgrade(String android_upgrade) {
        this.android_upgrade = android_upgrade;
    }

    public String getAndroid_upgrade_version() {
        return android_upgrade_version;
    }

    public void setAndroid_upgrade_version(String android_upgrade_version) {
        this.android_upgrade_version = android_upgrade_version;
    }

    public String getAndroid_download() {
        return android_download;
    }

    public void setAndroid_download(String android_download) {
        this.android_download = android_download;
    }

    /**
     * getRefererKey/setRefererKey and getReferer_key/setReferer_key both use the single
     * referer_key field, so a write through either pair is seen by the other.
     */
    public String getRefererKey() {
        return referer_key;
    }

    public void setRefererKey(String referer_key) {
        this.referer_key = referer_key;
    }

    public String getReferer_key() {
        return referer_key;
    }

    public void setReferer_key(String referer_key) {
        this.referer_key = referer_key;
    }

    public String getGdt_sid() {
        return gdt_sid;
    }

    public void setGdt_sid(String gdt_sid) {
        this.gdt_sid = gdt_sid;
    }

    public String getGdt_pos_id() {
        return gdt_pos_id;
    }

    public void setGdt_pos_id(String gdt_pos_id) {
        this.gdt_pos_id = gdt_pos_id;
    }

    /**
     * Boolean getter named after the field; it returns false until set.
     */
    public boolean is_show_ad() {
        return is_show_ad;
    }

    public void setIs_show_ad(boolean is_show_ad) {
        this.is_show_ad = is_show_ad;
    }

    public int getVideo_limit() {
        return video_limit;
    }

    public void setVideo_limit(int video_limit) {
        this.video_limit = video_limit;
    }
    
    
    
}
