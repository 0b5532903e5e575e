/*
 * Back button handler for the ranking book list; popping the host activity's back stack returns to
 * the screen shown before it.
 */
package com.cynovia.reader.ui;

import android.view.View;

class RankBackClickListener implements View.OnClickListener {

	final RankListFragment fragment;

	RankBackClickListener(RankListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.getActivity().getSupportFragmentManager().popBackStack();
	}
}
