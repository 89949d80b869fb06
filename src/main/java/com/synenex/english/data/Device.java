/*
 * Holds a device and user profile and keeps one process-wide current instance. getCurrent restores
 * that instance on first use from JSON saved in Preferences. If nothing usable was saved, it falls
 * back to getDefault, which fills hardware, OS, channel key and app version from utility classes.
 * setCurrent replaces the cached instance and, for a non-null device, writes its JSON and a save
 * timestamp back to Preferences, so a later process start restores it.
 */
package com.synenex.english.data;

import android.text.TextUtils;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.util.ChannelUtil;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.util.JSONUtil;

import java.io.Serializable;

public class Device implements Serializable {

    /**
     * Gender codes; the constructor sets GENDER_UNKNOWN, so a new profile starts at 1 rather than
     * the int default 0.
     */
    public static final int GENDER_UNKNOWN = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_MALE = 3;

    String brand;
    String cpu_arch;
    String api_key;
    String device_key;
    String getui_client_id;
    String model;
    String osc;
    String osv;
    String version;
    long birthday;
    int gender;
    ABTest[] grayscale_ab_test;
    int grade;
    int default_category_id;

    /**
     * ip, server_time, content_tests and promotion_groups are never filled by getDefault; they get
     * values only through their setters or when a saved profile is read back in getCurrent.
     */
    String ip;
    long server_time;
    ContentTest[] content_tests;
    String[] promotion_groups;

    public String getCpu_arch() {
        return cpu_arch;
    }

    public void setCpu_arch(String cpu_arch) {
        this.cpu_arch = cpu_arch;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getDevice_key() {
        return device_key;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public String getGetui_client_id() {
        return getui_client_id;
    }

    public void setGetui_client_id(String getui_client_id) {
        this.getui_client_id = getui_client_id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsc() {
        return osc;
    }

    public void setOsc(String osc) {
        this.osc = osc;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public ABTest[] getGrayscale_ab_test() {
        return grayscale_ab_test;
    }

    public void setGrayscale_ab_test(ABTest[] grayscale_ab_test) {
        this.grayscale_ab_test = grayscale_ab_test;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public ContentTest[] getContent_tests() {
        return content_tests;
    }

    public void setContent_tests(ContentTest[] content_tests) {
        this.content_tests = content_tests;
    }

    public String[] getPromotion_groups() {
        return promotion_groups;
    }

    public void setPromotion_groups(String[] promotion_groups) {
        this.promotion_groups = promotion_groups;
    }

    public int getDefault_category_id() {
        return default_category_id;
    }

    public void setDefault_category_id(int default_category_id) {
        this.default_category_id = default_category_id;
    }

    public Device() {
        this.gender = GENDER_UNKNOWN;
    }

    private static Device current;
    /**
     * Builds a fresh profile from the running device on every call and does not cache it. Gender
     * stays GENDER_UNKNOWN, birthday, grade and default_category_id stay 0, and getui_client_id
     * stays null.
     */
    public static Device getDefault() {
        Device d = new Device();
        d.setBrand(DeviceUtils.getBrand());
        d.setCpu_arch(DeviceUtils.getCPUArch());
        d.setApi_key(ChannelUtil.getAPIKEY());
        d.setDevice_key(DeviceUtils.getDeviceId(AppCxt.getApplication()));
        d.setModel(DeviceUtils.getModel());
        d.setOsc("Android");
        d.setOsv(DeviceUtils.getOSVersion());
        d.setVersion(getAppVersion());
        return d;
    }

    /**
     * Removes any '.debug' or '.release' text from the version literal; '1.0.2' contains neither,
     * so it is returned unchanged.
     */
    public static String getAppVersion() {
        return "1.0.2".replace(".debug","").replace(".release","");
    }

    /**
     * Returns the cached profile, loading it on first use in two stages: parse the saved JSON,
     * then fall back to getDefault if nothing was saved or parsing failed.
     */
    public static Device getCurrent() {
        if(current == null) {
            try {
                // Any exception from reading or parsing is only printed, leaving current null so
                // the default below takes over.
                String json = Preferences.getPreferences(AppCxt.getApplication()).getDevice();
                // A null or empty saved string skips parsing entirely.
                if(!TextUtils.isEmpty(json)) {
                    current = JSONUtil.toObject(json, Device.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when nothing was stored or parsing produced no object; the default is cached in
        // memory but not saved.
        if(current == null) {
            current = getDefault();
        }

        return current;
    }

    /**
     * Passing null clears only the memory copy; the saved JSON stays, so the next getCurrent
     * reloads that earlier profile.
     */
    public static void setCurrent(Device device) {
        current = device;
        if(device != null) {
            // Saves the current wall-clock milliseconds right after the JSON, so the stored
            // profile and its update time are written together.
            Preferences.getPreferences(AppCxt.getApplication()).saveDevice(JSONUtil.toJSON(device));
            Preferences.getPreferences(AppCxt.getApplication()).saveDeviceUpdateTime(System.currentTimeMillis());
        }
    }
}
