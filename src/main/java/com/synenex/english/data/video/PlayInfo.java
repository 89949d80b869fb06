/*
 * Read-only holder parsed from JSON; sections keeps the order the clips play in, and a single
 * entry means one section.
 */
package com.synenex.english.data.video;

import java.io.Serializable;

/**
 * Where a video plays from: one section, or several clips played one after another.
 */
public class PlayInfo implements Serializable {
    Section[] sections;

    public Section[] getSections() {
        return sections;
    }

    public static class Section implements Serializable {
        String url;
        long duration;

        public String getUrl() {
            return url;
        }

        public long getDuration() {
            return duration;
        }
    }
}
