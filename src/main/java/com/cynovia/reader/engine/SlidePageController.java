/*
 * Shows each chapter as one page of a horizontal SlidePager backed by ReaderPagerAdapter. Chapter
 * turns move the pager's current item, while page turns go to the ZLAndroidWidget on screen.
 * SlidePageChangeListener reads this controller's book, adapter and page listener directly.
 * Listeners set before getView are stored and handed to the adapter when it is created. Settings
 * changes refresh every live widget until release unregisters this observer.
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

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class SlidePageController implements PageController, Observer {
	
	/**
	 * Package-visible so SlidePageChangeListener can read it; set through showBook.
	 */
	OfflineBook book;

	ReaderPagerAdapter adapter;
	
	private ChapterRequestListener chapterListener;

	private SlidePager pager;

	ReaderPageListener pageListener;

	private Context context;
	
	public SlidePageController(Context context) {
		this.context = context;
		getSettings().addObserver(this);
	}
	
	@Override
	public void nextChapter() {
		if(book == null) {
			Toast.makeText(context, R.string.ziyuan_error, Toast.LENGTH_SHORT).show();
		} else if(!pager.canScrollHorizontally(1)) {
			Toast.makeText(context, R.string.end_tip, Toast.LENGTH_SHORT).show();
		} else {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		}
	}
	
	@Override
	public void previousChapter() {
		if(book == null) {
			Toast.makeText(context, R.string.ziyuan_error, Toast.LENGTH_SHORT).show();
		} else if(!pager.canScrollHorizontally(-1)) {
			Toast.makeText(context, R.string.first_page_tip, Toast.LENGTH_SHORT).show();
		} else {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
	}
	
	@Override
	public void setPageIndex(int index) {
		// Calls with no book or an out-of-range index are ignored.
		if(book != null && index >= 0 && index < book.getChapters().getCount()) {
			pager.setCurrentItem(index);
		}
	}

	@Override
	public void refresh(){
		if (adapter != null){
			// Re-reports the current page and requests its chapter content again through the
			// adapter.
			adapter.onPageShown(pager.getCurrentItem());
		}
	}

	@Override
	public void nextPage() {
		// Requires getView() to have run and a widget to be instantiated at the current page. If
		// d() is false, it turns to the next chapter instead.
		ZLAndroidWidget fbview =  adapter.getWidget(pager.getCurrentItem());
		if (fbview.d()) {
			fbview.e();
		} else {
			nextChapter();
		}
	}

	@Override
	public void previousPage() {
		// Same preconditions as nextPage. If c() is false, it turns to the previous chapter instead.
		ZLAndroidWidget fbview = adapter.getWidget(pager.getCurrentItem());
		if (fbview.c()) {
			fbview.f();
		} else {
			previousChapter();
		}
	}

	@Override
	public void showBook(OfflineBook book) {
		this.book = book;
		// Needs getView to have run first, because adapter is null until then.
		adapter.setBook(book);
	}

	@Override
	public void showChapter(Chapter loaded) {
		// indexOfById takes the chapter id, not the chapter. Only the page now on screen is
		// reported to the listener.
		int pageIndex = book.getChapters().indexOfById(loaded.getId());
		adapter.showPageContent(pageIndex, loaded);
		if(pageIndex == pager.getCurrentItem() && pageListener != null){
			pageListener.onPageUpdated(pageIndex,loaded);
		}
	}

	@Override
	public int getPageIndex() {
		return pager.getCurrentItem();
	}

	@Override
	public boolean isOpen() {
		// Always false here, and close does nothing.
		return false;
	}
	
	@Override
	public void close() {
	}

	@Override
	public void setChapterListener(ChapterRequestListener listener) {
		this.chapterListener = listener;
		// Before getView there is no adapter yet; getView then passes the stored listener on.
		if(adapter != null){
			adapter.setChapterListener(listener);
		}
	}
	
	@Override
	public void setListener(ReaderPageListener pageListener) {
		this.pageListener = pageListener;
		if(adapter != null){
			adapter.setPageListener(pageListener);
		}
	}

	@Override
	public View getView() {
		// Built once; later calls return the same pager.
		if(pager == null) {
			pager = new SlidePager(context);
			adapter = new ReaderPagerAdapter(context);
			pager.setAdapter(adapter);
			adapter.setPageListener(pageListener);
			adapter.setChapterListener(chapterListener);
			// Pager selection events go to SlidePageChangeListener, which reads this controller's
			// fields.
			pager.setOnPageChangeListener(new SlidePageChangeListener(this));
		}
		return pager;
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
	public void update(Observable observable, Object data) {
		// Restyles every widget the adapter holds; before getView there is nothing to refresh.
		if(adapter != null) {
			adapter.refreshWidgets();
		}
	}

}
