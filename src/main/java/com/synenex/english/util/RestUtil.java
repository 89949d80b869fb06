/*
 * A process-wide singleton holding one start time on the elapsedRealtime clock. getDuration
 * subtracts it from now, and reset moves it to now. elapsedRealtime keeps counting through deep
 * sleep and ignores wall-clock changes, so setting the device time does not shorten or lengthen
 * the budget.
 */
package com.synenex.english.util;

import android.os.SystemClock;

/**
 * The rest-time budget: how long the child has been watching since the last rest. It counts from
 * the start of the process or the last reset (the rest screen, or 2 h and more in the
 * background); Utility.isRestTimeOverLimit compares it with the rest time set in the settings.
 */
public class RestUtil {

    private static RestUtil sInstance;

    /**
     * Written by reset and read by getDuration without synchronization; only getInstance is
     * synchronized.
     */
    private long mStartTime;

    private RestUtil() {
        mStartTime = SystemClock.elapsedRealtime();
    }

    public static synchronized RestUtil getInstance() {
        if (sInstance == null) {
            sInstance = new RestUtil();
        }
        return sInstance;
    }

    /** Milliseconds since the last reset. */
    public long getDuration() {
        return SystemClock.elapsedRealtime() - mStartTime;
    }

    public void reset() {
        mStartTime = SystemClock.elapsedRealtime();
    }
}
