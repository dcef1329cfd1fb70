/*
 * Small helpers for a random UUID string, today's date as a yyyyMMdd integer and the current time
 * in epoch milliseconds.
 */
package com.privania.yonglivehelper.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {
    public static String createID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Today as a number such as 20261217.
     */
    public static int getCurrentDateInt() {
        // Locale.US keeps the digits ASCII so parseInt succeeds; the date follows the device's
        // default time zone.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
