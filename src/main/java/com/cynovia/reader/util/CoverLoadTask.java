/*
 * Runnable that passes its request to b on the object returned by h.a(), then reports the outcome.
 * Success is reported only when a non-null bitmap comes back and a listener is set. Both callbacks
 * receive request.b() as their url argument.
 */
package com.cynovia.reader.util;

import android.graphics.Bitmap;

public class CoverLoadTask implements Runnable {
    private org.geometerplus.zlibrary.a.g.g request;

    private CoverLoadListener listener;

    public CoverLoadTask(org.geometerplus.zlibrary.a.g.g request, CoverLoadListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        org.geometerplus.zlibrary.ui.android.b.b bitmapHolder = ((org.geometerplus.zlibrary.ui.android.b.h) org.geometerplus.zlibrary.ui.android.b.h.a())
                .b(request);
        if (bitmapHolder != null) {
            Bitmap cover = bitmapHolder.a();
            if (cover != null && listener != null) {
                listener.onLoadSucceeded(request.b(), cover);
                return;
            }
        }

        // Reached when no holder or no bitmap came back, or when there is no listener; with a null
        // listener nothing is reported.
        if (listener != null) {
            listener.onLoadFailed(request.b());
        }
    }
}
