package com.synenex.english.data;

import com.google.gson.annotations.SerializedName;

/**
 * A simple DTO for app upgrade server response
 */
public class AppUpgradeObj {

    /**
     * Gson fills these from the JSON keys named in SerializedName, not from the field names.
     */
    @SerializedName("android_upgrade_status")
    public String status;

    @SerializedName("android_upgrade_version")
    public String versionCode;

    @SerializedName("android_upgrade_url")
    public String updateUrl;
}
