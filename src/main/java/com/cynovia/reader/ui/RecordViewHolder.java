/*
 * Holds one record row's three text views, kept as the row's tag.
 */
package com.cynovia.reader.ui;

import android.widget.TextView;

class RecordViewHolder {
	TextView titleView;
	TextView countView;
	TextView timeView;
}
