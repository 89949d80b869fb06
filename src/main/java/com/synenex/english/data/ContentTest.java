/*
 * Read-only pair parsed from JSON; id is matched with equals against an item's content_test
 * string, so the two must agree exactly.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * A content test the server lists for this device (Device.content_tests). Items whose
 * content_test names a test show only while that test is enabled.
 */
public class ContentTest implements Serializable {
    String id;
    boolean enabled;

    public String getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
