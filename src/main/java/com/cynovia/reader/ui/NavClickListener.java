/*
 * Navigates back one screen when a view it is attached to is clicked.
 */
package com.cynovia.reader.ui;

import android.view.View;

class NavClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    NavClickListener(AboutFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.getMainActivity().getNavigator().goBack();
    }
}
