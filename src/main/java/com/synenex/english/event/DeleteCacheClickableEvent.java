/*
 * Carries one boolean, set at construction and read through isCanClick(); there is no setter.
 */
package com.synenex.english.event;

public class DeleteCacheClickableEvent {
    private boolean canClick;

    public boolean isCanClick() {
        return canClick;
    }

    public DeleteCacheClickableEvent(boolean b) {
        this.canClick = b;
    }

}
