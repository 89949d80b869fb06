/*
 * Adapts the player library's Tracker to the app's analytics. One-argument events get the fixed
 * player category, while other events and named page views pass straight to TrackUtil.
 */
package com.synenex.english.util;

import com.norvilin.library.player.Tracker;

/**
 * The player library's tracker, handing every event on to TrackUtil.
 */
public class DefaultTracker extends Tracker {

    /**
     * Category for events the library sends without one.
     */
    private static final String CATEGORY = "player";

    @Override
    public void trackEvent(String action) {
        TrackUtil.trackEvent(CATEGORY, action);
    }

    @Override
    public void trackEvent(String category, String action) {
        TrackUtil.trackEvent(category, action);
    }

    @Override
    public void trackEvent(String category, String action, String label, long value) {
        TrackUtil.trackEvent(category, action, label, value);
    }

    /** The page is named by the activity (TrackUtil.setPageActivity); nothing to add here. */
    @Override
    public void trackPageView() {
    }

    @Override
    public void trackPageView(String pageName) {
        // A named page view sets the current page rather than logging an event.
        TrackUtil.setPageActivity(pageName);
    }
}
