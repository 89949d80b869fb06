package com.synenex.english.common;

/**
 * Constants shared by the settings screen and the rating dialog.
 */
public class Constants {

    /** Opened by the feedback entries; same placeholder host as the privacy page. */
    public static final String FEEDBACK_URL = "http://app.company.example/feedback.html";

    /**
     * Stored as the last-reviewed time stamp once the user has rated the app or asked not to be
     * asked again, in place of a real time.
     */
    public static final long REVIEW_STATUS_REVIEWED = -1L;
}
