/*
 * Mutable progress record for one worker thread; only compeleteSize changes after construction.
 */
package com.synenex.english.download;

/**
 * One thread's byte range of a download [startPos, endPos] and how many of its bytes are done.
 */
public class DownloadInfo {
    private int threadId;
    private int startPos;
    private int endPos;
    private int compeleteSize;
    private String url;

    public DownloadInfo(int threadId, int startPos, int endPos, int compeleteSize, String url) {
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.compeleteSize = compeleteSize;
        this.url = url;
    }

    public int getThreadId() {
        return threadId;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public int getCompeleteSize() {
        return compeleteSize;
    }

    /**
     * The thread resumes at startPos + compeleteSize; example: a range of 0 to 999 with 400 done
     * resumes at byte 400 and is complete at 1000, the range length endPos - startPos + 1.
     */
    public void setCompeleteSize(int compeleteSize) {
        this.compeleteSize = compeleteSize;
    }

    public String getUrl() {
        return url;
    }
}
