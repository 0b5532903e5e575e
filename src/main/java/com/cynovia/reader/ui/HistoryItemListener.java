package com.cynovia.reader.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.ReadRecordDao;

/**
 * A tap on a reading-history cover opens its book in the reader; a long press deletes the record.
 * Each cover carries its book id under item_bookhandler.
 */
class HistoryItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	final Context context;

	HistoryItemListener(Context context) {
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ReaderActivity.open(context, (Long) view.getTag(R.id.item_bookhandler));
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new ReadRecordDao().deleteRecord((Long) view.getTag(R.id.item_bookhandler));
		return true;
	}
}
