/*
 * Runs downloads one at a time from a FIFO queue of DownloadTask objects. Named queues live in a
 * static map and are created on first request. add rejects a task whose URL is already queued,
 * links the task to this queue and starts the head when nothing is running. The running task stays
 * at the head until it calls finish, which removes it and starts the next one, so the URL checks
 * also match the running download. Starting obeys the wifi-only preference unless forceDownload
 * was set for the next start.
 */
package com.synenex.english.download;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.util.Utility;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class DownloadQueue {

    /**
     * Named instances, created lazily and never removed; the no-argument getInstance uses the key
     * default.
     */
    private static HashMap<String, DownloadQueue> map = new HashMap<String, DownloadQueue>();

    public static DownloadQueue getInstance() {
        DownloadQueue downloadTaskQueue = map.get("default");
        if (downloadTaskQueue == null) {
            downloadTaskQueue = new DownloadQueue();
            map.put("default", downloadTaskQueue);
        }
        return downloadTaskQueue;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    public void setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
    }

    public static DownloadQueue getInstance(String name) {
        DownloadQueue downloadTaskQueue = map.get(name);
        if (downloadTaskQueue == null) {
            downloadTaskQueue = new DownloadQueue();
            map.put(name, downloadTaskQueue);
        }
        return downloadTaskQueue;
    }

    /**
     * Task most recently started by runNextTask; null means the queue is idle, and the next add
     * will then start a task.
     */
    private DownloadTask mCurrentTask = null;

    public DownloadTask getCurrentTask() {
        return mCurrentTask;
    }

    private DownloadQueue() {
    }

    private final Queue<DownloadTask> mDownloadQueue = new LinkedList<DownloadTask>();

    public Queue<DownloadTask> getDownloadQueue() {
        return mDownloadQueue;
    }

    /**
     * One-shot override of the wifi-only rule: runNextTask clears it after it starts a task.
     */
    private boolean forceDownload = false;

    /**
     * Returns false, and queues nothing, when a queued task has the same URL by String.equals. On
     * success the task is linked back to this queue so that its completion calls finish.
     */
    public boolean add(DownloadTask task) {
        synchronized (mDownloadQueue) {
            if(mDownloadQueue.size()>0) {
                boolean isFind = false;
                for (DownloadTask temp : mDownloadQueue) {
                    if (temp.getDownloadUrl().equals(task.getDownloadUrl())) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind) {
                    return false;
                }
            }

            boolean ist = check(task);
            if(ist){
                return false;
            }

            task.setDownloadQueue(this);
            mDownloadQueue.add(task);
            if (mCurrentTask == null) {
                runNextTask();
            }

            return true;
        }
    }

    /**
     * The same URL scan as in add, returning true on a duplicate; it takes no lock itself, and add
     * calls it while holding the queue's monitor.
     */
    public boolean check(DownloadTask downloadTask){
        if(mDownloadQueue.size()>0) {
            boolean isFind = false;
            for (DownloadTask temp : mDownloadQueue) {
                if (temp.getDownloadUrl().equals(downloadTask.getDownloadUrl())) {
                    isFind = true;
                    break;
                }
            }
            if (isFind) {
                return true;
            }
        }
        return false;
    }


    /**
     * A null URL gives false; otherwise true when any queued task, the running head included, has
     * this URL.
     */
    public boolean isDownloading(String url) {
        if (url == null) {
            return false;
        }
        synchronized (mDownloadQueue) {
            if(mDownloadQueue.size()>0) {
                boolean isFind = false;
                for (DownloadTask temp : mDownloadQueue) {
                    if (temp.getDownloadUrl().equals(url)) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Removes the task without touching mCurrentTask or starting another.
     */
    public void remove(DownloadTask task) {
        synchronized (mDownloadQueue) {
            mDownloadQueue.remove(task);
        }
    }

    /**
     * isSuccess is ignored here, so success and failure both advance the queue. If runNextTask
     * declines to start (wifi-only and no wifi), mCurrentTask stays null and the next add tries
     * again.
     */
    public void finish(DownloadTask task, boolean isSuccess) {
        synchronized (mDownloadQueue) {
            mDownloadQueue.remove(task);
            mCurrentTask = null;
            runNextTask();
        }
    }

    /**
     * With the queue emptied, runNextTask finds nothing to start, so the queue goes idle; the
     * running task itself is not paused here.
     */
    public void stop() {
        synchronized (mDownloadQueue) {
            mDownloadQueue.clear();
            mCurrentTask = null;
            runNextTask();
        }
    }

    /**
     * Empties the queue without resetting mCurrentTask or taking the lock, so add starts nothing
     * new until finish or stop sets mCurrentTask back to null.
     */
    public void pause() {
        mDownloadQueue.clear();
    }

    /**
     * peek, not poll: the started task stays at the head until finish removes it. Example: with
     * wifi-only on, forceDownload false and no wifi, nothing starts.
     */
    private void runNextTask() {
        boolean needLimit = Preferences.getPreferences(AppCxt.getApplication()).getWifiOnly();

        // if need limit, the forceDownload default is false.. only if setForceDownload() == true;
        if ((!needLimit || forceDownload || Utility.isWifiOk(AppCxt.getApplication())) && mDownloadQueue.size() > 0) {
            mCurrentTask = mDownloadQueue.peek();
            mCurrentTask.start();
            forceDownload = false;
        }
    }

    public void restoreTask() {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("is_finished", false);
    }

    /**
     * Counts the running head too, so it is false while a download is in progress.
     */
    public boolean isEmpty() {
        if (mDownloadQueue == null || mDownloadQueue.size() == 0) {
            return true;
        }

        return false;
    }
}
