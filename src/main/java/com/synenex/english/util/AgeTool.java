/*
 * Formats an age from a birth time in epoch seconds as either a month count or years plus months,
 * using 30-day months and 365-day years.
 */
package com.synenex.english.util;

public class AgeTool {
    private static final long MONTH = 30 * 24 * 60 * 60 * 1000L;
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final long YEAR = 365 * 24 * 60 * 60 * 1000L;

    public static String ageFormat(long time) {
        long age = System.currentTimeMillis() - time * 1000;

        if (age < 0) {
            return "0个月";
        }

        if (age < MONTH) {
            return "0个月";
        }

        if (age < YEAR) {
            long m = age / MONTH;
            return m+"个月";
        }

        // For example, 400 days gives 1 year with 35 days left, so "1岁1个月"; a zero month remainder
        // drops the month part.
        long y = age / YEAR;
        long m = (age % YEAR) / MONTH;

        return y+"岁"+(m > 0 ? m+"个月" : "");
    }

}
