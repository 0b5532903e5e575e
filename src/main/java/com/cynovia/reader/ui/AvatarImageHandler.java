/*
 * Crops each avatar bitmap that WebImageView delivers into a circle as wide as the foreground
 * drawable, then shows it in the fragment's avatar view.
 */
package com.cynovia.reader.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cynovia.reader.R;
import com.cynovia.reader.webimageview.ImageHandler;
import com.cynovia.reader.webimageview.WebImageView;

class AvatarImageHandler implements ImageHandler {
    final AccountFragment owner;

    AvatarImageHandler(AccountFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onImageLoaded(WebImageView view, Bitmap bitmap) {
        // Only the bounds are decoded, to get the target width.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // In bounds-only mode no bitmap is returned, and only outWidth is filled in.
        BitmapFactory.decodeResource(owner.getResources(),
                R.drawable.foreground, options);
        // This width becomes both sides of the square bitmap that makeCircleBitmap returns.
        int size = options.outWidth;
        Bitmap output = owner.makeCircleBitmap(bitmap, size);
        owner.avatarImage.setImageBitmap(output);
    }

}
