package com.cynovia.reader.model;

import android.graphics.Bitmap;

/**
 * A book's cover picture; the bitmap is null when there is none.
 */
public class CoverImage {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
