/*
 * Profile holder filled from JSON; only unionid has a getter, and the other fields go along unread
 * when it is serialized.
 */
package com.synenex.english.data;

/**
 * A WeChat profile (sns/userinfo), sent to the server as JSON on login.
 */
public class WXUserInfo {
    String openid;
    String nickname;
    int sex;
    String headimgurl;
    String unionid;

    public String getUnionid() {
        return unionid;
    }
}
