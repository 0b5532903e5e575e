package com.cynovia.reader.webimageview;

import android.graphics.Bitmap;

/**
 * Receives the picture a WebImageView has loaded, in place of the view showing it itself.
 */
public interface ImageHandler {
    void onImageLoaded(WebImageView view, Bitmap bitmap);
}
