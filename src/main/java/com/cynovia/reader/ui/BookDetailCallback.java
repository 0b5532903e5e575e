/*
 * Receives book detail load results for BookDetailFragment. On success, the book is stored on the
 * fragment and bindBookInfo fills the views. On failure, the description, update time and word
 * count get fallback text.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.R;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.task.BookDetailListener;

/**
 * Fills in book info on BookDetailFragment. Results are ignored while owner.getActivity() is null.
 */
class BookDetailCallback implements BookDetailListener {
    final BookDetailFragment owner;

    BookDetailCallback(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoaded(BookDetail book) {
        if (owner.getActivity() != null) {
            // Assigned before bindBookInfo, which takes no argument and is called right after.
            owner.book = book;
            owner.bindBookInfo();
        }
    }

    @Override
    public void onFailed(long bookId) {
        // Load book profile failed.
        if (owner.getActivity() != null) {
            owner.descriptionText
                    .setText(owner.getText(R.string.book_no_desc)
                            .toString());
            // An empty string fills the update-time placeholder.
            String updateTip = String
                    .format(owner.getResources()
                            .getString(
                                    R.string.text_chapter_update_time2),
                            "");
            owner.updateTimeText.setText(updateTip);
            // The word-count text is formatted with 0 and shown in chapterCountText.
            String wordCountTip = String.format(owner.getResources()
                    .getString(R.string.text_word_count),
                    0);
            owner.chapterCountText
                    .setText(wordCountTip);
        }
    }
}
