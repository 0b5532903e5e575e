/*
 * Shows table-of-contents entries in a GridAdapter. The TableOfContents arrives in batches through
 * addChapters, and getItemCount and getItemAt answer from it. Each row is inflated from
 * book_chapter_list_item with a ChapterItemHolder as its tag. bindView shows the entry name, a
 * one-based position number and a VIP marker.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.model.TableOfContents;

import java.util.ArrayList;

/**
 * Grid adapter over a TableOfContents. The list passed to the superclass stays empty; counts and items
 * come from the chapters field.
 */
public class ChapterListAdapter extends GridAdapter
{

	private LayoutInflater inflater;
	private TableOfContents chapters;
	private Context context;

	@Override
	protected View createItemView(int index, Object item)
	{
		return createView(index, (TocEntry) item);
	}

	@Override
	protected void bindItemView(View itemView, int index, Object item)
	{
		bindView(itemView, index, (TocEntry) item);
	}

	@Override
	public Object getItemAt(int index)
	{
		return getChapter(index);
	}

	public ChapterListAdapter(Context context)
	{
		super(context, new ArrayList<TocEntry>());
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public TableOfContents getChapters()
	{
		return chapters;
	}

	/**
	 * The first call adopts the given object itself, and later calls pass each new batch to that
	 * first object's append. notifyDataSetChanged then refreshes the views.
	 */
	public void addChapters(TableOfContents chapters)
	{
		if (this.chapters == null)
		{
			this.chapters = chapters;
		}
		else
		{
			this.chapters.append(chapters);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns null before any chapters have been added; otherwise the index goes straight to
	 * TableOfContents.getChapter.
	 */
	public TocEntry getChapter(int index)
	{
		return chapters == null ? null : chapters.getChapter(index);
	}

	@Override
	public int getItemCount()
	{
		return chapters == null ? 0 : chapters.getCount();
	}

	protected View createView(int index, TocEntry item)
	{
		ChapterItemHolder holder = new ChapterItemHolder(this);
		View convertView = inflater.inflate(R.layout.book_chapter_list_item, null);
		holder.titleView = (TextView) convertView.findViewById(R.id.chapter_title);
		holder.subtitleView = (TextView) convertView.findViewById(R.id.chapter_subtitle);
		holder.vipMarker = convertView.findViewById(R.id.book_is_vip);
		convertView.setTag(holder);
		return convertView;
	}

	protected void bindView(View convertView, int index, TocEntry item)
	{

		ChapterItemHolder holder = (ChapterItemHolder) convertView.getTag();
		// Both branches set the visibility, so the marker reflects only the entry being bound.
		if (item.isVip())
		{
			holder.vipMarker.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.vipMarker.setVisibility(View.GONE);
		}

		holder.titleView.setText(item.getName());
		// The number shown is one-based: index 0 displays "1" and index 9 displays "10".
		holder.subtitleView.setText(String.valueOf(index + 1));
	}

}
