/*
 * Reports whether an active network is connected. It returns that network's isConnected() result.
 * When the connectivity service or the active network is missing, it logs and returns false.
 */
package com.cynovia.reader.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            Log.w("NetWorkUtil", "couldn't get connectivity manager");
        } else {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return activeNetwork.isConnected();
            }
        }

        Log.d("NetWorkUtil", "network is not available");

        return false;
    }
}
