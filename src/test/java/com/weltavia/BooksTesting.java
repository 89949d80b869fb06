/*
 * Gives the picture-book tests three things. The first is a device that can play StubServer's page
 * audio. The second is a wait that runs the main looper until network answers have reached the
 * app. The third is a reader of the texts on screen. startHost must run before any screen asks for
 * audio.
 */
package com.weltavia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synenex.english.server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host of the picture-book tests: a device that plays the server stand-in's audio. */
final class BooksTesting {
    private BooksTesting() {
    }

    static void startHost() throws Exception {
        // The device can play the server's page audio: one second long, ready at once.
        String audio = StubServer.start().replace("/api/v1/", "/media/audio.wav");
        // The media info is tied to this one data source, so audio from any other URL gets none.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Unlike VideoJobs.waitFor, the looper runs before every check, so pending tasks run
            // even when the condition already holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // Fails after 15 seconds of wall-clock time.
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the TextViews shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also checks ancestors, so texts inside a hidden group are skipped even though
        // the walk still enters it. Texts are collected depth-first in child order, and views of
        // any other kind add nothing.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
