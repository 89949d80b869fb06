/*
 * Describes one app entry with its key, name, download details, age range, level, platform, device
 * type, images, enabled flag and a weight. Public int constants name the platform codes 1 and 2,
 * the device-type codes 1 to 3 and the download-type codes 1 and 2, plus WEB_TYPE_LINK with value
 * 3. Identity is the triple of app_key, platform and device_type. Because equals and hashCode both
 * use only that triple, entries that differ only in name, images or other fields count as the same
 * key in sets and maps.
 */
package com.synenex.english.data;

public class AppModel {
    
    public static final int APP_PLATFORM_IOS = 1;
    public static final int APP_PLATFORM_ANDROID = 2;
    
    public static final int APP_DEVICE_TYPE_PHONE = 1;
    public static final int APP_DEVICE_TYPE_PAD = 2;
    public static final int APP_DEVICE_TYPE_PHONE_PAD_BOTH = 3;
    
    public static final int APP_DOWNLOAD_TYPE_MARKET = 1;
    public static final int APP_DOWNLOAD_TYPE_LINK = 2;
    
    public static final int WEB_TYPE_LINK = 3;
    
    private String app_key;//应用ID
    private String app_name;
    private int download_type;
    private String download_link;//下载地址
    private String app_intro;//描述
    private int min_age;//可适合最小年龄
    private int max_age;
    private int app_level;
    private int platform;//1表示ios，2表示android
    private String lang;//目标语言
    private int device_type;//设备类型，1表示phone，2表示pad，3表示两者都显示
    private boolean enable;
    
    private String app_icon_image_url;//应用ICON路径
    private String phone_splash_image_url;//启动页图片路径(phone)
    private String pad_splash_image_url;//启动页图片路径(pad)
    private String feed_image_url;
    
    private int weight = 0;//权重值
    
    /**
     * No-argument constructor; every field keeps its Java default (null, 0 or false) until a
     * setter runs, except weight, which starts at 0 explicitly.
     */
    public AppModel(){
        
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApp_name() {
        return app_name;
    }
    
    public int getWeight() {
        return weight;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_intro() {
        return app_intro;
    }

    public void setApp_intro(String app_intro) {
        this.app_intro = app_intro;
    }

    public int getDownload_type() {
        return download_type;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public int getMin_age() {
        return min_age;
    }

    public void setMin_age(int min_age) {
        this.min_age = min_age;
    }

    public int getMax_age() {
        return max_age;
    }

    public void setMax_age(int max_age) {
        this.max_age = max_age;
    }

    public int getApp_level() {
        return app_level;
    }

    public void setApp_level(int app_level) {
        this.app_level = app_level;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getApp_icon_image_url() {
        return app_icon_image_url;
    }

    public void setApp_icon_image_url(String app_icon_image_url) {
        this.app_icon_image_url = app_icon_image_url;
    }

    public String getPhone_splash_image_url() {
        return phone_splash_image_url;
    }

    public void setPhone_splash_image_url(String phone_splash_image_url) {
        this.phone_splash_image_url = phone_splash_image_url;
    }

    public String getPad_splash_image_url() {
        return pad_splash_image_url;
    }

    public void setPad_splash_image_url(String pad_splash_image_url) {
        this.pad_splash_image_url = pad_splash_image_url;
    }

    public String getFeed_image_url() {
        return feed_image_url;
    }

    public void setFeed_image_url(String feed_image_url) {
        this.feed_image_url = feed_image_url;
    }
    
    /**
     * Matches another AppModel when app_key is equal and platform and device_type are identical.
     * Any object that is not an AppModel, including null, gives false.
     */
    public boolean equals(Object obj){
        if(obj instanceof AppModel){
            AppModel other = (AppModel)obj;
            if(other != null && other.app_key.equals(this.app_key) && other.platform == this.platform && other.device_type == this.device_type){
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the concatenation of app_key and the two codes, so key "abc" with platform 2 and
     * device type 3 hashes as "abc23". Equal models build the same string, which keeps the hash
     * consistent with equals.
     */
    public int hashCode(){
        return (app_key + platform + device_type).hashCode();
    }
}
