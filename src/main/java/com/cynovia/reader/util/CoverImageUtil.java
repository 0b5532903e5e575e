/*
 * Builds bitmaps for book covers. calculateInSampleSize and decodeSampledBitmap decode an image
 * file at reduced resolution by first reading only its bounds and then decoding with a subsampling
 * factor. createCoverWithTitle paints a title strip onto the bundled default cover by measuring
 * and laying out an off-screen TextView and drawing it onto a canvas. createTiledDrawable wraps a
 * bitmap as a repeating, dithered drawable.
 */
package com.cynovia.reader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;

import java.io.InputStream;

public class CoverImageUtil {
    /**
     * Replaced on every createCoverWithTitle call; it is used only as an off-screen renderer and
     * is never attached to a window.
     */
    private static TextView overlayTextView;

    /**
     * ARGB colours: a mostly opaque grey strip behind fully opaque white text.
     */
    private static int overlayBackgroundColor = 0xef747474;
    private static int overlayTextColor = 0xffffffff;

    /**
     * Returns the subsampling factor from the bounds already decoded into options; 1 means the
     * image is decoded at full size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int destWidth, int destHeight) {
        final int sourceHeight = options.outHeight;
        final int sourceWidth = options.outWidth;
        int inSampleSize = 1;

        // A zero target dimension disables scaling. Example: a source 2000 wide and 1000 high with
        // a 500x400 target gives heightRatio round(2.5)=3 and widthRatio 4, and the smaller value,
        // 3, is returned.
        if (destWidth != 0 && destHeight != 0) {
            if (sourceHeight > destHeight || sourceWidth > destWidth) {
                // Calculate ratios of height and width to requested height and width
                final int heightRatio = Math.round((float)sourceHeight / (float)destHeight);
                final int widthRatio = Math.round((float)sourceWidth / (float)destWidth);

                // Choose the smallest ratio as inSampleSize value
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String path, int destWidth, int destHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // In this mode the decode only fills outWidth and outHeight without allocating pixels,
        // which calculateInSampleSize needs before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, destWidth, destHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file cannot be decoded, so callers can receive null.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the default_cover.png asset with the title strip
     * near its bottom, or null if any step throws.
     */
    public static Bitmap createCoverWithTitle(Context context, String title) {
        Bitmap coverWithTitle = null;
        try {
            InputStream inputStream = context.getResources().getAssets().open("default_cover.png");
            Bitmap defaultCover = BitmapFactory.decodeStream(inputStream);
            FileUtils.closeQuietly(inputStream);

            // If the asset cannot be decoded, defaultCover is null and this call throws, which the
            // catch turns into a null result.
            int width = defaultCover.getWidth();
            int height = defaultCover.getHeight();
            coverWithTitle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cvs = new Canvas(coverWithTitle);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            cvs.drawBitmap(defaultCover, 0, 0, paint);
            
            overlayTextView = new TextView(context);
            overlayTextView.setTextSize(context.getResources().getInteger(R.integer.cover_image_overlay_text_font_size));
            overlayTextView.setPadding(5, 4, 4, 4);
            overlayTextView.setBackgroundColor(overlayBackgroundColor);
            overlayTextView.setTextColor(overlayTextColor);
            overlayTextView.setMaxLines(2);
            overlayTextView.setText(title);

            // Measuring with AT_MOST lets the text view wrap its content within the cover's width
            // and height, while the two-line limit caps the strip's height.
            overlayTextView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            // Moves the origin so the strip's bottom edge sits 10 pixels above the cover's bottom;
            // for example, a 300-pixel cover with a 60-pixel strip draws it from y=230 to y=290.
            cvs.translate(0, height - overlayTextView.getMeasuredHeight() - 10);
            // Clipping to the measured strip height keeps the view's drawing inside the strip
            // area.
            cvs.clipRect(0, 0, width, overlayTextView.getMeasuredHeight());
            // The view gets the full cover width, so its background spans edge to edge even when
            // the text measured narrower; without layout the view's bounds would be empty and
            // nothing would be drawn.
            overlayTextView.layout(0, 0, width, overlayTextView.getMeasuredHeight());
            overlayTextView.draw(cvs);
        } catch (Exception e) {
            coverWithTitle = null;
        }
        return coverWithTitle;
    }

    public static BitmapDrawable createTiledDrawable(Bitmap coverWithTitle) {
        BitmapDrawable drawable = new BitmapDrawable(coverWithTitle);
        // REPEAT on both axes makes the bitmap repeat to fill whatever bounds the drawable is
        // given.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawable.setDither(true);
        return drawable;
    }
}
