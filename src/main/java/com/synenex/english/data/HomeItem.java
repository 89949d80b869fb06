/*
 * Read-only holder parsed from JSON; check item_type before reading, since only the getter
 * matching it is expected to return a filled object.
 */
package com.synenex.english.data;

import com.synenex.english.data.video.VideoModel;

import java.io.Serializable;

/**
 * One item of the home list: a video or an album, as item_type ("videos" or "albums") says.
 */
public class HomeItem implements Serializable {
    String item_type;
    VideoModel video;
    Album album;

    public String getItem_type() {
        return item_type;
    }

    public VideoModel getVideo() {
        return video;
    }

    public Album getAlbum() {
        return album;
    }
}
