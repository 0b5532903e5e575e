/*
 * Turns AppInfo items into grid rows showing icon, name, size and an optional description, and
 * opens an app's URL when its row is tapped. createView inflates a row and keeps its subviews in a
 * ViewHolder set as the view's tag. bindView fills that holder and stores the item on the name
 * view's tag. A single DownloadClickListener reads the item back from those two tags and calls
 * openUrl.
 */
package com.cynovia.reader.apps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.GridAdapter;
import com.cynovia.reader.util.StringIoUtil;
import com.cynovia.reader.webimageview.WebImageView;

import java.util.List;

public class AppAdapter extends GridAdapter {
	/**
	 * One listener instance serves every row; it finds the tapped item through the tags bindView
	 * sets, so it keeps no per-row state.
	 */
	private View.OnClickListener itemClickListener = new DownloadClickListener(this);
	private LayoutInflater inflater;
	Context context;
	
	@Override
	protected View createItemView(int position, Object item) {
		return createView(position, (AppInfo) item);
	}

	@Override
	protected void bindItemView(View view, int position, Object item) {
		bindView(view, position, (AppInfo) item);
	}


	public AppAdapter(Context context, List items) {
		super(context, items);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	protected View createView(int position, AppInfo item) {
		ViewHolder holder = new ViewHolder(this);
		View view = inflater.inflate(R.layout.recommend_app, null);
		holder.icon = (WebImageView) view.findViewById(R.id.icon);
		holder.nameView = (TextView) view.findViewById(R.id.name_view);
		holder.sizeView = (TextView) view.findViewById(R.id.size_view);
		holder.descriptionView = (TextView) view.findViewById(R.id.description_view);
		view.setTag(holder);
		return view;
	}
	protected void bindView(View view, int position, AppInfo item) {
	    String description = item.getDescription();
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.nameView.setText(item.getName());
		// The localized label is prepended to StringIoUtil's rendering of fileSize.
		String sizeLabel = context.getResources().getString(R.string.format_file_size);
		holder.sizeView.setText(sizeLabel + StringIoUtil.formatFileSize(item.getFileSize()));
		holder.icon.setDefaultImageResource(R.drawable.chapter_cover_grid);
		holder.icon.setImageUrl(item.getImageUrl());
		if(!TextUtils.isEmpty(description)){
		    holder.descriptionView.setText(description);
		    holder.descriptionView.setVisibility(View.VISIBLE);
		}else{
		    holder.descriptionView.setVisibility(View.GONE);
		}
		
		// DownloadClickListener reads this tag to learn which app was tapped, so it is set on each
		// bind, as one row view can be bound to different items.
		holder.nameView.setTag(item);
		view.setOnClickListener(itemClickListener);
	}
	
	void openUrl(AppInfo info) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(info.getUrl()));
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		    e.printStackTrace();
		}
	}
}
