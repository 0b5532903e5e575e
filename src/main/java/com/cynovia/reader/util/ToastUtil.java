/*
 * Shows a short toast for a string resource through the application context, so it does not depend
 * on an activity being alive.
 */
package com.cynovia.reader.util;

import android.widget.Toast;

import com.cynovia.reader.ApplicationContextHolder;

public class ToastUtil {
    public static void showToast(int resId) {
        Toast.makeText(ApplicationContextHolder.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
