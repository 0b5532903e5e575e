/*
 * Updates BookDetailFragment after a comment post. On success, the input is cleared and a local
 * Comment, built from bookId and commentText and tagged with the current user's name and avatar,
 * is inserted at the top of the list without a reload. On failure, the input is reset to the
 * default text. Both paths end with a toast.
 */
package com.cynovia.reader.ui;

import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.Comment;
import com.cynovia.reader.task.ActionCallback;

/**
 * Handles the result of posting a comment. Nothing is touched while owner.getActivity() is null.
 */
class CommentPostCallback implements ActionCallback {
    final BookDetailFragment owner;

    CommentPostCallback(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSuccess() {
        if (owner.getActivity() != null) {
            owner.commentInput.setText("");
            // Uses the commentText field rather than the input, which was cleared on the line
            // above.
            Comment book = Comment.create(owner.bookId,
                    owner.commentText);
            // getUserInfo(false) must return a non-null value here, or getName() throws.
            book.setUser(AppEngine.getInstance().getUserInfo(false).getName());
            book.setImageUrl(AppEngine.getInstance().getUserInfo(false).getAvatarUrl());
            // Position 0 places the new comment first.
            owner.commentAdapter.insertItem(book, 0);
            Toast.makeText(
                    owner.context,
                    owner.getResources().getString(
                            R.string.comment_success),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure() {
        if (owner.getActivity() != null) {
            owner.commentInput.setText(owner
                    .getString(R.string.comment_default_text));
            Toast.makeText(
                    owner.context,
                    owner.getResources().getString(
                            R.string.comment_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
