/*
 * Chooses app storage directories on the primary volume or a removable card, sizes them, and
 * prunes old downloads. getStoragePaths lists volume roots, and hasSdcard and getSdcardPath read
 * its second entry as the card. getFileDirectory picks a per-type folder by API level, the sdcard
 * argument and the download-to-card preference, creates it, and falls back twice if that fails.
 * checkSDDownloadFile and the size helpers all resolve their folders through getFileDirectory, so
 * they follow the same choice of volume.
 */
package com.synenex.english.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class StorageUtils {
    public static final String CACHE_DIRECTORY                  = "video-cache";
    public static final String MUSICES_DIRECTORY                = "Musics";
    public static final String MOVIES_DIRECTORY                 = "Movies";
    public static final String PATCH_DIRECTORY                  = "Patch";
    /**
     * Thresholds in bytes: 50 MiB, 150 MiB and 500 MiB.
     */
    public static final long   LOW_SD_AVAILABLE_SIZE            = 50 * 1024 * 1024;
    public static final long   LOW_SD_AVAILABLE_SIZE_ALERT_LIMIT= 150 * 1024 * 1024;
    public static final long   AUTO_SELECT_AVAILABLE_SIZE_LIMIT= 500 * 1024 * 1024;
    /**
     * Read once at class load; it selects both the directory lookup and the extra path source in
     * getStoragePaths.
     */
    private static int osNum = Build.VERSION.SDK_INT;
    /**
     * Cached tri-state: null until hasSdcard first runs, so a card inserted or removed later is
     * not noticed.
     */
    private static Boolean hasSdcard = null;
    private static DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public static boolean hasSdcard() {

        if (hasSdcard == null) {
            // More than one storage path is taken to mean a second, removable volume is present.
            if (getStoragePaths().size() > 1) {
                hasSdcard = true;
            } else {
                hasSdcard = false;
            }
        }
        return hasSdcard;

    }

    public static String getSdcardPath() {

        List<String> paths = getStoragePaths();
        if (paths != null && paths.size() >= 2) {
            return paths.get(1);
        }

        return null;

    }

    public static String getFileDirectory(Context context, String type) {
        return getFileDirectory(context, type, null);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFileDirectory(Context context, String type, Boolean sdcard) {

        String path = null;
        Boolean result = false;
        // The braceless if/else picks one helper; both return null when they fail.
        if (osNum >= Build.VERSION_CODES.KITKAT)
            path = getFileDirectorySDKUp19(context, path, type, sdcard);
        else
            path = getFileDirectorySDKUnder19(context, path, type, sdcard);

        if (!TextUtils.isEmpty(path)) {

            File file = new File(path);
            if (!file.exists())
                result = file.mkdirs();
            else
                result = true;

        }

        if (!result || TextUtils.isEmpty(path))
            path = getFileDirectoryDefault(context, path);

        if (TextUtils.isEmpty(path))
            path = context.getFilesDir().getPath();

        return path;
    }

    @Nullable
    private static String getFileDirectoryDefault(Context context, String path) {
        // Used only when external storage reports MEDIA_MOUNTED; otherwise the path passed in is
        // returned unchanged.
        if (mounted()) {

            try {

                path = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath();

            } catch (Exception e) {

                path = null;
                e.printStackTrace();

            }

        }
        return path;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getFileDirectorySDKUp19(Context context, String path, String type, Boolean sdcard) {

        try {

            // Index 0 is the primary volume's app folder for this type, and index 1 is the
            // secondary volume's folder, which may be null when that volume is unavailable.
            File[] paths = context.getExternalFilesDirs(type);

            if (paths.length >= 2 && paths[1] != null) {

                if (null == sdcard) {

                    if (Preferences.getPreferences(context).isDownloadToSdcard())
                        path = paths[1].toString();
                    else
                        path = paths[0].toString();

                } else {

                    if (sdcard)
                        path = paths[1].toString();
                    else
                        path = paths[0].toString();

                }

            }

            // With a single volume no branch above sets path, so the primary folder is used.
            if (TextUtils.isEmpty(path) && paths[0] != null) {
                path = paths[0].toString();
            }

        } catch (Exception e) {
            path = null;
            e.printStackTrace();
        }
        return path;
    }

    @Nullable
    private static String getFileDirectorySDKUnder19(Context context, String path, String type, Boolean sdcard) {

        try {

            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is called by reflection; any failure lands in the catch and yields
            // null.
            Method m = sm.getClass().getMethod("getVolumePaths");
            String[] paths = (String[]) m.invoke(sm);

            if (paths.length >= 2) {

                if (null == sdcard) {

                    // The card path is used only when it is present, reports mounted and the
                    // preference allows it; otherwise the first volume's
                    // Android/data/<package>/<type> folder is built.
                    if (paths[1] != null && checkMounted(context, paths[1]) && Preferences.getPreferences(context).isDownloadToSdcard())
                        path = paths[1] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator + type;
                    else
                        path = paths[0] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator + type;

                } else {

                    if (paths[1] != null && checkMounted(context, paths[1]) && sdcard)
                        path = paths[1] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator + type;
                    else
                        path = paths[0] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator + type;

                }

            }

            // One volume, or no path chosen above, falls back to external storage or, when
            // unmounted, the system root directory.
            if (paths.length == 1 || TextUtils.isEmpty(path))
                path = getSDPath() + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator + type;

        } catch (Exception e) {
            path = null;
            e.printStackTrace();
        }
        return path;
    }

    private static String getSDPath() {
        String dir = null;

        if (mounted()) {

            dir = Environment.getExternalStorageDirectory().toString();

        } else {

            dir = Environment.getRootDirectory().toString();

        }

        return dir;
    }

    private static boolean mounted() {

        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

    }

    /**
     * getVolumeState is looked up by reflection; any failure counts as not mounted.
     */
    public static boolean checkMounted(Context context, String path) {

        if (path == null)
            return false;

        String state = null;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {

            Method getVolumeState = sm.getClass().getMethod("getVolumeState", String.class);
            state = (String) getVolumeState.invoke(sm, path);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (Environment.MEDIA_MOUNTED.equals(state))
            return true;
        else
            return false;

    }

    /**
     * Zero-length files are deleted first. A file whose Hawk timestamp is more than 13 days old
     * (13 × 86 400 000 = 1 123 200 000 ms, within int range) is deleted, its Hawk entry removed
     * once deletion succeeds, and any download record with the same absolute path is deleted.
     * Files without a stored timestamp are kept.
     */
    private static void checkFiles(File[] files, List<VideoDownloadInfo> downloadInfos) {
        LocalDatabaseHelper helper = LocalDatabaseHelper.getHelper();
        for(File file: files){
             if(file.length() == 0){
                 file.delete();
             }
            long updateTime = Hawk.get(file.getAbsolutePath(), 0L);
            if(updateTime != 0L) {
                long time = System.currentTimeMillis() - updateTime;
                if (time > 13 * 24 * 3600 * 1000) {
                    if (file.delete()) {
                        Hawk.delete(file.getAbsolutePath());
                    }
                    if(downloadInfos != null && downloadInfos.size() > 0){
                        for(VideoDownloadInfo info:downloadInfos){
                            if(file.getAbsolutePath().equals(info.getVideo_local_path())){
                                helper.getDownloadVideosDAO().delete(info);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Passing true and false makes four scans, covering cache and movie folders on both volumes.
     * Without a card both calls resolve to the same folders, which are then scanned twice. If
     * listFiles returns null, checkFiles throws and the catch ends the whole pass.
     */
    public static void checkSDDownloadFile(){
        try {
            LocalDatabaseHelper helper = LocalDatabaseHelper.getHelper();
            List<VideoDownloadInfo> downloadInfos = helper.getDownloadVideosDAO().queryForAll();
            File cacheFiles = new File(StorageUtils.getFileDirectory(AppCxt.getApplication(),
                    StorageUtils.CACHE_DIRECTORY, true));
            File[] subFiles = cacheFiles.listFiles();
            File cacheFiles1 = new File(StorageUtils.getFileDirectory(AppCxt.getApplication(),
                    StorageUtils.CACHE_DIRECTORY, false));
            File[] subFiles1 = cacheFiles1.listFiles();
            File movieFiles = new File(StorageUtils.getFileDirectory(AppCxt.getApplication(),
                    StorageUtils.MOVIES_DIRECTORY, true));
            File[] movieFile = movieFiles.listFiles();
            File movieFiles1 = new File(StorageUtils.getFileDirectory(AppCxt.getApplication(),
                    StorageUtils.MOVIES_DIRECTORY, false));
            File[] movieFile1 = movieFiles1.listFiles();
            checkFiles(subFiles1, downloadInfos);
            checkFiles(movieFile1, downloadInfos);
            checkFiles(subFiles, downloadInfos);
            checkFiles(movieFile, downloadInfos);

            if(downloadInfos != null && !downloadInfos.isEmpty()){
                for(VideoDownloadInfo info:downloadInfos){
                    if(info.is_finished()){
                        String path = info.getVideo_local_path();
                        // Only finished records with source 2 are aged by their own update time,
                        // using the same 13-day limit as checkFiles.
                        if(info.getSource() == 2) {
                            long updateTime = info.getUpdateTime();
                            long time = System.currentTimeMillis() - updateTime;
                            if (time > 13 * 24 * 3600 * 1000) {
                                helper.getDownloadVideosDAO().delete(info);
                                File file = new File(path);
                                file.delete();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static long getSDAvailableSize(Context context, String path){
        return getSDAvailableSize(context, path, null);
    }

    /**
     * The volume root is the part of the resolved folder before "/Android/data". A folder without
     * that segment makes substring throw, so 0 is returned. The result is block size × available
     * blocks on that volume.
     */
    public static long getSDAvailableSize(Context context, String path, Boolean sdcard){
        try{
            String filePath = getFileDirectory(context, path, sdcard);
            String sdcardPath = filePath.substring(0,filePath.indexOf("/Android/data"));
            StatFs statFs = new StatFs(sdcardPath);
            if(sdcardPath == null){
                sdcardPath = Environment.getExternalStorageDirectory().getPath();
                statFs = new StatFs(sdcardPath);
            }
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            return blockSize * availableBlocks;
        } catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A plain file returns its length. A directory sums only its direct children's lengths without
     * recursing, and a failed listing is caught, leaving the size at 0.
     */
    public static long getFileSize(Context context, String path){
        long size = 0;
        try{
            File file = new File(path);
            if(!file.isDirectory()){
                return file.length();
            }
            File[] files = file.listFiles();
            for(File sub:files){
                size += sub.length();
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Key from the URL hash; equal URLs always map to the same key, and null maps to null.
     */
    public static String getCacheKey(String url){
        return url != null ? "media"+url.hashCode() : null;
    }

    public static String getDownloadCacheKey(String url){
        return url != null ? "download"+url.hashCode() : null;
    }

    /**
     * True for a readable directory whose listing succeeds; anything else is false.
     */
    public static boolean isFilePathAvailable(String path) {
        File mAudit = new File(path);
        if (mAudit.isDirectory() && mAudit.canRead()) {
            return mAudit.listFiles().length >= 0;
        }       //判断该文件路径是否可读
        return false;
    }


    @TargetApi(19)
    public static List<String> getStoragePaths() {

        List<String> listAdd = new ArrayList<>();

        // Each app files folder is reported by canonical path when it differs from the absolute
        // path, so symlinked mounts match the vold entries below.
        if (osNum >= 19) {
            //Method 1 for KitKat & above
            File[] externalCacheDirs = AppCxt.getApplication().getExternalFilesDirs(null);

            for (File file : externalCacheDirs) {
                if (file != null) {
                    try {
                        if (!file.getAbsolutePath().equals(file.getCanonicalPath()))
                            listAdd.add(file.getCanonicalPath());
                        else
                            listAdd.add(file.getAbsolutePath());
                    } catch (Exception e) {
                        listAdd.add(file.getAbsolutePath());
                    }
                }

            }
        }

        //Method 2 for all versions
        try {
            // Reads the vold table. The third space-separated field of each dev_mount line is a
            // mount point; text from the first colon is dropped, and USB, duplicate and unreadable
            // paths are skipped. Any failure, such as a missing file, is silently ignored.
            Scanner s = new Scanner(new File("/system/etc/vold.fstab"));

            while (s.hasNext()) {

                String line = s.nextLine();
                if (line.startsWith("dev_mount")) {

                    String[] lineElements = line.split(" ");
                    String element = lineElements[2];

                    if (element.contains(":"))
                        element = element.substring(0, element.indexOf(":"));


                    if (element.contains("usb"))
                        continue;

                    if (containsRoot(listAdd, element))
                        continue;

                    /**
                     *Check if the file path is available
                     */
                    if (!isFilePathAvailable(element))
                        continue;

                    listAdd.add(element);
                }
            }

        } catch (Exception e) {

        }

        return listAdd;
    }

    /**
     * A root counts as listed when a path equals it or lies under it, compared both as given and
     * in canonical form.
     */
    private static boolean containsRoot(List<String> list, String root) {
        String canonical = root;
        try {
            canonical = new File(root).getCanonicalPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String p : list) {
            if (p.equals(root) || p.startsWith(root + File.separator)
                    || p.equals(canonical) || p.startsWith(canonical + File.separator))
                return true;
        }
        return false;
    }

    /**
     * Free space on the volume that holds the Movies folder chosen by the current preference.
     */
    public static long getAvailableSize(){
        return getSDAvailableSize(AppCxt.getApplication(), StorageUtils.getFileDirectory(
                AppCxt.getApplication(), StorageUtils.MOVIES_DIRECTORY));
    }

    /**
     * Bytes directly inside the Movies and Musics folders, added together.
     */
    public static long getTotalCacheSize(){
        return getFileSize(AppCxt.getApplication(), StorageUtils.getFileDirectory(
                AppCxt.getApplication(), StorageUtils.MOVIES_DIRECTORY)) +
                getFileSize(AppCxt.getApplication(), StorageUtils.getFileDirectory(
                AppCxt.getApplication(), StorageUtils.MUSICES_DIRECTORY));
    }

    /**
     * Values up to 1 GiB use megabytes and larger ones use gigabytes, each to one decimal. 524 288
     * 000 bytes gives "500.0M", exactly 1 GiB gives "1024.0M", and 2 147 483 648 bytes gives
     * "2.0G".
     */
    public static String formatBytes(long bytes){
        float mSize = bytes * 1.0f / 1024 / 1024;
        float gSize = mSize / 1024;
        if(gSize <= 1){
            return decimalFormat.format(mSize)+"M";
        } else {
            return decimalFormat.format(gSize)+"G";
        }
    }


}
