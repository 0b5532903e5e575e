/*
 * Receives each cover bitmap loaded for BookCursorAdapter rows and shows it, first scaling it down
 * when it is wider than the BOOK_COVER_WIDTH_MAX resource.
 */
package com.cynovia.reader.adapter;

import android.graphics.Bitmap;

import com.cynovia.reader.R;
import com.cynovia.reader.webimageview.ImageHandler;
import com.cynovia.reader.webimageview.WebImageView;

class ScaleImageHandler implements ImageHandler {
    final BookCursorAdapter adapter;

    ScaleImageHandler(BookCursorAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(WebImageView imageView, Bitmap resultItem) {
        // 如果图片宽度大于上限, 就缩放到上限尺寸
        Bitmap result = resultItem;
        // Only width is tested, and the scaled size is the two limits whatever the aspect ratio.
        // With limits of 200 and 280, a 400 by 500 bitmap becomes 200 by 280, while a 150 by 500
        // one is shown as loaded.
        if (result.getWidth() > adapter.context.getResources().getInteger(R.integer.BOOK_COVER_WIDTH_MAX)) {
            result =
                     Bitmap.createScaledBitmap(
                             result,
                             adapter.context.getResources().getInteger(R.integer.BOOK_COVER_WIDTH_MAX),
                             adapter.context.getResources().getInteger(R.integer.BOOK_COVER_HEIGHT_MAX), false);
        }
        imageView.setImageBitmap(result);
    }
}
