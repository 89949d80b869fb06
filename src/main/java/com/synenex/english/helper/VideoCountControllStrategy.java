/*
 * Tracks a count of plays left, kept in Preferences. consume takes off exactly one for any nonzero
 * playDue, whatever its size. isEnd is true once the count reaches zero or below.
 */
package com.synenex.english.helper;

import android.content.Context;

import com.synenex.english.Preferences;

public class VideoCountControllStrategy implements IPlayControllStrategy {
    @Override
    public void save(Context application, long value) {
        Preferences.getPreferences(application).setVideoControllRemainCount(value);
    }

    @Override
    public long remain(Context application) {
        return Preferences.getPreferences(application).getVideoControllRemainCount();
    }

    @Override
    public void reset(Context application, long remainMills) {
        save(application,remainMills);
    }

    @Override
    public void consume(Context application, long playDue) {
        long remain = remain(application);
        // A zero playDue leaves the count as it was, though it is still saved again.
        if (playDue!=0L){
            remain = remain -1;
        }
        save(application,remain);
    }

    @Override
    public boolean isEnd(Context application) {
        return remain(application)<=0L;
    }
}
