/*
 * Reads install-time details from the package manager through the app-wide context held by
 * ApplicationContextHolder: the channel value declared as manifest meta-data, and the version
 * code. The version code is kept in a static field after the first successful lookup. The channel
 * is looked up again on every call.
 */
package com.cynovia.reader.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cynovia.reader.ApplicationContextHolder;

public class AppMetadata {
    /**
     * Zero means "not yet fetched", so a package whose real version code is 0 is queried again on
     * every call.
     */
    private static int cachedVersionCode;

    /**
     * Reads the UMENG_CHANNEL meta-data and falls back to "test" when the key or all meta-data is
     * absent or the package lookup fails.
     */
    public static String getUmengChannel() {
        String umengChannel;
        try {
            PackageManager packageManager = ApplicationContextHolder.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ApplicationContextHolder.getContext().getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = applicationInfo.metaData == null ? null : applicationInfo.metaData.getString("UMENG_CHANNEL");
            if (null == umengChannel) {
                umengChannel = "test";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            umengChannel = "test";
        }
        return umengChannel;
    }

    public static int getVersionCode() {
        try {
            if (cachedVersionCode == 0) {
                cachedVersionCode = ApplicationContextHolder.getContext().getPackageManager().getPackageInfo(ApplicationContextHolder.getContext().getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            // Any exception is printed and the current cached value is returned, which is 0 if no
            // lookup has succeeded yet.
            e.printStackTrace();
        }
        return cachedVersionCode;
    }
}
