/*
 * Supplies the subcategory tab row for CategoryBookListFragment. Each tab's text view carries its
 * CategoryItem as a tag and sends clicks to the fragment, which reads the tag to switch category.
 * The tab whose position equals selectedPosition is drawn as selected, and setSelectedPosition
 * redraws the row.
 */
package com.cynovia.reader.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.CategoryItem;

import java.util.List;

class CategoryTabAdapter extends BaseAdapter {

	final CategoryBookListFragment fragment;
	private List items;
	/**
	 * 0 until the fragment sets it to the opening item's position.
	 */
	private int selectedPosition;

	public CategoryTabAdapter(CategoryBookListFragment categoryFragment, List items) {
		super();
		fragment = categoryFragment;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the CategoryItem itself, not from the position.
		return ((CategoryItem) items.get(position)).getId();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View itemView;
		if (null == view) {
			LayoutInflater inflater = LayoutInflater.from(fragment
					.getAppContext());
			itemView = inflater.inflate(R.layout.category_tab_item, null);
		} else {
			itemView = view;
		}
		TextView text = (TextView) itemView
				.findViewById(R.id.category_tab_text);
		// Tag, listener and selection are set again on every bind, because a recycled view may
		// have shown another item.
		text.setTag(items.get(position));
		text.setOnClickListener(fragment);
		text.setText(((CategoryItem) items.get(position)).getName());
		if (position == selectedPosition) {
			text.setSelected(true);
		} else {
			text.setSelected(false);
		}
		return itemView;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
}
