/*
 * Immutable progress report for one download, keyed by its URL.
 */
package com.synenex.english.event;

/**
 * 文件下载状态的更改
 */
public class FileDownloadStatusEvent {
    public final int progress;
    public final String url;
    public final long downloadedSize;
    public final long fileSize;

    /**
     * Takes the URL first and the progress before the byte counts; sizes are longs, progress is an
     * int.
     */
    public FileDownloadStatusEvent(String url, int progress,
            long downloadedSize, long fileSize) {
        this.url = url;
        this.progress = progress;
        this.downloadedSize = downloadedSize;
        this.fileSize = fileSize;
    }
}
