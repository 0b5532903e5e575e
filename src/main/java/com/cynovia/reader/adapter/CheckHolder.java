/*
 * Caches the title and checkbox of one CheckableItemAdapter row, along with that adapter.
 */
package com.cynovia.reader.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckHolder {
	public TextView title;
	public CheckBox checkBox;
    final CheckableItemAdapter owner;

	CheckHolder(CheckableItemAdapter owner) {
        super();
        this.owner = owner;

    }
}
