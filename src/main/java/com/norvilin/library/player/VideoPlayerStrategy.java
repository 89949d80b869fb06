/*
 * Chooses which video player engine to use. Subclasses supply the default type, the fallback type
 * and the force flags, and getPlayerType applies them in a fixed order of priority.
 */
package com.norvilin.library.player;

import android.os.Build;

public abstract class VideoPlayerStrategy {

    public enum Player {
        ORIGINAL, EXO, IJK;


        public static Player defaultPlayer() {
            return IJK;
        }
    }

    public abstract Player getDefaultPlayerType();

    public abstract Player getFalldownPlayerType();

    public abstract boolean isForceExo();

    public abstract boolean isForceIjk();

    public abstract boolean isForceOriginal();

    private boolean isInFailList() {

        return false;
    }

    private boolean isInExoBlackList() {
        return false;
    }

    public static boolean isTargetExo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * An OS below Jelly Bean always yields ORIGINAL. After that, force-EXO wins over
     * force-ORIGINAL, and isFalldown selects the fallback type instead of the default. isForceIjk
     * is not consulted in this method.
     */
    public Player getPlayerType(boolean isFalldown) {
        if (!isTargetExo()) {
            return Player.ORIGINAL;
        }
        if (isForceExo()) {
            return Player.EXO;
        }
        if (isForceOriginal()) {
            return Player.ORIGINAL;
        }
        if (isFalldown) {
            return getFalldownPlayerType();
        }
        return getDefaultPlayerType();
    }
}
