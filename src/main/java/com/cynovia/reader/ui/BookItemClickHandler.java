/*
 * A tap on a book item opens the reader directly, unless the book's update flag is 1, in which
 * case a dialog first offers to fetch new chapters; a long press asks to delete the book instead.
 * The dialog listeners are separate classes that read this handler's package-visible context,
 * dialog, shelfListener and shelfStore fields. The dialog they dismiss is therefore whichever one
 * was shown last. setShelfListener has to be called before a confirm for the download to receive a
 * progress listener.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.view.View;

import com.cynovia.reader.R;
import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.listener.ProgressListener;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.view.MessageDialog;

/**
 * Handles taps on book items. Each view must carry its Book under the item_bookhandler key.
 */
public class BookItemClickHandler implements View.OnClickListener, View.OnLongClickListener {
	Context context;
	/**
	 * Replaced each time a dialog is shown; the listener classes dismiss the dialog held here.
	 */
	MessageDialog dialog;
	ProgressListener shelfListener;
	BookStore shelfStore;

	public BookItemClickHandler(Context context) {
		super();
		this.context = context;
		shelfStore = new BookStore();
	}

	@Override
	public void onClick(View view) {
		Book book = (Book) view.getTag(R.id.item_bookhandler);
		// Only an update flag of exactly 1 brings up the prompt; any other value opens the book
		// straight away.
		if (book.getUpdateFlag() == 1L) {
			showOpenOrRemoveDialog(book.getId(), book.getName());
		} else {
			ReaderActivity.open(context, book.getId());
		}
	}

	@Override
	public boolean onLongClick(View view) {
		Book book = (Book) view.getTag(R.id.item_bookhandler);
		showDeleteDialog(book.getId(), book.getName());
		// Returning true consumes the long press, so onClick does not also run for it.
		return true;
	}

	private void showOpenOrRemoveDialog(long bookId, String title) {
		dialog = new MessageDialog(context);
		dialog.setCancelable(true);
		dialog.setMessageText(context.getString(R.string.new_chapters_prompt));
		String mTitle = context.getString(R.string.reader_dialog_title);
		dialog.setTitleText(String.format(mTitle, title));
		// Confirming starts the download, the dismiss listener opens the book, and cancelling the
		// dialog opens the book as well.
		dialog.setActionListener(new ConfirmAddListener(this, bookId));
		dialog.setDismissListener(new OpenBookListener(this, bookId));
		dialog.setOnCancelListener(new OpenOnCancelListener(this, bookId));
		dialog.show();
	}

	private void showDeleteDialog(long bookId, String title) {
		dialog = new MessageDialog(context);
		dialog.setCancelable(true);
		dialog.setMessageText(context.getString(R.string.delete_book_prompt));
		String mTitle = context.getString(R.string.delete_book_title);
		dialog.setTitleText(String.format(mTitle, title));
		dialog.setActionListener(new DeleteBookListener(this, bookId));
		dialog.show();
	}

	public void setShelfListener(ProgressListener shelfListener) {
		this.shelfListener = shelfListener;
	}
}
