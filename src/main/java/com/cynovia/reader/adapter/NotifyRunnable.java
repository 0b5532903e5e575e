/*
 * When run on the main handler, calls notifyDataSetChanged on the callback's TopicImageAdapter.
 */
package com.cynovia.reader.adapter;

class NotifyRunnable implements Runnable
{
	final ImageLoadCallback callback;

	NotifyRunnable(ImageLoadCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		callback.adapter.notifyDataSetChanged();
	}
}
