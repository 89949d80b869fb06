/*
 * Resets process-wide state before each test's application is set up, through Robolectric's
 * TestEnvironmentLifecyclePlugin hook. It points the app at the StubServer, lets HTTP calls left
 * over from the previous app finish and discards what they posted, clears Glide's ViewTarget tag
 * statics, and fixes Retrofit's platform as Dalvik.
 */
package com.synenex.english;

import com.bumptech.glide.request.target.ViewTarget;
import com.synenex.english.api.RetrofitAdapter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The host's part, before the app of each test starts. Robolectric keeps one class loader for
 * many tests, so static state of a library outlives the app it belonged to: Glide 3 refuses a
 * second ViewTarget.setTagId, which AppLike.onCreate calls once per process, so every test starts
 * as a fresh process would. And Retrofit picks its platform once, from java.vm.name: on the
 * device (Dalvik) it answers Call callbacks on the main thread, as the app expects. The app's
 * server is the stand-in from the first start on (AppLike.onCreate binds the device at once), so no
 * test depends on another having set api.base.url. Answers to the last app's calls still on their
 * way are not for this one: they land, and are dropped from the main looper, before it starts.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            StartHost.serverUp();
        } catch (IOException e) {
            // The hook declares no checked exceptions, so the I/O failure is wrapped.
            throw new UncheckedIOException(e);
        }
        Retrofit last = ReflectionHelpers.getStaticField(RetrofitAdapter.class, "retrofit");
        // Null means no app in this class loader has built a client yet, so there are no calls to
        // wait for.
        if (last != null) {
            Dispatcher calls = ((OkHttpClient) last.callFactory()).dispatcher();
            // Waits at most 500 turns of 10 ms, about 5 seconds, then resets every looper, which
            // drops the callbacks those calls queued.
            for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            ShadowPausedLooper.resetLoopers();
        }
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", null);
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        String vm = System.getProperty("java.vm.name");
        // Retrofit reads java.vm.name when it first looks up its platform, which creating a
        // Builder triggers here. The real value is put back right after, even if that throws.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
