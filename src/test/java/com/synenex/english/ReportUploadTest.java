/*
 * Stores two play reports, one an hour old and one three days old, and two stay durations, one
 * finished and one open. It then runs one tick of AppLike's private uploadPlayReport. The
 * StubServer must then hold the recent report and the finished stay only, both reports must be
 * gone from Preferences, and only the open stay may remain there.
 */
package com.synenex.english;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.synenex.english.data.PlayReport;
import com.synenex.english.data.StayDuration;
import com.synenex.english.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** AppLike's upload timer sends the stored play reports and stay durations and clears them. */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {

    private static List<String> serverValues(String kind, String field) {
        // Collects one field from every record of a kind on the StubServer. The server is started
        // once and keeps records from earlier tests in the process, so callers count only their
        // own ids.
        List<String> values = new ArrayList<>();
        for (JsonObject record : StubServer.stored(kind)) {
            values.add(record.get(field).getAsString());
        }
        return values;
    }

    @Test
    public void uploadSendsTheStoredReportsAndClearsThem() {
        AppLike app = (AppLike) RuntimeEnvironment.getApplication();
        Preferences preferences = Preferences.getPreferences(app);
        // Times are epoch seconds; 3 * 24 * 3600 is 259200 seconds, three days back.
        long now = System.currentTimeMillis() / 1000;
        preferences.addPlayReport(report("upload-recent", now - 3600));
        preferences.addPlayReport(report("upload-old", now - 3 * 24 * 3600));
        preferences.addOrUpdateStayDuration(stay(9001L, true));
        preferences.addOrUpdateStayDuration(stay(9002L, false));

        // A tick of the upload timer.
        ReflectionHelpers.callInstanceMethod(app, "uploadPlayReport");
        StartHost.idleUntil(() -> preferences.getPlayReport().isEmpty()
                && preferences.getStayDuration().size() == 1);

        List<String> videos = serverValues("play_records", "video_id");
        // Counting rather than checking contains: exactly one copy of the recent report and none
        // of the old one, although both were cleared locally.
        assertEquals(1, videos.stream().filter("upload-recent"::equals).count());
        assertEquals(0, videos.stream().filter("upload-old"::equals).count());
        List<String> stays = serverValues("stay_durations", "stayDurationId");
        assertEquals(1, stays.stream().filter("9001"::equals).count());
        assertEquals(0, stays.stream().filter("9002"::equals).count());
        // The open stay is kept for a later upload.
        assertEquals(Long.valueOf(9002L), preferences.getStayDuration().get(0).getStayDurationId());
    }

    private static PlayReport report(String videoId, long startSeconds) {
        PlayReport report = new PlayReport();
        report.setVideo_id(videoId);
        report.setStart_time(startSeconds);
        // Each report spans 60 seconds from its start.
        report.setEnd_time(startSeconds + 60);
        return report;
    }

    private static StayDuration stay(Long id, boolean finished) {
        StayDuration stay = new StayDuration();
        stay.setStayDurationId(id);
        stay.setDuration(30);
        // Each stay lasts 30; only the finished one is expected to be sent.
        stay.setFinished(finished);
        return stay;
    }
}
