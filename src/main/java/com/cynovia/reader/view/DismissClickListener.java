/*
 * Closes the MessageDialog it was built with on any click; used when no dismiss listener is set.
 */
package com.cynovia.reader.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final MessageDialog dialog;

    DismissClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
