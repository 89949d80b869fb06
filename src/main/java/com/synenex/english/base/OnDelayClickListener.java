/*
 * Click listener base class that drops clicks arriving too soon after the last accepted one, then
 * forwards accepted clicks to onDelayClick.
 */
package com.synenex.english.base;

import android.view.View;

public abstract class OnDelayClickListener implements View.OnClickListener {

    private static final long CLICK_INTERVAL = 500L;

    private long mDelayTime = CLICK_INTERVAL;
    private long mLastClickTime = 0;

    public OnDelayClickListener() {
    }

    public OnDelayClickListener(long interval) {
        mDelayTime = interval;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();

        // The comparison is strict, and only accepted clicks reset the timer: with 500 ms, clicks
        // at 0, 300 and 600 ms fire at 0 and 600.
        if ((currentTime - mLastClickTime) > mDelayTime) {
            mLastClickTime = currentTime;
            onDelayClick(view);
        }
    }

    public abstract void onDelayClick(View view);
}
