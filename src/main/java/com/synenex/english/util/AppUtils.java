/*
 * Static helpers for checking whether this app holds a permission and for finding a process name.
 * The name comes either from /proc for a given pid or from ActivityManager for the current
 * process, and the name lookups report failure as null.
 */
package com.synenex.english.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class AppUtils {

    public static boolean checkPermissions(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        boolean hasPerm = pm.checkPermission(permission,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

        return hasPerm;
    }

    /**
     * 	读取进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            // cmdline holds NUL-separated arguments, so the first line is the name padded with NUL
            // bytes; trim removes those because it strips every char at or below a space.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }

        // Null also results when no listed process has this pid.
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
