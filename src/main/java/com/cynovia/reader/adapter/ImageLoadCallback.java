/*
 * Receives cover-load results for TopicImageAdapter. A loaded bitmap is stored in the adapter's
 * bitmapCache under its URL. A NotifyRunnable is then posted to the main handler so the list
 * redraws on the UI thread.
 */
package com.cynovia.reader.adapter;

import android.graphics.Bitmap;

import com.cynovia.reader.util.CoverLoadListener;
import com.cynovia.reader.util.UiUtil;

class ImageLoadCallback implements CoverLoadListener
{
	final TopicImageAdapter adapter;

	ImageLoadCallback(TopicImageAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onLoadSucceeded(String url, Bitmap bitmap)
	{
		adapter.bitmapCache.put(url, bitmap);
		UiUtil.getMainHandler().post(new NotifyRunnable(this));
	}

	@Override
	public void onLoadFailed(String url)
	{
	}
}
