/*
 * Read-only comment record whose isShow decides visibility from the current Device's content tests
 * and grade.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * A user's comment with a score out of 100. created_time is in seconds. Like the albums and
 * videos, a comment under a content test or a grade shows only where the Device passes them.
 */
public class Comment implements Serializable {
    User owner;
    String description;
    int score;
    long created_time;
    String content_test;
    int grade;

    public User getOwner() {
        return owner;
    }

    public String getDescription() {
        return description;
    }

    public int getScore() {
        return score;
    }

    public long getCreated_time() {
        return created_time;
    }

    /**
     * Same rule as Album.isShow: the content test must pass, and a non-zero grade needs a current
     * Device of at least that grade.
     */
    public boolean isShow() {
        Device device = Device.getCurrent();
        // A named test that is missing from the device's list, or is listed as disabled, hides the
        // comment.
        if (content_test != null) {
            boolean enabled = false;
            // With no device or no test list, enabled stays false, so the comment is hidden.
            if (device != null && device.getContent_tests() != null) {
                for (ContentTest ct : device.getContent_tests()) {
                    if (ct.getId().equals(content_test)) {
                        enabled = ct.isEnabled();
                        break;
                    }
                }
            }
            if (!enabled) {
                return false;
            }
        }
        // Example: grade 2 with a device of grade 3 shows; grade 0 shows even when no device is
        // known.
        return grade == 0 || (device != null && device.getGrade() >= grade);
    }
}
