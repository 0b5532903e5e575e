/*
 * Formats a Unix timestamp in seconds with an Android date pattern; multiplying by 1000L converts
 * it to milliseconds in long arithmetic, so 60 becomes 60000.
 */
package com.cynovia.reader.util;

import android.text.format.DateFormat;

public class DateFormatter {
    public static CharSequence formatTimestamp(String format, long timestampInSecond) {
        return DateFormat.format(format, 1000L * timestampInSecond);
    }
}
