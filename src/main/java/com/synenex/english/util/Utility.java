/*
 * Static helpers shared across the app for unit conversion, network checks, custom toasts, link
 * dispatch, APK download and install, time and colour formatting, and device or signature queries.
 * Most methods are independent and read settings through Preferences and the application context
 * from AppCxt. Link handling has two steps: parseBannerUrl sorts a URL by its prefix into one of
 * the *_TYPE codes, and parseTargetUrl then opens a web page, starts a download, routes it, or
 * opens the market. Downloads go through downloadAndInstallApk, which queues a DownloadTask on
 * DownloadQueue and starts the package installer when the task ends.
 */
package com.synenex.english.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.norvilin.library.player.PlayerUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.download.DownloadQueue;
import com.synenex.english.download.DownloadTask;
import com.synenex.english.ui.activity.WebLandActivity;
import com.synenex.english.view.ZZOkCancelDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cache;

public class Utility {

    /**
     * APN name strings, kept alongside the network type codes below.
     */
    public static final String CMNET = "cmnet";
    public static final String CMWAP = "cmwap";
    public static final String NET_3G = "3gnet";
    public static final String WAP_3G = "3gwap";
    public static final String UNINET = "uninet";
    public static final String UNIWAP = "uniwap";
    public static final String CTNET = "ctnet";
    public static final String CTWAP = "ctwap";
    /**
     * URL prefixes that parseBannerUrl matches, case-sensitively and in declaration order, to pick
     * a link type.
     */
    public static final String HTTP_TYPE_HEAD = "http://";
    public static final String HTTPS_TYPE_HEAD = "https://";
    public static final String DOWNLOAD_TYPE_HEAD = "download://";
    public static final String ROUTER_SCHEME = "doremi://";
    public static final String MARKET_SCHEME = "market://";

    /**
     * Network type codes; only the numbers are defined here, nothing in this class computes them.
     */
    public static final int TYPE_NET_WORK_DISABLED = 0;
    public static final int TYPE_CT_WAP = 5;
    public static final int TYPE_CT_NET = 6;
    public static final int TYPE_CT_WAP_2G = 7;
    public static final int TYPE_CT_NET_2G = 8;
    public static final int TYPE_CM_WAP = 9;
    public static final int TYPE_CM_NET = 10;
    public static final int TYPE_CM_WAP_2G = 11;
    public static final int TYPE_CM_NET_2G = 12;
    public static final int TYPE_CU_WAP = 13;
    public static final int TYPE_CU_NET = 14;
    public static final int TYPE_CU_WAP_2G = 15;
    public static final int TYPE_CU_NET_2G = 16;
    public static final int TYPE_OTHER = 17;
    public static final int TYPE_WIFI = 4;

    /**
     * Link type codes. parseBannerUrl returns one of these, and parseTargetUrl switches on them.
     */
    public static final int NULL_TYPE = 20;
    public static final int HTTP_TYPE = 21;
    public static final int VIDEO_TYPE = 23;
    public static final int DOWNLOAD_TYPE = 24;
    public static final int ROUTER = 25;
    public static final int MARKET_TYPE = 26;

    /**
     * Content URI of the telephony provider's preferred access point row.
     */
    public static Uri PREFERRED_APN_URI = Uri
            .parse("content://telephony/carriers/preferapn");

    /**
     * Uses the application context, so it can be called without an Activity at hand.
     */
    public static int dp2px(int dp) {
        return dp2px(AppCxt.getApplication(), dp);
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5f before the int cast rounds to the nearest pixel for positive input; for
        // example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the result follows accessibility
        // text scaling as well as screen density.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Inverse of sp2px with the same +0.5f rounding; 42 px at scaledDensity 3.0 gives 14.5,
        // which truncates to 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px; 28 px at density 2.75 is about 10.18, and adding 0.5 then truncating
        // gives 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 判断wifi是否可用
     */
    public static boolean isWifiOk(Context context) {
        NetworkInfo networkInfo;
        // Any exception from the system service lookup is logged and reported as no Wi-Fi instead
        // of being thrown.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                networkInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null) {
                    // Only the fully CONNECTED state counts; CONNECTING or SUSPENDED return false.
                    return (networkInfo.getState() == NetworkInfo.State.CONNECTED);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断移动网络是否可用
     */
    public static boolean isCellOk(Context context) {
        NetworkInfo networkInfo;
        // Same pattern as isWifiOk, but for the mobile network type; failures also give false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                networkInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null) {
                    return (networkInfo.getState() == NetworkInfo.State.CONNECTED);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetWorkOk(Context context) {
        // True when either transport is connected. Cellular is checked first, so Wi-Fi is only
        // queried when cellular is down.
        return isCellOk(context) || isWifiOk(context);
    }

    public static boolean isNetWorkError(Context context) {
        // Exact negation of isNetWorkOk, built by De Morgan from the same two checks.
        return ((!isCellOk(context)) && (!isWifiOk(context)));
    }

    /**
     * 当前环境是否允许下载音乐
     */
    public static boolean allowDownloadOrPlaySong(Context context) {
        // Wi-Fi always allows. Cellular allows only when the wifi-only preference is off.
        return ((!Preferences.getPreferences(context).getWifiOnly()
                && isCellOk(context)) || isWifiOk(context));
    }

    public static boolean cellOkDisallowDownloadOrPlaySong(Context context) {
        // True whenever wifi-only is on and cellular is connected, even if Wi-Fi is also up;
        // callers use it to tell "blocked by the setting" apart from "no network".
        return (Preferences.getPreferences(context).getWifiOnly()) && isCellOk(context);
    }

    public static void showToast(Context context, @StringRes int resID,
                                 @LayoutRes int layoutResId, int length) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout passed in must contain a TextView with id text_hint, or the cast and setText
        // below fail.
        View toastView = inflater.inflate(layoutResId, null, false);
        TextView textView = (TextView) toastView.findViewById(R.id.text_hint);
        textView.setText(context.getResources().getString(resID));
        // The toast is built by hand rather than with makeText so the inflated view can be used;
        // it is centred with no offset.
        Toast toastStart = new Toast(context);
        toastStart.setGravity(Gravity.CENTER, 0, 0);
        toastStart.setDuration(length);
        toastStart.setView(toastView);
        toastStart.show();
    }

    public static void showToast(Context context, String text,
                                 @LayoutRes int layoutResId, int length) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same as the resource overload, but the text is set directly without a resource lookup.
        View toastView = inflater.inflate(layoutResId, null, false);
        TextView textView = (TextView) toastView.findViewById(R.id.text_hint);
        textView.setText(text);
        Toast toastStart = new Toast(context);
        toastStart.setGravity(Gravity.CENTER, 0, 0);
        toastStart.setDuration(length);
        toastStart.setView(toastView);
        toastStart.show();
    }

    public static void showToast(Context context, int resID, int length) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the default toast_hint layout and looks up the message from a string resource.
        View toastView = inflater.inflate(R.layout.toast_hint, null, false);
        TextView textView = (TextView) toastView.findViewById(R.id.text_hint);
        textView.setText(context.getResources().getString(resID));
        Toast toastStart = new Toast(context);
        toastStart.setGravity(Gravity.CENTER, 0, 0);
        toastStart.setDuration(length);
        toastStart.setView(toastView);
        toastStart.show();
    }

    public static void showToast(Context context, String resStr, int length) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Default-layout variant for literal text; callers pass 0 as length, which is
        // Toast.LENGTH_SHORT.
        View toastView = inflater.inflate(R.layout.toast_hint, null, false);
        TextView textView = (TextView) toastView.findViewById(R.id.text_hint);
        textView.setText(resStr);
        Toast toastStart = new Toast(context);
        toastStart.setGravity(Gravity.CENTER, 0, 0);
        toastStart.setDuration(length);
        toastStart.setView(toastView);
        toastStart.show();
    }

    public static void showToastAtBottom(Context context, String resStr, int length) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.toast_hint, null, false);
        TextView textView = (TextView) toastView.findViewById(R.id.text_hint);
        textView.setText(resStr);
        Toast toastStart = new Toast(context);
        // Unlike the other toasts, this one sits at the bottom, raised 50 dp so it clears bottom
        // UI.
        toastStart.setGravity(Gravity.BOTTOM, 0, dp2px(context, 50));
        toastStart.setDuration(length);
        toastStart.setView(toastView);
        toastStart.show();
    }

    /**
     * Longest extension getExtension will return, in characters.
     */
    private static final int MAX_EXTENSION_LENGTH = 4;

    // 获取一个文件的后辍名
    private static String getExtension(String url) {
        String ext = "";
        // The dot must come after the last slash, so a dot in a directory name such as "/a.b/file"
        // gives no extension.
        int i = url.lastIndexOf('.');
        int p = url.lastIndexOf('/');

        if (i != -1 && i > p) {
            // higherIndex > length holds only when the text after the dot has at most
            // MAX_EXTENSION_LENGTH characters. "a/b.mp4" has the dot at 3 and length 7, so 9 > 7
            // returns "mp4". "x.jpeg1" gives 7, which is not greater than 7, so it returns "".
            final int higherIndex = i + 2 + MAX_EXTENSION_LENGTH;

            if (higherIndex > url.length()) {
                ext = url.substring(i + 1, url.length());
            }
        }

        return ext;
    }

    /**
     * 判断用户是否是新用户
     */
    public static boolean isNewUser() {
        // The new-user flag is a three-state preference: 0 means undecided, 1 means new, -1 means
        // returning. It is decided once, on the first call, and then read back unchanged.
        int user_type = Preferences.getPreferences(AppCxt.getApplication()).getNewUser();
        if (user_type == 0) {
            long count = Preferences.getPreferences(AppCxt.getApplication())
                    .getLocalVideoPlayCount();
            //本次播放此单词,count为播放次数加1,所以count - 1才是播放次数
            count--;
            // Exactly one play, counting the current one, marks a new user. Any other count,
            // including a count that was 0 and becomes -1, marks a returning user.
            if (count == 0) {
                Preferences.getPreferences(AppCxt.getApplication()).setNewUser(1);
                return true;
            } else {
                Preferences.getPreferences(AppCxt.getApplication()).setNewUser(-1);
                return false;
            }
        } else if (user_type == 1) {
            // Once set, 1 and -1 are returned without reading the play count again.
            return true;
        } else if (user_type == -1) {
            return false;
        }
        return false;
    }

    /**
     * 对一个字符串做MD5加密
     *
     * @param origin 需要加密的字符串
     * @return 加密后的字符串
     */
    public static String getMD5(String origin) {
        try {
            // "%02X" keeps leading zeros, so the result is always 32 hex characters, lower-cased
            // afterwards. Bytes come from getBytes() in the platform default charset. Any
            // exception, including a null origin, yields "".
            MessageDigest digest = MessageDigest.getInstance("md5");
            digest.update(origin.getBytes());
            byte[] md5 = digest.digest();
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < md5.length; i++)
                result.append(String.format("%02X", md5[i]));
            return result.toString().toLowerCase();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 设置从底部向上弹出的对话框的样式
     */
    public static void setBottomDialogTheme(AlertDialog dialog) {
        Window dialogWindow = dialog.getWindow();
        // The window gravity and animation make the dialog slide up from the bottom edge, and
        // MATCH_PARENT width stretches it across the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animation_bottom);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * 判断当前连接是否是高速连接
     */
    private static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // 2G-era types (1xRTT, CDMA, EDGE, GPRS, IDEN) count as slow. EVDO, HSPA-family, UMTS,
        // eHRPD and LTE count as fast. Unknown and any type not listed, including newer ones, fall
        // to false.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false;

            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;

            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true;

            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true;

            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;

            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true;

            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;

            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true;

            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;

            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;

            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true;

            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;

            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;

            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;

            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    /**
     * 检测视频文件是否存在
     */
    public static VideoDownloadInfo checkLocalFileExists(VideoDownloadInfo info) {
        // Returns the record only when its file is still on disk. Otherwise it deletes the stale
        // download row by id and returns null, so callers can treat null as "not downloaded".
        if (info == null) {
            return null;
        }
        String localPath = info.getVideo_local_path();
        // A null local path would throw here, so records are expected to carry a path.
        File localFile = new File(localPath);
        if (localFile.exists()) return info;
        int id = info.getId();
        LocalDatabaseHelper.getHelper().getDownloadVideosDAO().deleteById(id);
        return null;
    }

    public static String getUUID() {
        String uuid = Preferences.getPreferences(AppCxt.getApplication()).getUUID();
        // Generated once and stored in preferences, so later calls return the same id until
        // preferences are cleared.
        if (uuid == null || uuid.length() == 0) {
            uuid = java.util.UUID.randomUUID().toString();
            Preferences.getPreferences(AppCxt.getApplication()).setUUID(uuid);
        }
        return uuid;
    }

    /**
     * 获取App缓存文件大小
     */
    public static String getAppCacheTotalSize(Context context) {
        long cacheTotalSize = 0;
        // Only the top level of the app's external Movies directory is scanned; subdirectories are
        // not descended into.
        File localCacheDir = AppCxt.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (localCacheDir != null && localCacheDir.isDirectory()) {
            File[] files = localCacheDir.listFiles();
            for (File file : files) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    // Sizes are summed from what available() reports for each opened file. A file
                    // that cannot be opened is logged and skipped, so the total can undercount.
                    cacheTotalSize += fis.available();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Formatter turns the byte total into a readable size string for the device locale.
        return android.text.format.Formatter.formatFileSize(context,
                cacheTotalSize);
    }

    /**
     * 对图片进行压缩
     */
    public static byte[] compressImage(Bitmap bitmap, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A first pass at quality 100 measures the full size, and the loop runs only if that
        // exceeds size kilobytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Each pass recompresses at the current quality and then lowers it by 10, stopping once
        // the output fits or the quality has gone down to 20. The result may still be larger than
        // size if even quality 20 is too big.
        while (baos.toByteArray().length / 1024 > size && options > 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The bitmap is recycled here, so the caller must not draw or reuse it after this call.
        bitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * 判断 url  类型,如果是 null 或者无法识别的类型将返回  NULL_TYPE
     * 一般网页类型返回 HTTP_TYPE
     * 下载、路由和应用市场类型分别返回 DOWNLOAD_TYPE、ROUTER、MARKET_TYPE
     */
    public static int parseBannerUrl(String url) {
        if (url == null) return NULL_TYPE;
        if (url.startsWith(HTTP_TYPE_HEAD)) {
            return HTTP_TYPE;
        } else if (url.startsWith(HTTPS_TYPE_HEAD)) {
            return HTTP_TYPE;
        } else if (url.startsWith(DOWNLOAD_TYPE_HEAD)) {
            return DOWNLOAD_TYPE;
        } else if (url.startsWith(ROUTER_SCHEME)) {
            return ROUTER;
        } else if (url.startsWith(MARKET_SCHEME)) {
            return MARKET_TYPE;
        }
        return NULL_TYPE;
    }

    public static void installAPK(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            // NEW_TASK lets this start from a non-Activity context such as the application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downloadAndInstallApk(final Context context, String link) {
        // The listener is attached before the task is queued, so the end callback is never missed.
        // Only downloadEnd acts, installing from the task's local path. Start, error and progress
        // are ignored.
        final DownloadTask task = DownloadTask.createAPKDownloadTask(link);
        task.setOnDownloadListener(new DownloadTask.OnDownloadListener() {
            @Override
            public void downloadStart(int fileSize) {

            }

            @Override
            public void downloadEnd(int response) {
                String path = task.getLocalPath();
                installAPK(context, path);
            }

            @Override
            public void downloadError(int res) {

            }

            @Override
            public void downloadProgress(int bytes, int totalsize) {

            }
        });
        if (task != null) {
            // Queued on the shared DownloadQueue, which controls when the task actually runs.
            DownloadQueue.getInstance().add(task);
        }
    }

    public static List<String> getAllApps(Context context) {
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        List<String> packages_str = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            //Only display the non-system app info
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                packages.add(packageInfo);
                packages_str.add(packageInfo.packageName);
            }
        }
        return packages_str;
    }

    public static void gotoMarket(Context context, String appKey) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appKey);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "亲,您没有安装第三方下载平台!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleAppPromotionData(final Activity activity, Bundle bundle) {
        if (bundle == null) return;
        if (activity == null) return;
        // The bundle's "type" selects the action: 0 or missing does nothing, 1 opens the market
        // for "appkey", 2 downloads and installs the APK at "link", and 3 opens "link" in a
        // browser.
        int type = bundle.getInt("type", 0);
        if (type == 0) {
            //nothing to do;
        }
        if (type == 1) {
            String appKey = bundle.getString("appkey");
            gotoMarket(activity, appKey);
        }
        if (type == 2) {
            final String link = bundle.getString("link");
            boolean isWifi = isWifiOk(activity);
            // On Wi-Fi a non-empty link downloads at once; an empty or null link does nothing.
            if (isWifi) {
                if (link != null && link.length() > 0) {
                    showToast(activity, "开始下载", 0);
                    downloadAndInstallApk(activity, link);
                }
            } else {
                // Off Wi-Fi the user must confirm a data-usage dialog first. The link is not
                // checked for emptiness on this path.
                new ZZOkCancelDialog.Build()
                        .setLayoutId(R.layout.dialog_content)
                        .setTitle("提醒")
                        .setMessage("2G/3G/4G下载会耗费流量,确认继续下载吗？")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showToast(activity, "开始下载", 0);
                                // Force download is set on the shared queue before adding the
                                // task, so the confirmed download can run off Wi-Fi.
                                DownloadQueue.getInstance().setForceDownload(true);
                                downloadAndInstallApk(activity, link);
                            }
                        }).build(activity).show();
            }
        }
        if (type == 3) {
            String link = bundle.getString("link");
            startBrowser(activity, link);
        }
    }

    public static void startBrowser(Context context, String link) {
        try {
            // Any failure, including a null link or no browser, is swallowed silently.
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static String ConvertLongTimeToString(long time) {
        StringBuilder builder = new StringBuilder();
        // time is in milliseconds and formatted as HH:mm. Minutes wrap at 60 but hours do not wrap
        // at 24; for example 5,400,000 ms gives 1 h 30 min, "01:30", and 100 hours gives "100:00".
        long min = (time / (60 * 1000)) % 60;
        long hours = time / (3600 * 1000);
        if (hours < 10)
            builder.append("0");
        builder.append(hours);
        builder.append(":");
        if (min < 10)
            builder.append("0");
        builder.append(min);
        return builder.toString();
    }

    /**
     * Returns false only for the exact package name, version name "1.0.2" and version code 3
     * combination. Any other build, or a failed lookup, returns true.
     */
    public static boolean isReplublish(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(AppCxt.getApplication().getPackageName(), 0);
            String appLabel = info.applicationInfo.loadLabel(pm).toString();
            String pkg_name = info.packageName;
            String version_name = info.versionName;
            int version_code = info.versionCode;
            if (pkg_name.equals("com.synenex.english") && version_name.equals("1.0.2") && version_code == 3) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Dedupes in place while keeping first-seen order. Two elements count as duplicates when their
     * hashCode values are equal, so null elements would throw.
     */
    public static void removeDuplicate(List list) {
        if (list == null) return;
        if (list.size() <= 1) return;
        Set set = new HashSet();
        List newList = new ArrayList();
        List removeList = new ArrayList();
        for (Object element : list) {
            if (set.add(element.hashCode()))
                newList.add(element);
            else
                removeList.add(element);
        }
        // The list is cleared and refilled rather than replaced, so the caller's reference sees
        // the result.
        list.clear();
        list.addAll(newList);
    }

    public static boolean isSleepMode(Context context) {
        // Sleep mode applies only when the sleep-control preference is on; otherwise this always
        // returns false.
        if (Preferences.getPreferences(context).getSleepControl()) {
            return isInSleep(context);
        }
        return false;
    }

    public static boolean isSleepModeCheckNeeded(Context context) {
        long lastSleepCheckTime = Preferences.getPreferences(context).getLastSleepCheckTime();
        long currentTimeMills = System.currentTimeMillis();
        // True once more than two hours (7,200,000 ms) have passed since the stored check time. A
        // stored time of 0 therefore always needs a check.
        boolean ret = (currentTimeMills - lastSleepCheckTime) > (2 * 3600 * 1000);
        return ret;
    }

    public static void resetLastSleepCheckTime(Context context) {
        // Stamps the current time so isSleepModeCheckNeeded stays false for the next two hours.
        long currentTimeMills = System.currentTimeMillis();
        Preferences.getPreferences(context).setLastSleepCheckTime(currentTimeMills);
    }

    public static boolean isOutOfSleep(Context context) {
        // Not simply !isSleepMode: with sleep control off, both this and isSleepMode return false.
        if (Preferences.getPreferences(context).getSleepControl()) {
            return !isInSleep(context);
        }
        return false;
    }

    public static boolean isInSleep(Context context) {
        Date date = new Date();
        // Milliseconds since local midnight, to the minute. The stored sleep and get-up times are
        // compared in the same unit.
        long currentTime = date.getHours() * 3600 * 1000 + date.getMinutes() * 60 * 1000;
        long startTime = Preferences.getPreferences(context).getSleepTime();
        long endTime = Preferences.getPreferences(context).getGetUpTime();
        boolean ret = false;
        // The window is read as running from the start time through midnight to the end time. With
        // start 22:00 (79,200,000) and end 07:00 (25,200,000), 23:30 and 06:00 are inside and
        // 12:00 is outside.
        if (currentTime >= startTime) {
            ret = true;
        } else if (currentTime < endTime) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    public static String getTodayString() {
        Calendar calendar = Calendar.getInstance();
        // Uses the default time zone and locale, so "today" is the device's local date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = dateFormat.format(calendar.getTime());
        return todayStr;
    }

    public static int getWidth() {
        Point point = getResolution();
        return point.x;
    }

    public static int getHeight() {
        Point point = getResolution();
        return point.y;
    }

    public static Point getResolution() {
        // Size of the default display from the application context. On many devices this can leave
        // out system decoration areas.
        WindowManager manager = (WindowManager) AppCxt.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    public static void disableFor2Seconds(final View view) {
        disable(view, 2000);
    }

    public static void disableFor1Second(final View view) {
        disable(view, 1000);
    }

    /**
     * Guards against repeated taps: the view is disabled now and re-enabled after delay ms. new
     * Handler() binds to the calling thread's Looper, so this should run on a thread that has one,
     * such as the main thread.
     */
    private static void disable(final View view, long delay) {
        if (view == null) return;
        try {
            view.setEnabled(false);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFullExceptionTrack(Exception e) {
        StringBuffer buffer = new StringBuffer();
        // The header has no trailing newline, so the first stack frame follows directly on the
        // same line; every frame after that ends with "\n".
        buffer.append(e.getClass().getSimpleName() + ":" + e.getMessage());
        StackTraceElement[] elements = e.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            buffer.append(elements[i].toString());
            buffer.append("\n");
        }
        return buffer.toString();
    }

    public static void parseTargetUrl(final Activity activity, String targetUrl) {
        int type = Utility.parseBannerUrl(targetUrl);
        // Dispatches on the type from parseBannerUrl. Unknown or null URLs, and types with no case
        // here, fall to default and show an upgrade prompt.
        switch (type) {
            case HTTP_TYPE: {
                WebLandActivity.start(activity, targetUrl);
            }
            break;
            case DOWNLOAD_TYPE: {
                final String download_url = targetUrl.replace(Utility.DOWNLOAD_TYPE_HEAD, "");
                boolean isWifi = isWifiOk(activity);
                if (isWifi) {
                    downloadAndInstallApk(activity, download_url);
                    Utility.showToast(activity, "开始下载App", 0);
                } else {
                    // Off Wi-Fi, the download starts only after confirmation and with force
                    // download set on the shared queue, as in handleAppPromotionData.
                    new ZZOkCancelDialog.Build()
                            .setLayoutId(R.layout.dialog_content)
                            .setTitle("提醒")
                            .setMessage("2G/3G/4G下载会耗费流量,确认继续下载吗？")
                            .setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DownloadQueue.getInstance().setForceDownload(true);
                                    downloadAndInstallApk(activity, download_url);
                                    Utility.showToast(activity, "开始下载App", 0);
                                }
                            }).build(activity).show();
                }
            }
            break;
            case ROUTER: {
                // A null result means no route is registered for this URL in this build, so the
                // user is told to upgrade instead of the link being opened.
                Object object = Routers.resolve(AppCxt.getApplication(), targetUrl);
                if (object == null) {
                    UpgradeUtility.requestIsUpdateAPP(activity, true, "当前版本不支持查看此内容，请升级到最新版本吧~");
                } else {
                    Routers.open(AppCxt.getApplication(), targetUrl);
                }
            }
            break;
            case MARKET_TYPE: {
                try {
                    Uri uri = Uri.parse(targetUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Launched from the application context, so NEW_TASK is required. CLEAR_TOP is
                    // also added, and a failure to start is only logged.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppCxt.getApplication().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                UpgradeUtility.requestIsUpdateAPP(activity, true, "当前版本不支持查看此内容，请升级到最新版本吧~");
            }
            break;
        }
    }

    public static String getCertificateSHA1Fingerprint() {
        PackageManager pm = AppCxt.getApplication().getPackageManager();
        String packageName = AppCxt.getApplication().getPackageName();
        // GET_SIGNATURES loads the signing certificates; only the first one is fingerprinted.
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        // The raw signature bytes are parsed as an X.509 certificate, and the SHA-1 digest is
        // taken over its encoded form.
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            // The result is upper-case hex bytes separated by colons, for example "AB:01:...".
            return byte2HexFormatted(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        // Returns null only when SHA-1 is unavailable or the certificate cannot be encoded.
        return null;
    }

    private static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff". The last
            // two characters are kept, giving "FF", and a single digit such as "a" is padded to
            // "0A".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            // A colon goes between bytes, never after the last one.
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }

    public static void cleanCache() {
        // Cache.delete closes the cache and removes all its files under cacheDir/okhttpCache. The
        // 20 MiB size only configures this throwaway Cache object.
        File cacheDirectory = new File(AppCxt.getApplication().getCacheDir(), "okhttpCache");
        int cacheSize = 20 * 1024 * 1024; // 20 MiB
        Cache cache = new Cache(cacheDirectory, cacheSize);
        try {
            cache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) return Color.BLACK;
        if (!color.startsWith("#")) return Color.BLACK;
        // Accepts only "#RRGGBB" (7 characters) or "#AARRGGBB" (9 characters). Anything else,
        // including an empty or null string or bad hex, returns black.
        if (color.length() != 7 && color.length() != 9) return Color.BLACK;
        try {
            // Parsed as a long because "#FF..." values exceed int range, then narrowed to int,
            // which keeps the ARGB bits.
            int l = (int) Long.parseLong(color.replace("#", ""), 16);
            // An alpha of 0 is forced to opaque: "#336699" becomes 0xFF336699, and "#00FF0000"
            // also becomes opaque red, so fully transparent colours cannot be expressed.
            if ((l & 0xff000000) == 0) {
                l = l | 0xff000000;
            }
            return l;
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    public static boolean isRestTimeOverLimit() {
        long limit = Preferences.getPreferences(AppCxt.getApplication()).getRestTime();
        // A stored limit of 0 means no rest limit is set, so this never reports over-limit in that
        // case.
        if (limit == 0) return false;
        return RestUtil.getInstance().getDuration() >= limit;
    }

    public static <T> T parseResponse(String responseMessage, Class<T> type) throws Exception {
        // Gson parse errors propagate to the caller through the throws clause.
        return new Gson().fromJson(responseMessage, type);
    }

    public static String timeAgo(long createTime) {
        long timeNow = System.currentTimeMillis();
        // createTime is expected in seconds since the epoch, so the current time is converted from
        // milliseconds first. A future time gives "刚刚".
        timeNow /= 1000;
        long period = timeNow - createTime;
        if (period < 0) return "刚刚";
        if (period < 60) {
            return period + "秒前";
        }
        // Each step divides into the next unit. For example 5,000 s gives 83 min, which gives 1
        // hour, so the result is "1小时前".
        period /= 60;
        if (period < 60) {
            return period + "分钟前";
        }
        period = period / 60;
        // Days are derived from whole hours. Months count as 31 days and years as 365, so 400 days
        // gives "1年前" and 62 days gives "2月前".
        long days = period / 24;
        if (period < 24) {
            return period + "小时前";
        } else if (days < 31) {
            return days + "天前";
        } else if (days < 365) {
            days /= 31;
            return days + "月前";
        } else {
            days /= 365;
            return days + "年前";
        }
    }

    private static boolean isSupportUHD() {
        // Anything with more pixels than 1280×720 (921,600) counts as UHD-capable; for example
        // 1920×1080 passes.
        if (getWidth() * getHeight() > 1280 * 720)
            return true;
        return false;
    }

    public static String getSupportQuality() {
        // "uhd" is offered only when the UHD test switch is on and the screen qualifies; otherwise
        // the answer is always "hd".
        if (TestUtil.getInstance().isTest(TestUtil.KEY_UHD)) {
            return Utility.isSupportUHD() ? "uhd" : "hd";
        } else {
            return "hd";
        }
    }

    public static int isSupportH265() {
        // When the H.265 test switch is off this returns 0; otherwise it passes through
        // PlayerUtils' own value.
        if (TestUtil.getInstance().isTest(TestUtil.KEY_H265))
            return PlayerUtils.isSupportH265();
        return 0;
    }

    public static boolean isInFrontground() {
        ActivityManager manager = (ActivityManager) AppCxt.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = AppCxt.getApplication().getPackageName();
        // Only the top task is requested. The app counts as foreground when that task's base
        // activity belongs to this package; a missing or empty task list returns false.
        List<ActivityManager.RunningTaskInfo> taskInfos = manager.getRunningTasks(1);
        if (taskInfos != null && taskInfos.size() > 0) {
            ActivityManager.RunningTaskInfo taskInfo = taskInfos.get(0);
            if (taskInfo != null) {
                ComponentName componentName = taskInfo.baseActivity;
                return (componentName.getPackageName().equals(packageName));
            }
        }
        return false;
    }

    public static boolean isNeedUpdateDevice() {
        long lastUpdateTime = Preferences.getPreferences(AppCxt.getApplication()).getDeviceUpdateTime();
        // A missing or non-positive timestamp means the device has never been updated, so an
        // update is needed.
        if (lastUpdateTime <= 0) return true;
        long now = System.currentTimeMillis();
        // More than 24 hours since the last update always triggers an update.
        if (now - lastUpdateTime > 24 * 3600 * 1000)
            return true;
        Calendar calendar = Calendar.getInstance();
        // Within 24 hours an update is still needed if the calendar day changed; for example 23:00
        // to 01:00 the next day gives different DAY_OF_YEAR values. Comparing across a year
        // boundary also yields different days.
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(lastUpdateTime);
        int lastUpdateDay = calendar.get(Calendar.DAY_OF_YEAR);
        return today != lastUpdateDay;
    }

    public static final String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF avoids sign extension, and a zero is prepended for values below
            // 0x10. The result is lower-case hex with no separators, two characters per byte.
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp);
        }
        return sb.toString();
    }
}
