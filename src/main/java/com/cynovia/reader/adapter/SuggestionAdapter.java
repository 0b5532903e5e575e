/*
 * Shows search keyword suggestions from the given list, one book_search_keyword_item row each, and
 * sets the keyword itself as the row's tag. getFilter lazily creates one NoOpFilter, so filtering
 * does not change the list.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.cynovia.reader.R;

import java.util.List;

public class SuggestionAdapter extends ArrayAdapter
{

	private Context context;
	private LayoutInflater inflater;

	public SuggestionAdapter(Context context, List data)
	{
		// Resource id 0 is passed because getView inflates its own layout.
		super(context, 0, data);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.book_search_keyword_item, null);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.book_title);
		// Items are cast to CharSequence, so the list must hold strings or other CharSequences.
		nameView.setText((CharSequence) getItem(position));
		convertView.setTag(getItem(position));
		return convertView;
	}

	private Filter filter;

	@Override
	public Filter getFilter()
	{
		if (filter == null)
			filter = new NoOpFilter(this);

		return filter;
	}

}
