package com.cynovia.reader.ui;

import android.util.SparseBooleanArray;

import java.util.List;

/**
 * The rows of a check list and which of them were checked, kept together at one moment.
 */
public class SelectionState {
	private List items;
	private SparseBooleanArray checkedPositions;

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public SparseBooleanArray getCheckedPositions() {
		return checkedPositions;
	}

	/**
	 * Keeps a copy, so later checks in the list do not change it.
	 */
	public void setCheckedPositions(SparseBooleanArray checkedPositions) {
		this.checkedPositions = checkedPositions.clone();
	}
}
