/*
 * Feeds the theme strip in AppearanceDialog with one text-and-icon view per theme name, tagged
 * with that name, and marks the stored theme as selected. A tap sends the tag to the dialog's
 * AppearanceListener and then asks the strip to refresh, so the mark is re-read from AppSettings.
 */
package com.cynovia.reader.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.engine.Theme;
import com.cynovia.reader.settings.AppSettings;

import java.util.List;

class ThemeAdapter extends BaseAdapter implements View.OnClickListener {
	final AppearanceDialog dialog;
	/**
	 * Read once when the adapter is built; positions index this list.
	 */
	private List themes = Theme.getThemeNames();
	private Context context;
	
	ThemeAdapter(AppearanceDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return themes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(dialog.getContext());
		view.setTextColor(context.getResources().getColor(R.color.reader_text_dark));
		
		Theme theme = Theme.getTheme((String)themes.get(position));
		// The icon goes in the top slot, above the name.
		view.setCompoundDrawablesWithIntrinsicBounds(0, theme.getIconRes(), 0, 0);
		view.setText(theme.getName());
		view.setPadding(5, 5, 5, 5);
		view.setOnClickListener(this);
		
		if (AppSettings.getInstance().getThemeName().equals(themes.get(position))) {
			view.setSelected(true);
		}
		
		view.setTag(themes.get(position));
		return view;
	}

	@Override
	public void onClick(View v) {
		// Without a listener the tap changes nothing, not even the highlight.
		if (dialog.appearanceListener != null) {
			dialog.appearanceListener.onThemeChanged((String)v.getTag());
			notifyDataSetChanged();
		}
	}
	
}
