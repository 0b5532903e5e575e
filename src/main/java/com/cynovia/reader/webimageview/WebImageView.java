package com.cynovia.reader.webimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import com.cynovia.reader.util.TaskExecutor;

import org.geometerplus.zlibrary.a.k.b;
import org.geometerplus.zlibrary.a.k.c;
import org.geometerplus.zlibrary.a.k.j;

import java.io.InputStream;

/**
 * An ImageView that loads its picture from an address in the background and shows the default
 * image meanwhile. Loaded pictures are kept in memory, so a list shows them again at once.
 */
public class WebImageView extends ImageView {
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);

    private String imageUrl;
    private int defaultImageResource;
    private ImageHandler imageHandler;

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResource(int resId) {
        defaultImageResource = resId;
    }

    /**
     * Shows the picture until an address given later has loaded.
     */
    public void setDefaultImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setImageHandler(ImageHandler handler) {
        imageHandler = handler;
    }

    /**
     * A null or empty address shows the default image.
     */
    public void setImageUrl(String url) {
        imageUrl = url;
        Bitmap bitmap = url == null ? null : cache.get(url);
        if (bitmap != null) {
            show(bitmap);
            return;
        }
        if (defaultImageResource != 0) {
            setImageResource(defaultImageResource);
        }
        if (url != null && url.length() > 0) {
            TaskExecutor.execute(new ImageLoadTask(this, url));
        }
    }

    private void show(Bitmap bitmap) {
        if (imageHandler != null) {
            imageHandler.onImageLoaded(this, bitmap);
        } else {
            setImageBitmap(bitmap);
        }
    }

    /**
     * Downloads and decodes one picture; a view that has been given another address since keeps
     * it.
     */
    static class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
        private final WebImageView view;
        private final String url;

        ImageLoadTask(WebImageView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            final Bitmap[] bitmap = new Bitmap[1];
            try {
                c.a().a(new j(url, true) {
                    @Override
                    public void a(InputStream in, int length) {
                        bitmap[0] = BitmapFactory.decodeStream(in);
                    }
                });
            } catch (b e) {
                return null;
            }
            return bitmap[0];
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                cache.put(url, bitmap);
                if (url.equals(view.imageUrl)) {
                    view.show(bitmap);
                }
            }
        }
    }
}
