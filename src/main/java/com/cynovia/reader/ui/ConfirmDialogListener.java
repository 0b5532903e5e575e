package com.cynovia.reader.ui;

import android.content.DialogInterface;

/**
 * Opens the login page over the detail page, so going back from it returns to the book.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final BookDetailFragment owner;

    ConfirmDialogListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.openPage(owner.getActivity(),
                MainActivity.LOGIN_PAGE);
    }
}
