/*
 * Provides the player used under the ijk name: a subclass of OriginalMediaPlayer that changes only
 * getName.
 */
package com.norvilin.library.player;

/**
 * The player VideoPlayerStrategy calls IJK. ijkplayer itself is not part of this build, so this
 * player runs over android MediaPlayer, the same as OriginalMediaPlayer, under its own name.
 */
public class IjkMediaPlayer extends OriginalMediaPlayer {

    /**
     * proxyAddress is the local cache proxy's address, or null before a proxy exists. The source
     * set later is already the proxy URL, and MediaPlayer takes no proxy option, so it is not used
     * further.
     */
    public static IMediaPlayer createMediaPlayer(String proxyAddress) {
        return new IjkMediaPlayer();
    }

    @Override
    public String getName() {
        // This name becomes the prefix of messages from the inherited error wrapper, for example
        // ijk:1:5.
        return "ijk";
    }
}
