/*
 * Formats a millisecond timestamp with the given pattern, using a new SimpleDateFormat per call.
 */
package com.synenex.english.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static final String FORMAT_yyyyMMdd_CN = "yyyy年MM月dd日";

    public static String format(long when, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(when));
    }
}
