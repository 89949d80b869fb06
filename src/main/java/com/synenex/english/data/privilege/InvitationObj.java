/*
 * Holds one device's invitation and redemption data, with Gson's @SerializedName keys binding the
 * JSON snake_case names to these members.
 */
package com.synenex.english.data.privilege;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationObj implements Serializable{
    public String  code;
    public String type;
    @SerializedName("redeemed_device_count_yearly")
    public int redeemedDeviceCountYearly;
    @SerializedName("invited_device_count")
    public int invitedDeviceCount;
    /**
     * Bound to the month_redeem_device_count key, whatever its member name says.
     */
    @SerializedName("month_redeem_device_count")
    public int unitDeviceCountExchangVip;
    @SerializedName("redeemed_device_count")
    public int redeemedDeviceCount;
    @SerializedName("invitation_code")
    public String  invitationCode;
    @SerializedName("invitation_expiration_time")
    public Long invitationExpiredTime;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("expiration_time")
    public Long expirationTime;
}
