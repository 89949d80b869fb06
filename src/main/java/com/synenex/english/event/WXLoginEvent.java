/*
 * Event whose code is fixed at construction; used is its only mutable state, which lets
 * subscribers check isUsed before handling the code again.
 */
package com.synenex.english.event;

/**
 * A WeChat login's authorization code. The first subscriber that handles it marks it used.
 */
public class WXLoginEvent {
    private String code;
    private boolean used;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
