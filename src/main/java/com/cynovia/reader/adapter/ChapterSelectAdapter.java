/*
 * Backs a list for picking a chapter. setChapters supplies the TableOfContents, and getView
 * inflates book_select_chapter_item rows only when needed, then rebinds them. bindView shows the
 * entry name, a one-based number and a VIP marker. The row at selectedIndex is drawn in
 * clicked_font_color and every other row in normalColor; setSelectedIndex and setNormalColor each
 * trigger a refresh. With no chapters set, the list reports zero rows.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.model.TableOfContents;

public class ChapterSelectAdapter extends BaseAdapter
{
	private LayoutInflater inflater;

	private TableOfContents chapters;

	private Context context;

	/**
	 * Starts at 0, so the first row is highlighted until setSelectedIndex is called. A value
	 * outside the list matches no position and highlights nothing.
	 */
	private int selectedIndex;

	/**
	 * Colour state list for rows that are not selected. It is loaded from default_font_color in
	 * the constructor and can be replaced through setNormalColor.
	 */
	private ColorStateList normalColor;

	@Override
	public Object getItem(int position)
	{
		return getChapter(position);
	}

	public ChapterSelectAdapter(Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		normalColor = context.getResources().getColorStateList(R.color.default_font_color);
	}

	public void setChapters(TableOfContents chapters)
	{
		this.chapters = chapters;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return chapters == null ? 0 : chapters.getCount();
	}

	public TocEntry getChapter(int position)
	{
		// Null when no chapters have been set.
		return chapters == null ? null : chapters.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the entry's own id, not its position.
		return chapters == null ? 0 : chapters.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled convertView already carries its ChapterViewHolder tag, so only a new view
		// goes through createView.
		if (convertView == null)
		{
			convertView = createView();
		}

		bindView(position, convertView);
		return convertView;
	}

	private View createView()
	{
		ChapterViewHolder holder = new ChapterViewHolder(this);
		View view = inflater.inflate(R.layout.book_select_chapter_item, null);
		holder.titleView = (TextView) view.findViewById(R.id.book_chapter_item_title);
		holder.numberView = (TextView) view.findViewById(R.id.book_chapter_item_number);
		holder.vipMarker = view.findViewById(R.id.book_is_vip);
		view.setTag(holder);
		return view;
	}

	private void bindView(int position, View view)
	{
		ChapterViewHolder holder = (ChapterViewHolder) view.getTag();
		TocEntry chapter = getChapter(position);
		holder.titleView.setText(chapter.getName());
		holder.numberView.setText(String.valueOf(position + 1));

		Resources resources = context.getResources();

		if (chapter.isVip())
		{
			holder.vipMarker.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.vipMarker.setVisibility(View.GONE);
		}

		// Example: after setSelectedIndex(4), the fifth row (shown as number 5) gets
		// clicked_font_color for both its title and its number.
		if (selectedIndex == position)
		{
			holder.titleView.setTextColor(resources.getColor(R.color.clicked_font_color));
			holder.numberView.setTextColor(resources.getColor(R.color.clicked_font_color));
		}
		else
		{
			holder.titleView.setTextColor(normalColor);
			holder.numberView.setTextColor(normalColor);
		}
	}

	/**
	 * Any index is accepted. notifyDataSetChanged redraws the rows so both the old and the new
	 * selection change colour.
	 */
	public void setSelectedIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	public void setNormalColor(ColorStateList color)
	{
		this.normalColor = color;
		notifyDataSetChanged();
	}
}
