/*
 * Fetches this app's own PackageInfo, with no extra flags, through the shared application context,
 * and returns null instead of throwing when the lookup fails, so callers must handle null.
 */
package com.cynovia.reader.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cynovia.reader.ApplicationContextHolder;

public class AppPackageUtil {

    public static PackageInfo getPackageInfo() {
        PackageManager packageManager = ApplicationContextHolder.getContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(ApplicationContextHolder.getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
}
