/*
 * Shows Category items with a checkbox in a GridAdapter. Items come from its own list, set by
 * setItems, while the superclass gets an empty list. Check state is not stored here: bindView asks
 * the ListView passed to the constructor whether the matching list position is checked, so rows
 * must be rebound to reflect changes. Example: with one header view, item 0 is list position 1.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CheckableItemAdapter extends GridAdapter
{

	private LayoutInflater inflater;
	/**
	 * Raw list of Category objects. getCategory casts each element, so any other element type
	 * fails there.
	 */
	private List items2;
	private ListView listView;

	@Override
	protected View createItemView(int index, Object item)
	{
		return createView(index, (Category) item);
	}

	@Override
	protected void bindItemView(View itemView, int index, Object item)
	{
		bindView(itemView, index, (Category) item);
	}

	@Override
	public Object getItemAt(int index)
	{
		return getCategory(index);
	}

	public CheckableItemAdapter(Context context, ListView listView)
	{
		super(context, new ArrayList());
		inflater = LayoutInflater.from(context);
		this.listView = listView;
	}

	public void setItems(List items)
	{
		this.items2 = items;
		notifyDataSetChanged();
	}

	public List getItems()
	{
		return items2;
	}

	public Category getCategory(int index)
	{
		return items2 == null ? null : (Category) items2.get(index);
	}

	@Override
	public int getItemCount()
	{
		return items2 == null ? 0 : items2.size();
	}

	/**
	 * Ids come from Category.getId, which matches hasStableIds returning true.
	 */
	@Override
	public long getItemId(int index)
	{
		return ((Category) items2.get(index)).getId();
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	protected void bindView(View convertView, int index, Category item)
	{
		CheckHolder holder = (CheckHolder) convertView.getTag();
		// A null item or an empty name skips setText, so the title keeps whatever text it had
		// before.
		if (item != null && !TextUtils.isEmpty(item.getName()))
		{
			holder.title.setText(item.getName());
		}
		// List positions are offset by the header views
		holder.checkBox.setChecked(listView.isItemChecked(index + listView.getHeaderViewsCount()));
	}

	protected View createView(int index, Category item)
	{
		CheckHolder holder = new CheckHolder(this);
		View convertView = inflater.inflate(R.layout.category_filter_item, null);
		holder.title = (TextView) convertView.findViewById(R.id.title);
		holder.checkBox = (CheckBox) convertView.findViewById(R.id.checker);
		convertView.setTag(holder);
		return convertView;
	}

}
