/*
 * Shows a book's page as one ListView: a header holding the cover, info, download button and
 * comment box, then comment rows from CommentAdapter. The view is built once and BookDetailTask is
 * started with it; BookDetailCallback writes book and the package-private text views. The download
 * button moves between states through onDownloadProgress, onDownloadFinished and
 * resetDownloadState, driven by the DownloadListener given this fragment and by the shelf check in
 * onCreateView.
 */
package com.cynovia.reader.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.CommentAdapter;
import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.download.DownloadManager;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.Comment;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.task.BookDetailTask;
import com.cynovia.reader.task.CommentListTask;
import com.cynovia.reader.task.CommentPostTask;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.webimageview.WebImageView;

/**
 * A book's page: its cover and info, the download to the shelf, its chapter list, and the comments
 * on it with a box to post one.
 */
public class BookDetailFragment extends BaseFragment implements View.OnClickListener {
	Context context;
	long bookId;
	/**
	 * The text of the comment being posted.
	 */
	String commentText;
	/**
	 * Set by BookDetailCallback before it calls bindBookInfo, so it is null until the detail
	 * loads.
	 */
	BookDetail book;
	/**
	 * Package-private, like the two views below, so BookDetailCallback can fill them when the load
	 * fails.
	 */
	TextView descriptionText;
	TextView updateTimeText;
	TextView chapterCountText;
	EditText commentInput;
	CommentAdapter commentAdapter;
	private View rootView;
	private WebImageView coverView;
	private TextView nameText;
	private TextView authorText;
	private TextView statusText;
	private Button downloadButton;

	/**
	 * The title and the finished flag show until the book's detail has loaded.
	 */
	public static BookDetailFragment newInstance(long bookId, String title, boolean finished) {
		BookDetailFragment fragment = new BookDetailFragment();
		Bundle arguments = new Bundle();
		arguments.putLong("book_id", bookId);
		arguments.putString("title", title);
		arguments.putBoolean("finished", finished);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built only on the first call; later calls reuse the view and only detach it below.
		if (rootView == null) {
			context = getAppContext();
			Bundle arguments = getArguments();
			// The arguments come from newInstance.
			bookId = arguments.getLong("book_id");
			rootView = inflater.inflate(R.layout.book_detail, container, false);
			View header = inflater.inflate(R.layout.book_info, null);
			coverView = (WebImageView) header.findViewById(R.id.image_detail);
			coverView.setDefaultImageResource(R.drawable.book_cover_default);
			nameText = (TextView) header.findViewById(R.id.bookName_detail);
			nameText.setText(arguments.getString("title"));
			authorText = (TextView) header.findViewById(R.id.writer_detail);
			statusText = (TextView) header.findViewById(R.id.status_detail);
			statusText.setText(arguments.getBoolean("finished") ? R.string.finished : R.string.writing);
			updateTimeText = (TextView) header.findViewById(R.id.book_update_tip);
			chapterCountText = (TextView) header.findViewById(R.id.book_size);
			descriptionText = (TextView) header.findViewById(R.id.introduction_content_detail);
			downloadButton = (Button) header.findViewById(R.id.add_detail);
			downloadButton.setOnClickListener(this);
			// A book already on the shelf shows the disabled already-added state at once.
			if (new BookStore().hasBook(bookId)) {
				onDownloadFinished(bookId);
			}
			header.findViewById(R.id.all_volumes).setOnClickListener(this);
			header.findViewById(R.id.comment_button).setOnClickListener(this);
			commentInput = (EditText) header.findViewById(R.id.comment_content);
			commentInput.setOnEditorActionListener(new CommentEditorListener(this));
			ListView listView = (ListView) rootView.findViewById(R.id.latest_comments);
			// The header is added before setAdapter is called, which ListView requires on older
			// platform versions; false keeps it from being selected.
			listView.addHeaderView(header, null, false);
			commentAdapter = new CommentAdapter(context);
			commentAdapter.setLoadMoreListener(new CommentLoadMoreListener(this));
			listView.setAdapter(commentAdapter);
			// Started once with the view; its result comes back through BookDetailCallback.
			TaskExecutor.execute(new BookDetailTask(bookId, new BookDetailCallback(this)), new Void[0]);
		}
		// A reused view may still sit in its old container, and a view can have only one parent.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

	void bindBookInfo() {
		coverView.setImageUrl(book.getCover());
		nameText.setText(book.getName());
		authorText.setText(getString(R.string.book_author_prefix) + book.getAuthorName());
		statusText.setText(book.isFinish() ? R.string.finished : R.string.writing);
		updateTimeText.setText(String.format(getString(R.string.text_chapter_update_time2), book.getCreateTime()));
		chapterCountText.setText(String.format(getString(R.string.text_word_count), book.getSize()));
		String description = book.getDescription();
		// An empty description falls back to the book_no_desc text.
		descriptionText.setText(description.length() > 0 ? description : getString(R.string.book_no_desc));
	}

	/**
	 * Loads the comments; footer binds while they load are ignored.
	 */
	void loadComments() {
		// The no-op listener takes the place of the load-more listener, so footer binds during the
		// load start no further tasks.
		commentAdapter.setLoadMoreListener(new NoOpLoadMoreListener(this));
		TaskExecutor.execute(new CommentListTask(bookId, new CommentListCallback(this)), new Void[0]);
	}

	/**
	 * Posts the typed comment; a user who has not logged in is asked to first.
	 */
	void submitComment() {
		// Without a login only the dialog shows, and the typed text stays in the box.
		if (!AppEngine.getInstance().isLoggedIn()) {
			new AlertDialog.Builder(getActivity()).setTitle(R.string.not_login).setMessage(R.string.login_msg)
					.setPositiveButton(R.string.login_button, new ConfirmDialogListener(this)).show();
			return;
		}
		// Kept in commentText after trimming, so it is available when the post's callback runs.
		commentText = commentInput.getText().toString().trim();
		TaskExecutor.execute(new CommentPostTask(Comment.create(bookId, commentText), new CommentPostCallback(this)), new Void[0]);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add_detail:
			// Disabled before the download starts so a second tap cannot add the book twice; only
			// resetDownloadState enables it again.
			downloadButton.setEnabled(false);
			new DownloadManager().addBook(bookId, new DownloadListener(this));
			break;
		case R.id.all_volumes:
			MainActivity.showFragment(ChapterListFragment.newInstance(bookId));
			break;
		case R.id.comment_button:
			submitComment();
			break;
		}
	}

	void onDownloadProgress(long bookId, int progress) {
		// Shows the progress with the percent string, for example 42 in the R.string.percent
		// format.
		downloadButton.setText(context.getString(R.string.percent, progress));
	}

	void onDownloadFinished(long bookId) {
		// Also called from onCreateView for a book already on the shelf.
		downloadButton.setEnabled(false);
		downloadButton.setText(R.string.already_into_books);
	}

	/**
	 * A download that failed can be started again.
	 */
	void resetDownloadState(long bookId) {
		downloadButton.setEnabled(true);
		downloadButton.setText(R.string.add_book_stacks);
	}
}
