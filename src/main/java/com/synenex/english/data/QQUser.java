/*
 * Profile built from the QQ SDK's JSON; openId is filled separately because the profile JSON does
 * not carry it.
 */
package com.synenex.english.data;

import org.json.JSONObject;

/**
 * A QQ profile from the QQ SDK's user info, with the openid of the login. It is posted on the
 * EventBus after a QQ login and sent to the server as JSON.
 */
public class QQUser {
    String openId;
    String nickname;
    String gender;
    String figureurl_qq_2;

    /**
     * optString gives an empty string, not null, for a missing key; openId stays null until
     * setOpenId is called.
     */
    public QQUser(JSONObject json) {
        nickname = json.optString("nickname");
        gender = json.optString("gender");
        figureurl_qq_2 = json.optString("figureurl_qq_2");
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }
}
