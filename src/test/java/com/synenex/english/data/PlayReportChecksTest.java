/*
 * Exercises PlayReport.checkReports at its two limits. A list of exactly 100 empty reports passes
 * and a 101st makes it fail. A single report parsed from JSON with 11 lags then fails on its own.
 */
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

/** The check of AppLike's upload: over 100 stored reports, or over 10 lags in one, and the batch is dropped. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the check reads only the reports it is given.
@Config(application = Application.class)
public class PlayReportChecksTest {

    @Test
    public void batchWithTooManyReportsOrLagsIsRejected() {
        List<PlayReport> reports = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            reports.add(new PlayReport());
        }
        // Exactly 100 still passes, so the report-count limit is strictly greater than 100.
        assertTrue(PlayReport.checkReports(reports));
        reports.add(new PlayReport());
        assertFalse(PlayReport.checkReports(reports));

        // A stored report read back from JSON is not held to the add methods' caps.
        StringBuilder lags = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            // Builds the objects for times 0 to 10, with a comma before every one but the first,
            // e.g. {"time":0},{"time":1}.
            lags.append(i == 0 ? "" : ",").append("{\"time\":").append(i).append("}");
        }
        List<PlayReport> stored = JSONUtil.toObject("[{\"lags\":[" + lags + "]}]",
                new TypeToken<List<PlayReport>>() {
                }.getType());
        assertEquals(11, stored.get(0).getLags().size());
        assertFalse(PlayReport.checkReports(stored));
    }
}
