/*
 * Downloads one URL into a local file through several ranged HTTP requests running in parallel.
 * ready() probes the size with a first GET, preallocates the file to that length and splits it
 * into one DownloadInfo byte range per thread. start() then submits a DownloadRunnable for each
 * range to a shared pool. Each runnable writes its bytes at the matching file offset and stores
 * its progress back in its DownloadInfo, so a later start() resumes from there. The state field is
 * read by the workers after each chunk, which is how pause(), stop() and delete() halt them.
 */
package com.synenex.english.download;

import android.text.TextUtils;
import android.util.Log;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDownloadTool {

    private static final String TAG = "HttpDownloadTool";
    /**
     * Number of byte ranges the file is split into; must be at least 1, since initFirst() divides
     * by it.
     */
    private int threadCount;
    private String fileName;
    /**
     * Content-Length from the probe in initFirst(); it stays 0 if the probe throws first and is -1
     * when the server sends no length, and in both cases no ranges are built.
     */
    private int fileSize;
    private String urlstr;
    private String localPath;
    /**
     * Null until a probe finds a positive size; ready() keeps an existing non-empty list, which
     * lets a paused download resume instead of starting over.
     */
    private List<DownloadInfo> downloadInfos;
    /**
     * Shared with the worker threads: each one leaves its read loop after the current chunk once
     * this is anything but Downloading.
     */
    private Download_State state = Download_State.Ready;
    /**
     * Reset to zero by ready() and returned by getCompeleteSize().
     */
    private int globalCompelete = 0;
    /**
     * Static, so all instances share these five threads; further runnables wait in the pool's
     * queue until a thread frees up.
     */
    private static final ExecutorService sEecutor = Executors.newFixedThreadPool(5);
    private enum Download_State {
        Downloading, Pause, Ready, Delete;
    }

    private DownloadHttpToolListener mListener = null;// 下载进度回调
    public interface DownloadHttpToolListener {
        /**
         * Called on a worker thread after each chunk is written; the third argument is that
         * chunk's byte count, so a listener must add calls up to get a total.
         */
        void onUpdate(int threadId, String url, int compeleteSize);
    }

    public HttpDownloadTool(int threadCount, String url, String path, String fileName, DownloadHttpToolListener listener) {
        this.threadCount = threadCount;
        this.urlstr = url;
        this.localPath = path;
        this.fileName = fileName;
        this.mListener = listener;
    }

    /*初始化下载器*/
    public void ready() {
        // Reset even when the early return below keeps the existing ranges.
        globalCompelete = 0;
        // An existing range list means an interrupted download: keep it and its progress rather
        // than deleting the partial file.
        if (downloadInfos != null && downloadInfos.size() != 0) {
            return;
        }
        // Fresh start: remove any old file so initFirst() preallocates a new one.
        File saveFile = new File(localPath + "/" + fileName);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        initFirst();
    }

    /*开始下载*/
    public void start() {
        // Nothing to run until ready() has built ranges, for example when the size probe failed.
        if (downloadInfos == null) {
            return;
        }
        // Prevents a second set of workers from being submitted for the same ranges.
        if (state == Download_State.Downloading) {
            return;
        }
        state = Download_State.Downloading;
        for (DownloadInfo info : downloadInfos) {
            Log.v(TAG, "startThread");
            sEecutor.execute(new DownloadRunnable(info));
        }
    }

    /*暂停下载*/
    public void pause() {
        // Workers notice this after their current chunk of up to 8 KB; ranges and file are kept
        // for a later start().
        state = Download_State.Pause;
    }
    /*停止下载*/
    public void stop() {
        // Same effect as pause(): ranges, progress and file stay in place.
        state = Download_State.Pause;
    }
    /*删除下载元素*/
    public void delete() {
        // Set first so running workers stop at their next state check.
        state = Download_State.Delete;
        // The ranges go with the file, so the next ready() probes again and starts from zero.
        downloadInfos = null;
        compelete();
        File file = new File(localPath + File.separator + fileName);
        file.delete();
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getCompeleteSize() {
        return globalCompelete;
    }

    public void compelete() {
    }

    /**
     * Opens a GET only to read Content-Length; the response body is never read here.
     */
    private void initFirst() {
        RandomAccessFile randOut = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlstr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            // setFollowRedirects is static and changes the default for every HttpURLConnection
            // created afterwards in the process.
            HttpURLConnection.setFollowRedirects(true);
            conn.setInstanceFollowRedirects(true);
            // The Referer header is sent only when the stored key is non-empty; each worker adds
            // the same header to its ranged request.
            String refererKey = Preferences.getPreferences(AppCxt.getApplication()).getRefererkey();
            if (!TextUtils.isEmpty(refererKey)) {
                conn.setRequestProperty("Referer", refererKey);

            }
            fileSize = conn.getContentLength();//根据响应获取文件大小
            // A zero or -1 length skips preallocation and range building, leaving downloadInfos
            // null so start() does nothing.
            if (fileSize > 0) {
                File dic = new File(localPath);
                if (!dic.exists()) {
                    // mkdir() creates only the last directory level, not missing parents.
                    dic.mkdir();
                }
                File saveFile = new File(dic, fileName);
                if (!saveFile.exists()) {
                    saveFile.createNewFile();//创建文件
                }
                randOut = new RandomAccessFile(saveFile, "rwd");
                // Preallocating the full length lets each worker seek to its own offset and write
                // independently of the others.
                randOut.setLength(fileSize);
                randOut.close();
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (randOut != null) {
                    randOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fileSize > 0) {
            // Integer division, with the last range absorbing the remainder: fileSize 1003 and
            // threadCount 4 give range 250 and the ranges 0-249, 250-499, 500-749 and 750-1002.
            int range = fileSize / threadCount;
            downloadInfos = new ArrayList<DownloadInfo>();
            for (int i = 0; i < (threadCount - 1); i++) {
                DownloadInfo info = new DownloadInfo(i, i * range, (i + 1) * range - 1, 0, urlstr);
                downloadInfos.add(info);
            }
            DownloadInfo info = new DownloadInfo(threadCount - 1, (threadCount - 1) * range, fileSize - 1, 0, urlstr);
            downloadInfos.add(info);
        }
    }

    /**
     * Downloads one range; it copies the DownloadInfo fields when built and writes progress back
     * to it in finally, so the next start() continues from where this run stopped.
     */
    private class DownloadRunnable implements Runnable {

        private DownloadInfo mInfo = null;
        private String urlstr;
        private int threadId;
        private int startPos;
        private int endPos;
        private int compeleteSize;
        private int totalThreadSize;

        public DownloadRunnable(DownloadInfo info) {
            this.mInfo = info;
            this.threadId = info.getThreadId();
            this.startPos = info.getStartPos();
            this.endPos = info.getEndPos();
            // Bounds are inclusive, so the range 0-249 is 250 bytes.
            totalThreadSize = endPos - startPos + 1;
            this.urlstr = info.getUrl();
            this.compeleteSize = info.getCompeleteSize();
        }

        @Override
        public void run() {
            // A range finished in an earlier run needs no request.
            if (compeleteSize >= totalThreadSize) {
                return;
            }
            HttpURLConnection conn = null;
            RandomAccessFile randOut = null;
            BufferedInputStream bis = null;
            InputStream is = null;
            try {
                randOut = new RandomAccessFile(localPath + File.separator + fileName, "rwd");
                // Resume point: range start plus the bytes already written.
                randOut.seek(startPos + compeleteSize);
                URL url = new URL(urlstr);
                conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(true);
                HttpURLConnection.setFollowRedirects(true);
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                // Requests only the remaining bytes; start 250, 100 bytes done and end 499 send
                // bytes=350-499.
                conn.setRequestProperty("Range", "bytes=" + (startPos + compeleteSize) + "-" + endPos);//设置获取实体数据的范围
                String refererKey = Preferences.getPreferences(AppCxt.getApplication()).getRefererkey();
                if (!TextUtils.isEmpty(refererKey)) {
                    conn.setRequestProperty("Referer", refererKey);
                }
                is = conn.getInputStream();
                bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024 * 8];
                while (true) {
                    int len = bis.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    randOut.write(buffer, 0, len);
                    compeleteSize += len;
                    if (mListener != null) {
                        mListener.onUpdate(threadId, urlstr, len);
                    }
                    // Checked after every write, so pause or delete takes effect within one
                    // buffer.
                    if (state != Download_State.Downloading) {
                        break;
                    }

                    // Stop once the range is full.
                    if (compeleteSize >= totalThreadSize) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure turns a running download into Pause, which also stops the other
                // workers at their next check; Pause or Delete already set is left alone.
                if (state == Download_State.Downloading) {
                    state = Download_State.Pause;
                }
            } finally {
                try {
                    if (bis != null) {
                        bis.close();
                    }
                    if (is != null){
                        is.close();
                    }
                    if (randOut != null) {
                        randOut.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after failures too, so bytes already written still count toward the resume
                // point.
                mInfo.setCompeleteSize(compeleteSize);
            }
        }
    }
}
