/*
 * Single-field holder parsed from the server's JSON; token is null when absent.
 */
package com.synenex.english.data;

/**
 * The iQiyi access token the server hands out (videos/iqiyi_token).
 */
public class IqiyiToken {
    String token;

    public String getToken() {
        return token;
    }
}
