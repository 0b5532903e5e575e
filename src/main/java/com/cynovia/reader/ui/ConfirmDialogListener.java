package com.cynovia.reader.ui;

import android.content.DialogInterface;

/**
 * Any dialog button starts MainActivity with 100, whichever button was pressed.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final BookDetailFragment owner;

    ConfirmDialogListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.start(owner.getActivity(),
                100);
    }
}
