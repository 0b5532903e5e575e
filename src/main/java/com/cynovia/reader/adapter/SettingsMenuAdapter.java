/*
 * Builds the settings menu from the main_menu_labels string array and handles its clicks itself.
 * getView tags each row with its position and registers the adapter as the row's click listener,
 * and onClick switches on that tag. Positions 2 and 3 show an indicator taken from the two
 * volume-key paging settings in AppSettings; clicking one toggles its setting and refreshes the
 * list so the indicator follows. Positions 0, 1, 4 and 5 start an update check, forward to the
 * external listener, open the app list or show the about fragment.
 */
package com.cynovia.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.apps.AppListActivity;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.AboutFragment;
import com.cynovia.reader.ui.MainActivity;
import com.cynovia.reader.util.UpdateChecker;

public class SettingsMenuAdapter extends BaseAdapter implements View.OnClickListener
{

	private Context context;
	/**
	 * Example: when false, an array of six labels gives five rows.
	 */
	private boolean showAllItems;
	private View.OnClickListener itemClickListener;
	private String[] labels;

	public SettingsMenuAdapter(Context context, boolean showAllItems)
	{
		this.context = context;
		this.showAllItems = showAllItems;
		this.labels = this.context.getResources().getStringArray(R.array.main_menu_labels);
	}

	@Override
	public int getCount()
	{
		// Without showAllItems the last label is hidden
		return showAllItems ? labels.length : labels.length - 1;
	}

	@Override
	public Object getItem(int position)
	{
		return labels[position];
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
			convertView = LayoutInflater.from(context).inflate(R.layout.settings_menu_item, null);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.main_menu_label);
		nameView.setText(labels[position]);
		// onClick reads this position tag and casts it back to Integer.
		convertView.setTag(position);

		ImageView indicatorView = (ImageView) convertView.findViewById(R.id.main_menu_item_indicator);

		// On each bind, the indicator's selected state mirrors the current AppSettings value.
		if (position == 3)
		{
			indicatorView.setSelected(AppSettings.getInstance().isVolumeDownPaging());
			indicatorView.setVisibility(View.VISIBLE);
		}
		else if (position == 2)
		{
			indicatorView.setSelected(AppSettings.getInstance().isVolumeKeyPaging());
			indicatorView.setVisibility(View.VISIBLE);
		}
		else
		{
			indicatorView.setVisibility(View.GONE);
		}

		convertView.setOnClickListener(this);

		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		// Actions are matched by position, so reordering main_menu_labels changes which label runs
		// which action.
		int pos = (Integer) v.getTag();
		switch (pos)
		{
			case 0:
				UpdateChecker.checkForUpdate(context);

				break;
			case 1:
				// Passes the clicked row to the listener from setItemClickListener if one is set;
				// otherwise the click does nothing.
				if (this.itemClickListener != null)
				{
					this.itemClickListener.onClick(v);
				}
				break;
			case 2:
				// Toggles the stored value, then notifyDataSetChanged redraws the indicator that
				// getView binds.
				AppSettings.getInstance().setVolumeKeyPaging(!AppSettings.getInstance().isVolumeKeyPaging());
				notifyDataSetChanged();
				break;
			case 3:
				AppSettings.getInstance().setVolumeDownPaging(!AppSettings.getInstance().isVolumeDownPaging());
				notifyDataSetChanged();
				break;
			case 4:
				AppListActivity.start(context);
				break;
			case 5:
				MainActivity.showFragment(AboutFragment.newInstance());
				break;
		}
	}

	public void setItemClickListener(View.OnClickListener l)
	{
		this.itemClickListener = l;
	}
}
