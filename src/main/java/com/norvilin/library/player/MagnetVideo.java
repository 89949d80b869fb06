/*
 * Holds a video URL and the id it refers to. It has no setters, so its fields are only filled
 * reflectively, and unset fields read as null.
 */
package com.norvilin.library.player;

import java.io.Serializable;

/**
 * A video played before or after the main video (a magnet's "prevideo"). reference_id is the id
 * of the magnet it belongs to.
 */
public class MagnetVideo implements Serializable {
    private String url;
    private String reference_id;

    public String getUrl() {
        return url;
    }

    public String getReferenceId() {
        return reference_id;
    }
}
