/*
 * Shows one chapter at a time in a single scrolling ReaderView and tracks the current chapter
 * index itself. A page turn scrolls the view by nearly a screen, or moves to the adjacent chapter
 * when the view is at its top or bottom edge. A chapter change shows a placeholder, reports the
 * index to the page listener and asks the chapter listener for content, which arrives later
 * through showChapter. It observes ReaderSettings to restyle the view, so release must be called
 * to unregister it.
 */
package com.cynovia.reader.engine;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Observable;
import java.util.Observer;

import com.cynovia.reader.R;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.util.UiUtil;

public class ScrollPageController implements PageController, NextChapterListener, Observer {
	
	/**
	 * Overlap kept between scrolls: 40dp, converted to pixels once when the class loads.
	 */
	private static final int edgeMargin = UiUtil.dpToPx(40.0F);
	
	private OfflineBook book;
	
	/**
	 * Zero-based chapter index; only nextChapter, previousChapter and setPageIndex change it, each
	 * after a bounds check.
	 */
	private int currentChapter;

	private Context context;

	private ReaderView readerView;
	
	private ChapterRequestListener chapterListener;

	private ReaderPageListener pageListener;
	
	public ScrollPageController(Context context) {
		this.context = context;
		getSettings().addObserver(this);
	}
	private boolean isLastChapter(){
		// With 10 chapters this is true only at index 9; it is false while no book is set.
		return book!=null && currentChapter == book.getChapters().getCount()-1;
	}
	
	private boolean isFirstChapter(){
		// Unlike isLastChapter, this needs no book.
		return currentChapter == 0;
	}
	
	@Override
	public void nextChapter() {
		if(book == null) {
			//book开始没有赋值
			Toast.makeText(context, R.string.ziyuan_error, Toast.LENGTH_SHORT).show();
		} else if(isLastChapter()) {
			Toast.makeText(context, R.string.end_tip, Toast.LENGTH_SHORT).show();
		} else {
			//升序
			currentChapter++;
			showCurrentChapter();
		}
	}
	
	@Override
	public void previousChapter() {
		if(book == null) {
			//book开始没有赋值
			Toast.makeText(context, R.string.ziyuan_error, Toast.LENGTH_SHORT).show();
		}else if(isFirstChapter()) {
			//已经是第一页
			Toast.makeText(context, R.string.first_page_tip, Toast.LENGTH_SHORT).show();
		} else {
			//降序
			currentChapter--;
			showCurrentChapter();
		}
	}
	
	@Override
	public void setPageIndex(int index) {
		// Calls with no book or an out-of-range index are ignored, with no toast.
		if(book != null && index >= 0 && index < book.getChapters().getCount()) {
			currentChapter = index;
			showCurrentChapter();
		}
	}

	@Override
	public void refresh() {
		// Re-shows the current chapter, which also requests its content again.
		setPageIndex(currentChapter);
	}

	private void showCurrentChapter() {
		// Needs getView to have created readerView and a chapter listener to be set, since neither
		// is null-checked here.
		readerView.showPlaceholder();
		long id = book.getChapters().get(currentChapter).getId();
		if(pageListener != null) {
			pageListener.onPageSelected(currentChapter);
			pageListener.onPageShown(currentChapter);
		}
		chapterListener.onChapterRequested(0, id, null);
	}

	@Override
	public void nextPage() {
		if (readerView != null) {
			// At the bottom edge the page turn moves to the next chapter instead of scrolling.
			if (readerView.isAtBottom()) {
				nextChapter();
			} else {
				// Scrolls by the view height minus the margin, e.g. a 1000px view with a 120px
				// margin moves 880px, so some lines stay visible.
				readerView.scrollPageBy(0, readerView.getHeight() - edgeMargin);
			}
		}
	}

	@Override
	public void previousPage() {
		if (readerView != null) {
			if (readerView.isAtTop()) {
				previousChapter();
			} else {
				readerView.scrollPageBy(0, -(readerView.getHeight() - edgeMargin));
			}
		}
	}

	@Override
	public void showBook(OfflineBook book) {
		this.book = book;
	}

	@Override
	public void showChapter(Chapter loaded) {
		// Content for any chapter is put in the view, but only the current chapter is reported to
		// the listener.
		int pageIndex = book.getChapters().indexOfById(loaded.getId());
		// isLastChapter checks currentChapter, not the index of the loaded chapter.
		readerView.setText(loaded,isLastChapter());
		if(pageIndex == currentChapter && pageListener != null){
			pageListener.onPageUpdated(pageIndex,loaded);
		}
	}

	@Override
	public int getPageIndex() {
		return currentChapter;
	}

	@Override
	public View getView() {
		// Created on the first call; update(null, null) applies the current settings at once
		// instead of waiting for a change.
		if(readerView == null){
			readerView = new ReaderView(context);
			readerView.setRequestNextChapterListener(this);
			update(null, null);
		}
		View v = readerView;
		// Reapplies the text size only while the view has no parent.
		if (readerView.getParent() == null) {
			readerView.setTextSize(getSettings().getTextSize());
		}
		return v;
	}
	
	@Override
	public boolean isOpen() {
		return readerView.isOpen();
	}
	
	@Override
	public void close() {
		readerView.showPlaceholder();
	}

	@Override
	public void setChapterListener(ChapterRequestListener chapterListener) {
		this.chapterListener = chapterListener;
	}
	
	@Override
	public void setListener(ReaderPageListener listener) {
		this.pageListener = listener;
	}

	@Override
	public ReaderSettings getSettings() {
		return ReaderSettings.getInstance();
	}

	@Override
	public void release() {
		getSettings().deleteObserver(this);
	}

	@Override
	public void onNextChapterRequested() {
		nextChapter();
	}

	/**
	 * Ignores both arguments and rereads all settings; does nothing before getView has created the
	 * view.
	 */
	@Override
	public void update(Observable observable, Object data) {
		ReaderSettings settings = getSettings();
		if(readerView != null) {
			readerView.setBackgroundDrawable(settings.getBackground());
			readerView.setTextColor(settings.getTextColor());
			readerView.setTextSize(settings.getTextSize());
		}
	}

}
