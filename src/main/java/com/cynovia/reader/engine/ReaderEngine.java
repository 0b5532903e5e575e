package com.cynovia.reader.engine;

import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.task.ChapterContent;
import com.cynovia.reader.util.TaskExecutor;

/**
 * Drives the page controller of the reading screen: opens chapters by index, and answers the
 * controller's requests for a chapter's text from the book's pages or else from the server,
 * telling the chapter listener how each load went.
 */
public class ReaderEngine implements ChapterRequestListener {

	private final ReaderPageListener pageListener;
	private final com.cynovia.reader.task.ChapterListener listener;
	private PageController controller;
	private OfflineBook book;
	private boolean waiting;

	public ReaderEngine(ReaderPageListener pageListener, com.cynovia.reader.task.ChapterListener listener) {
		this.pageListener = pageListener;
		this.listener = listener;
	}

	/**
	 * Hands the listeners and the book to the controller, which then shows the pages.
	 */
	public void setPageController(PageController controller) {
		this.controller = controller;
		controller.setListener(pageListener);
		controller.setChapterListener(this);
		if (book != null) {
			controller.showBook(book);
		}
	}

	public void setBook(OfflineBook book) {
		this.book = book;
		controller.showBook(book);
	}

	public int getCurrentChapterIndex() {
		return controller.getPageIndex();
	}

	/**
	 * True from a request for the current chapter's text to the server until the text arrives.
	 */
	public boolean isWaitingForChapter() {
		return waiting;
	}

	/**
	 * Opens the chapter at the index; the chapter already open is shown and reported again, since
	 * the controller does not report an unchanged index.
	 */
	public void openChapter(int index) {
		if (index == controller.getPageIndex()) {
			controller.refresh();
			pageListener.onPageShown(index);
		} else {
			controller.setPageIndex(index);
		}
	}

	public void updateChapter(Chapter chapter) {
		if (book.indexOfChapter(chapter.getId()) == getCurrentChapterIndex()) {
			waiting = false;
		}
	}

	/**
	 * Loads the current chapter again, as after it was bought.
	 */
	public void confirm() {
		openChapter(getCurrentChapterIndex());
	}

	@Override
	public void onChapterRequested(long bookId, long chapterId, ChapterContent content) {
		int index = book.indexOfChapter(chapterId);
		if (book.findPageById(chapterId) != null) {
			listener.onChapterReady(book.getId(), index);
		} else {
			waiting = index == getCurrentChapterIndex();
			TaskExecutor.execute(new ChapterLoadTask(listener, book.getId(), chapterId, index), new Void[0]);
		}
	}
}
