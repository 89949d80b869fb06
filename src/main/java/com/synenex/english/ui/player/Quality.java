/*
 * String values "hd" and "uhd" naming the two quality levels.
 */
package com.synenex.english.ui.player;

public class Quality {
    public static final String HD = "hd";
    public static final String UHD = "uhd";
}
