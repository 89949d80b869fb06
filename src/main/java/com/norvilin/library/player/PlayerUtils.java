/*
 * Static helpers for the player library. Two pass straight through to the app's Utility, and
 * isSupportH265 queries the platform codec list.
 */
package com.norvilin.library.player;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.synenex.english.util.Utility;

/**
 * The player library's helpers. The Wi-Fi and stack-trace helpers are the app's Utility ones.
 */
public class PlayerUtils {

    public static boolean isWifiOk(Context context) {
        return Utility.isWifiOk(context);
    }

    public static String getFullExceptionTrack(Exception e) {
        return Utility.getFullExceptionTrack(e);
    }

    /**
     * 1 when the device has an H.265 (HEVC) decoder, else 0.
     */
    public static int isSupportH265() {
        // REGULAR_CODECS lists the codecs for normal playback. Encoders are skipped because only
        // decoding matters, and each MIME type is compared without regard to case.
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
        // Also returns 0 when the codec list is empty.
        return 0;
    }
}
