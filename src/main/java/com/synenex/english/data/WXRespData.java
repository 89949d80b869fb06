/*
 * Read-only holder parsed from the server's JSON; errcode is 0 when the key is absent, so a
 * non-zero value marks a WeChat error.
 */
package com.synenex.english.data;

/**
 * The WeChat access token for a login code, as the server passes it on.
 */
public class WXRespData {
    String access_token;
    String openid;
    int errcode;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }
}
