/*
 * Treats a cover path as missing when it is null, empty or ends with the placeholder name
 * noBookPic.jpg.
 */
package com.cynovia.reader.util;

import android.text.TextUtils;

public class NoCoverChecker {
    public static boolean isNoCoverPath(String path) {
        return TextUtils.isEmpty(path) || path.endsWith("noBookPic.jpg");
    }
}
