/*
 * Tracks an amount of play left, kept in Preferences: consume subtracts the given duration and
 * saves the result, and isEnd is true at zero or below.
 */
package com.synenex.english.helper;

import android.content.Context;

import com.synenex.english.Preferences;

public class VideoTimeControllerStrategy implements IPlayControllStrategy {
    @Override
    public void save(Context application, long value) {
        Preferences.getPreferences(application).setVideoControllRemainTime(value);
    }

    @Override
    public long remain(Context application) {
        return Preferences.getPreferences(application).getVideoControllRemainTime();
    }

    @Override
    public void reset(Context application, long remainMills) {
        save(application,remainMills);
    }

    @Override
    public void consume(Context application, long playDue) {
        long remain = remain(application);
        // No lower bound, so the stored value can go negative: 5000 left minus a playDue of 7000
        // saves -2000, and isEnd then returns true.
        remain = remain - playDue;
        save(application,remain);
    }

    @Override
    public boolean isEnd(Context application) {
        return remain(application)<=0L;
    }
}
