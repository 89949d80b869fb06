/*
 * Static helpers for choosing a thread. Main-thread work is posted to a Handler on the main
 * Looper. Background work goes to one process-wide pool of ten threads, and tasks beyond ten wait
 * in its queue.
 */
package com.synenex.english.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadExecutor {

    private static final String TAG = "ThreadExecutor";
    private static final int MAX_THREAD_COUNT = 10;

    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(MAX_THREAD_COUNT);

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean runOnMainThread(Runnable runnable) {
        return mHandler.post(runnable);
    }

    public static boolean runOnMainThread(Runnable runnable, long delayMills) {
        return mHandler.postDelayed(runnable, delayMills);
    }

    public static boolean runOnThreadPool(Runnable runnable) {
        if (mExecutorService.isShutdown()) {
            // The pool is never recreated, so after shutdown every call throws here.
            throw new RuntimeException("the executor has been shut down.");
        }
        mExecutorService.execute(runnable);
        return true;
    }

    public static void shutdown() {
        if (!mExecutorService.isShutdown()) {
            mExecutorService.shutdown();
        }
    }
}
