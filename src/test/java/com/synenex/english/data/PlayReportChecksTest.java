package com.synenex.english.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.synenex.english.util.JSONUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The stored play reports AppLike uploads: a bad batch is dropped, old reports are not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayReportChecksTest {

    @Test
    public void batchWithTooManyReportsOrLagsIsRejected() {
        List<PlayReport> reports = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            reports.add(new PlayReport());
        }
        assertTrue(PlayReport.checkReports(reports));
        reports.add(new PlayReport());
        assertFalse(PlayReport.checkReports(reports));

        // A stored report read back from JSON is not held to the add methods' caps.
        StringBuilder lags = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            lags.append(i == 0 ? "" : ",").append("{\"time\":").append(i).append("}");
        }
        List<PlayReport> stored = JSONUtil.toObject("[{\"lags\":[" + lags + "]}]",
                new TypeToken<List<PlayReport>>() {
                }.getType());
        assertEquals(11, stored.get(0).getLags().size());
        assertFalse(PlayReport.checkReports(stored));
    }

    @Test
    public void onlyReportsStartedInTheLastTwoDaysAreSent() {
        long now = System.currentTimeMillis() / 1000;
        assertTrue(report(now - 3600).filter());
        assertFalse(report(now - 3 * 24 * 3600).filter());
        assertFalse(report(now + 3600).filter());

        PlayReportAudio audio = new PlayReportAudio();
        audio.setStart_time(now - 3 * 24 * 3600);
        assertFalse(audio.filter());
    }

    private static PlayReport report(long startSeconds) {
        PlayReport report = new PlayReport();
        report.setStart_time(startSeconds);
        return report;
    }
}
