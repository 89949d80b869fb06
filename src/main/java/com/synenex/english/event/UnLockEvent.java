/*
 * Wraps a ShareBottomPop.Target in a public field that also has a getter and setter, so it can be
 * read or replaced either way.
 */
package com.synenex.english.event;

import com.synenex.english.view.ShareBottomPop;

public class UnLockEvent {

    public UnLockEvent(ShareBottomPop.Target target) {
        this.target = target ;
    }
    
    public  ShareBottomPop.Target target ;
    
    public ShareBottomPop.Target getTarget() {
        return target;
    }
    public void setTarget(ShareBottomPop.Target target) {
        this.target = target;
    }
    
}
