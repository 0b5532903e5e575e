/*
 * Reports screen and device facts from system services through the shared application context,
 * caching each value in a static field so later calls skip the service lookup. Screen sides are
 * cached once non-zero; string values are cached once non-empty, so a value that came back empty
 * is looked up again on the next call. The status-bar height is not cached and is recomputed on
 * each call.
 */
package com.cynovia.reader.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.cynovia.reader.ApplicationContextHolder;

public class DeviceInfo {
    /**
     * Zero marks "not yet measured". Short and long side do not depend on orientation, so caching
     * them across rotations keeps them correct.
     */
    private static int cachedShortSide;
    private static int cachedLongSide;

    private static String model;
    private static String osVersion;
    private static String simOperator;
    private static String deviceId;
    private static String macAddress;

    /**
     * Fallback in dp, used only when the platform's status_bar_height resource is not found.
     */
    private static int defaultStatusBarDp = 25;

    public static int getScreenShortSide() {
        if (cachedShortSide == 0) {
            WindowManager windowManager = (WindowManager) ApplicationContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();

            // For example, a 1080x1920 display gives 1080 here and 1920 from getScreenLongSide.
            cachedShortSide = width > height ? height : width;
        }
        return cachedShortSide;
    }

    public static int getScreenLongSide() {
        if (cachedLongSide == 0) {
            WindowManager windowManager = (WindowManager) ApplicationContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();

            cachedLongSide = height < width ? width : height;
        }
        return cachedLongSide;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    public static String getSimOperator() {
        if (TextUtils.isEmpty(simOperator)) {
            TelephonyManager systemService = (TelephonyManager) ApplicationContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            simOperator = systemService.getSimOperator();
        }
        return simOperator;
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            TelephonyManager tm = (TelephonyManager) ApplicationContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            // A null or empty id is normalised to "", so this method does not return null; a
            // non-empty id is lower-cased so comparisons ignore case.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "";
            } else {
                deviceId = deviceId.toLowerCase();
            }
        }
        return deviceId;
    }

    public static String getMacAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            WifiManager wifi = (WifiManager) ApplicationContextHolder.getContext().getSystemService(Context.WIFI_SERVICE);
            // Without connection info this returns "" and leaves the cache empty, so the next call
            // tries again.
            if (null != wifi.getConnectionInfo()) {
                macAddress = wifi.getConnectionInfo().getMacAddress();
                // As with the device id, a null or empty address becomes "" and any other address
                // is lower-cased.
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = "";
                } else {
                    macAddress = macAddress.toLowerCase();
                }
            } else {
                return "";
            }
        }
        return macAddress;
    }

    public static int getStatusBarHeight() {
        int statusBarHeight = UiUtil.dpToPx(defaultStatusBarDp);
        // Looks up the platform's own status bar dimension by name; an id of 0 means no such
        // resource exists, and the dp fallback stays. For example, 25 dp at density 2.0 gives 50
        // px.
        int resourceId = ApplicationContextHolder.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = ApplicationContextHolder.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
