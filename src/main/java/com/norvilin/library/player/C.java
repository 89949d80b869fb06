package com.norvilin.library.player;

/**
 * Values the player library shares with the app.
 */
public class C {
    /**
     * Sent as the Referer header of every video request when not empty; the app sets it from
     * its stored referer key.
     */
    public static String ReferenceKey;
}
