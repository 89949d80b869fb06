/*
 * Event that wraps a Runnable; run executes it on whatever thread calls run, so the subscriber
 * decides the thread.
 */
package com.synenex.english.event;

/**
 * Carries a change to the player's video list to the main thread, where the subscriber runs it.
 */
public class RefreshListEvent {
    private Runnable runnable;

    public RefreshListEvent(Runnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        runnable.run();
    }
}
