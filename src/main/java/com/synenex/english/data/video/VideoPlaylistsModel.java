/*
 * Read-only holder parsed from JSON; count is the server's figure and is 0 when the key is absent.
 */
package com.synenex.english.data.video;

import java.io.Serializable;

/**
 * A playlist: its name, cover image and number of items.
 */
public class VideoPlaylistsModel implements Serializable {
    String name;
    String image;
    int count;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }
}
