/*
 * Answers VideoPlayerStrategy's player questions with fixed choices, apart from the
 * forced-original flag. That flag is read from Preferences on every call, so a change on the
 * settings screen applies the next time it is asked, with no restart. Exo and ijk are never
 * forced.
 */
package com.norvilin.library.player;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;

/**
 * The strategy VideoViewProxy starts with: the default player first, android's own player when
 * it is retried after an error; android's own player always when the player settings ask for it.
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
        // The player choice of the player settings screen.
        return Preferences.getPreferences(AppCxt.getApplication()).isForceUseOriginalPlayer();
    }
}
