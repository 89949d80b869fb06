/*
 * Wraps one file download carried out by HttpDownloadTool, tracks its progress and reports to an
 * optional OnDownloadListener. Factory methods choose a storage directory and file name for
 * videos, APKs, patches and song models. start asks the tool for the file size off the main
 * thread, then either starts the transfer or fails at once. The tool's update callbacks add up
 * bytes until the total reaches the file size, and the file is then checked by MD5 and size. Both
 * the early failure and completion call DownloadQueue.finish, which lets the owning queue start
 * its next task.
 */
package com.synenex.english.download;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.synenex.english.AppCxt;
import com.synenex.english.data.SongModel;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.util.Utility;
import com.synenex.english.util.MD5Util;
import com.synenex.english.util.StorageUtils;
import com.synenex.english.util.TrackUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class DownloadTask {

    private static int DOWNLOAD_THREAD_COUNT = 1;

    /**
     * The domain object the download belongs to; createVideoDownloadTask sets it to the
     * VideoModel, and this class never reads it.
     */
    public Object relatedObject;
    private String url;
    private String mLocalPath;
    private HttpDownloadTool mHttpDownloadTool;
    private int fileSize;
    /**
     * Bytes received so far; start sets it from the tool's getCompeleteSize before the transfer
     * begins, and onUpdate adds to it.
     */
    private int downloadedSize = 0;
    /**
     * Expected MD5 as a hex string; null or empty skips the digest check.
     */
    private String md5;

    private DownloadQueue mDownloadQueue = null;

    public interface OnDownloadListener {
        void downloadStart(int fileSize);
        void downloadProgress(int downloadedSize, int fileSize);
        void downloadError(int fileSize);
        void downloadEnd(int fileSize);
    }

    private OnDownloadListener onDownloadListener;

    public DownloadTask(String fileDir, String fileName, String url, String md5) {
        this.url = url;
        mLocalPath = fileDir + File.separator + fileName;
        // updateListener is a field initializer, so it is already assigned when the constructor
        // body passes it here.
        mHttpDownloadTool = new HttpDownloadTool(DOWNLOAD_THREAD_COUNT, url, fileDir, fileName, updateListener);
        this.md5 = md5;
    }

    /**
     * The file name is derived from the download URL, not from the video, so two videos with the
     * same URL map to one file.
     */
    public static DownloadTask createVideoDownloadTask(VideoModel video, String url, String md5) {
        int id = video.getId();
        String name = video.getName();
        String dir = StorageUtils.getFileDirectory(AppCxt.getApplication(), "Movies");
        String fileName = StorageUtils.getDownloadCacheKey(url);
        DownloadTask task = new DownloadTask(dir, fileName, url, md5);
        task.relatedObject = video;
        return task;
    }

    /**
     * No MD5 is given, so only the size check applies when the download finishes.
     */
    public static DownloadTask createAPKDownloadTask(String url) {
        String dir = StorageUtils.getFileDirectory(AppCxt.getApplication(), "temp");
        String fileName = StorageUtils.getDownloadCacheKey(url);
        fileName += ".apk";

        return new DownloadTask(dir, fileName, url, null);
    }

    /**
     * The caller's name is used unchanged, so two downloads with the same name write the same
     * path.
     */
    public static DownloadTask createPatchDownloadTask(String url, String name, String md5) {
        String dir = StorageUtils.getFileDirectory(AppCxt.getApplication(), "Patch");
        return new DownloadTask(dir, name, url, md5);
    }

    /**
     * Returns null when the model or its value map is null. The file name is the title followed by
     * the URL's hashCode, e.g. title Song and a URL hashing to 123 give Song123. The file goes to
     * the external Movies files directory when external storage is mounted, otherwise to the
     * internal files directory.
     */
    public static DownloadTask createDownloadTaskFromMode(SongModel model) {
        if (model == null || model.getValue() == null) {
            return null;
        }
        // The casts expect the map to hold an Integer type, a String name and a String URL; any
        // other type throws ClassCastException.
        int mType = (int) model.getValue().get(SongModel.song_type);
        String mTitle = (String) model.getValue().get(SongModel.song_name);
        String mUrl = (String) model.getValue().get(SongModel.song_url);
        String filename = null;
        filename = mTitle.toString() + String.valueOf(mUrl.hashCode());
        //判断SD是否可用
        String fileDir = null;
        String filePath = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            fileDir = AppCxt.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath();
            filePath = fileDir + File.separator + filename;
        } else {
            fileDir = AppCxt.getApplication().getFilesDir().getPath();
            filePath = fileDir + File.separator + filename;
        }
        DownloadTask mtask = new DownloadTask(fileDir, filename, mUrl, null);
        Log.e("TAG", mtask.toString());
        return mtask;
    }


    public String getDownloadUrl() {
        return url;
    }

    public void setDownloadQueue(DownloadQueue queue) {
        mDownloadQueue = queue;
    }

    /**
     * ready runs on a background thread and onPostExecute on the UI thread, so listener calls made
     * here arrive on that thread. A size of zero or less counts as failure and still calls finish,
     * so the queue moves on to its next task.
     */
    public void start() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mHttpDownloadTool.ready();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                fileSize = mHttpDownloadTool.getFileSize();
                if (fileSize > 0) {
                    downloadedSize = mHttpDownloadTool.getCompeleteSize();
                    if (onDownloadListener != null) {
                        onDownloadListener.downloadStart(fileSize);
                    }
                    mHttpDownloadTool.start();
                } else {
                    mHttpDownloadTool.compelete();
                    if (onDownloadListener != null) {
                        onDownloadListener.downloadError(fileSize);
                    }
                    if (mDownloadQueue != null) {
                        mDownloadQueue.finish(DownloadTask.this, false);
                    }
                }
            }
        }.execute();
    }

    public void pause() {
        mHttpDownloadTool.pause();
    }

    public void delete() {
        mHttpDownloadTool.delete();
    }

    /**
     * Calls delete on the tool, then runs the whole start sequence again from the size lookup.
     */
    public void reset() {
        mHttpDownloadTool.delete();
        start();
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.onDownloadListener = listener;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    /**
     * HttpDownloadTool calls this with the bytes received since its previous call.
     */
    private HttpDownloadTool.DownloadHttpToolListener updateListener = new HttpDownloadTool.DownloadHttpToolListener() {

        private int last_update_size = 0;
        // 256 KiB: progress is reported only after more than 262144 new bytes since the last
        // report.
        private final static int UPDATE_THRESH_HOLD = 1024 * 256;

        @Override
        public void onUpdate(int threadIndex, String message, int downloadSize) {
            // Only this addition is guarded by the task's monitor; the comparisons below read
            // downloadedSize without it.
            synchronized (DownloadTask.this) {
                downloadedSize += downloadSize;
            }
            if (downloadedSize - last_update_size > UPDATE_THRESH_HOLD) {
                if (onDownloadListener != null) {
                    onDownloadListener.downloadProgress(downloadedSize, fileSize);
                }
                last_update_size = downloadedSize;
            }

            if (downloadedSize >= fileSize) {
                boolean success = true;
                // we should check file md5 and size here .
                try {
                    // The digest is compared as hex with case ignored; a mismatch deletes the file
                    // and marks the download as failed.
                    if (!TextUtils.isEmpty(md5)) {
                        InputStream is = new FileInputStream(new File(getLocalPath()));
                        byte[] digest = MD5Util.md5(is);
                        String str = Utility.bytesToHexString(digest);
                        if (!md5.equalsIgnoreCase(str)) {
                            TrackUtil.trackEvent("download", "md5.check.fail");
                            success = false;
                            File file = new File(getLocalPath());
                            file.delete();
                        } else {
                            TrackUtil.trackEvent("download", "md5.check.success");
                        }
                    }

                    // Any total of 100 bytes or less counts as a broken download, even when the
                    // MD5 matched.
                    if (fileSize <= 100) {//100 just for safe
                        TrackUtil.trackEvent("download", "file.size.error");
                        success = false;
                        File file = new File(getLocalPath());
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TrackUtil.trackEvent("download", "md5.check.error");
                    success = false;
                }

                // The listener hears of success through downloadEnd and of a failed check through
                // downloadError. The queue is always advanced, so a bad file never blocks later
                // tasks.
                mHttpDownloadTool.compelete();
                if (onDownloadListener != null) {
                    if (success) {
                        onDownloadListener.downloadEnd(fileSize);
                    } else {
                        onDownloadListener.downloadError(fileSize);
                    }
                }
                if (mDownloadQueue != null) {
                    mDownloadQueue.finish(DownloadTask.this, true);
                }
            }

        }
    };
}
