/*
 * Editor actions on the confirm-password field call RegisterFragment.submit and are consumed by
 * returning true, whatever actionId or key event arrives.
 */
package com.cynovia.reader.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterEditorListener implements TextView.OnEditorActionListener {
    final RegisterFragment owner;

    RegisterEditorListener(RegisterFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        owner.submit();
        return true;
    }

}
