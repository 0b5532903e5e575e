/*
 * Callback pair for a cover load, receiving either the URL with the loaded bitmap or only the URL
 * on failure.
 */
package com.cynovia.reader.util;

import android.graphics.Bitmap;

public interface CoverLoadListener {
    void onLoadSucceeded(String url, Bitmap cover);

    void onLoadFailed(String url);
}
