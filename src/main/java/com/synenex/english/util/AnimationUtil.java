/*
 * Holds a weekend check based on the device's local day of week, and an animation id getter that
 * returns the constant 0.
 */
package com.synenex.english.util;

import java.util.Date;

public class AnimationUtil {
    private static boolean isWeekend(){
        Date date = new Date();
        int day = date.getDay();
        // Date.getDay(): 0 = Sunday, 6 = Saturday
        return day == 6 || day == 0;
    }
    public static int getAnimationId(){
        return 0;
    }
}
