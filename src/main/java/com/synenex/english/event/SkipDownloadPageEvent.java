/*
 * The no-argument constructor leaves mVideoOrAudio null; the other one sets it.
 */
package com.synenex.english.event;

public class SkipDownloadPageEvent {
    
    public SkipDownloadPageEvent() {
        
    }
    public SkipDownloadPageEvent(String videoOrAudio) {
        mVideoOrAudio = videoOrAudio ;
    }
    
   public String mVideoOrAudio ;

}
