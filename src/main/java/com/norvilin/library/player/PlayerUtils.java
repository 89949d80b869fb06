package com.norvilin.library.player;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The player library's own helpers (the library does not see the app's Utility, which has the
 * same Wi-Fi and stack-trace helpers).
 */
public class PlayerUtils {

    public static boolean isWifiOk(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * The exception's class and message followed by its stack, one frame a line.
     */
    public static String getFullExceptionTrack(Exception e) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(e.getClass().getSimpleName()).append(":").append(e.getMessage());
        for (StackTraceElement element : e.getStackTrace()) {
            buffer.append(element.toString()).append("\n");
        }
        return buffer.toString();
    }

    /**
     * 1 when the device has an H.265 (HEVC) decoder, else 0.
     */
    public static int isSupportH265() {
        MediaCodecInfo[] codecs = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo codec : codecs) {
            if (codec.isEncoder()) {
                continue;
            }
            for (String type : codec.getSupportedTypes()) {
                if (MediaFormat.MIMETYPE_VIDEO_HEVC.equalsIgnoreCase(type)) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
