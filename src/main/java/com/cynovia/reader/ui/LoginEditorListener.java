/*
 * Any editor action on the password field calls AccountFragment.login and returns true, so the
 * action is consumed whatever its actionId.
 */
package com.cynovia.reader.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorListener implements TextView.OnEditorActionListener {
    final AccountFragment owner;

    LoginEditorListener(AccountFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        owner.login();
        return true;
    }
}
