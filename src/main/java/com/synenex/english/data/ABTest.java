/*
 * Plain holder filled from JSON; both fields are read-only after parsing and are null when the
 * server leaves them out.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * One A/B test the server put this device in (Device.grayscale_ab_test): the test key and the
 * group.
 */
public class ABTest implements Serializable {
    String key;
    String group;

    public String getKey() {
        return key;
    }

    public String getGroup() {
        return group;
    }
}
