package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The rating stars of a book row; the layout gives the picture.
 */
public class MyRatingImageStar extends ImageView {

    public MyRatingImageStar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
