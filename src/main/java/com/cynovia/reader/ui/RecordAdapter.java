/*
 * Feeds RecordFragment's records into its ListView, one row per PayRecord showing amount, balance
 * and time. It reads fragment.records on every call, so that field must hold the loaded list
 * before the adapter is set, as RecordLoadTask does.
 */
package com.cynovia.reader.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cynovia.reader.R;
import com.cynovia.reader.util.DateFormatter;
import com.cynovia.reader.model.PayRecord;

class RecordAdapter extends BaseAdapter {
	final RecordFragment fragment;

	RecordAdapter(RecordFragment recordFragment) {
		super();
		fragment = recordFragment;
	}

	@Override
	public int getCount() {
		return this.fragment.records.size();
	}

	@Override
	public Object getItem(int position) {
		return this.fragment.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder viewHolder;

		// New rows are inflated and their three text views cached in a holder; recycled rows reuse
		// the holder from their tag.
		if (convertView == null) {
			convertView = this.fragment.layoutInflater.inflate(
					R.layout.list_item_payment, null);
			viewHolder = new RecordViewHolder();
			viewHolder.titleView = (android.widget.TextView) convertView
					.findViewById(R.id.textItemText);
			viewHolder.countView = (android.widget.TextView) convertView
					.findViewById(R.id.textItemCount);
			viewHolder.timeView = (android.widget.TextView) convertView.findViewById(R.id.textItemTime);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (RecordViewHolder) convertView.getTag();
		}

		// Amount and balance go through string resource formats; the balance is boxed to an
		// Integer for String.format.
		String text = String.format(this.fragment
				.getString(R.string.payment_rmb_format),
				((PayRecord) this.fragment.records.get(position)).getAmount());
		viewHolder.titleView.setText(text);
		text = String.format(this.fragment
				.getString(R.string.user_balance_format),
				Integer.valueOf(((PayRecord) this.fragment.records.get(position)).getBalance()));
		viewHolder.countView.setText(text);
		text = DateFormatter.formatTimestamp(
				"MM-d kk:mm:ss",
				((PayRecord) this.fragment.records.get(position)).getTime()).toString();
		viewHolder.timeView.setText(text);
		
		return convertView;
	}
}
