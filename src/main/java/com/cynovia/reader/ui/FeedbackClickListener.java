/*
 * Settings-list click listener for the login form. Each item click the adapter delivers opens the
 * feedback screen through startFeedback.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final AccountFragment owner;

    FeedbackClickListener(AccountFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Show user feedback view.
        owner.startFeedback((Context) owner.context);
    }

}
