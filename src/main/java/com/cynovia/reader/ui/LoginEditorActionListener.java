/*
 * Submits the login form from the password field's keyboard action.
 */
package com.cynovia.reader.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment owner;

    LoginEditorActionListener(LoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any action id triggers submission; returning true marks the event as handled.
        owner.submitLogin();
        return true;
    }
}
