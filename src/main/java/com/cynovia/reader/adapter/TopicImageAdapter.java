/*
 * Lists Topic images and fetches each bitmap through CoverLoader, keeping it in bitmapCache under
 * its URL. On a cache miss, getView starts a load and returns the view without an image.
 * ImageLoadCallback then stores the result and posts a refresh. On the next getView the bitmap is
 * found, the row is sized to the list width, and the image is shown.
 */
package com.cynovia.reader.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Topic;
import com.cynovia.reader.util.CoverLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicImageAdapter extends BaseAdapter
{
	private Activity activity;

	private List topics;

	private LayoutInflater inflater;

	/**
	 * Package-private so ImageLoadCallback can store loaded bitmaps, keyed by image URL.
	 */
	Map bitmapCache;

	private ListView listView;

	public TopicImageAdapter(Activity activity, List topics, ListView listView)
	{
		this.activity = activity;
		this.topics = topics;

		inflater = LayoutInflater.from(this.activity);

		bitmapCache = new HashMap();
		this.listView = listView;
	}

	@Override
	public int getCount()
	{
		return topics.size();
	}

	@Override
	public Object getItem(int position)
	{
		return topics.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.topic_image_item, null);
		}

		ImageView imageView = (ImageView) convertView.findViewById(R.id.topic_image);
		String url = ((Topic) topics.get(position)).getPicUrl();

		// Topics with a null or empty URL skip image handling entirely.
		if (url != null && !url.equals(""))
		{
			// Sizing example: a 400x200 bitmap in a 720px-wide list gives a height of 200 * 700 /
			// 400 = 350px. The multiplication comes before the division so integer math does not
			// truncate early.
			Bitmap bitmap = (Bitmap) bitmapCache.get(url);
			if (bitmap != null)
			{
				// Scale the height to the list width minus a 20px margin, keeping the aspect ratio
				int height = bitmap.getHeight() * (listView.getWidth() - 20) / bitmap.getWidth();
				AbsListView.LayoutParams l = (AbsListView.LayoutParams) imageView.getLayoutParams();
				if (l == null)
				{
					l = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
				}
				else
				{
					l.height = height;
				}

				imageView.setLayoutParams(l);

				imageView.setImageBitmap(bitmap);
			}
			else
			{
				// The bitmap arrives through ImageLoadCallback, which caches it and posts a
				// refresh that leads back to the cache lookup above.
				loadImage(url);
			}
		}
		return convertView;
	}

	private void loadImage(String url)
	{
		CoverLoader.loadCover(url, new ImageLoadCallback(this));
	}

	/**
	 * Replacing the topics keeps bitmapCache, so images already loaded for the same URLs are
	 * reused.
	 */
	public void setTopics(List topics)
	{
		this.topics = topics;
		notifyDataSetChanged();
	}

}
