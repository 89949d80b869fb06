/*
 * Holds a single referer key string, null until setRefererKey is called.
 */
package com.synenex.english.data;

public class Reference {
    String refererKey;

    public String getRefererKey() {
        return refererKey;
    }

    public void setRefererKey(String refererKey) {
        this.refererKey = refererKey;
    }
}
