package com.norvilin.library.player;

/**
 * The strategy VideoViewProxy starts with: the default player first, android's own player when
 * it is retried after an error; nothing forced.
 */
public class DefaultVideoPlayerStrategy extends VideoPlayerStrategy {
    @Override
    public Player getDefaultPlayerType() {
        return Player.defaultPlayer();
    }

    @Override
    public Player getFalldownPlayerType() {
        return Player.ORIGINAL;
    }

    @Override
    public boolean isForceExo() {
        return false;
    }

    @Override
    public boolean isForceIjk() {
        return false;
    }

    @Override
    public boolean isForceOriginal() {
        return false;
    }
}
