/*
 * Answers every constraint with empty FilterResults and ignores them in publishResults.
 * SuggestionAdapter.getFilter hands out this filter.
 */
package com.cynovia.reader.adapter;

import android.widget.Filter;

// Filter that leaves the adapter's items unchanged
class NoOpFilter extends Filter
{

	final SuggestionAdapter adapter;

	NoOpFilter(SuggestionAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint)
	{
		FilterResults results = new FilterResults();
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results)
	{
	}

}
