/*
 * Pager adapter with one page per chapter of the current book. Each page is a ZLAndroidWidget,
 * kept in a map by position while the pager holds it. Chapter content arrives later through
 * showPageContent, which opens the chapter and hands the model to the widget at that position.
 * onPageShown reports the selection and asks the chapter listener for the chapter.
 */
package com.cynovia.reader.engine;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.Chapter;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class ReaderPagerAdapter extends PagerAdapter{
	
	private Context context;
	
	private OfflineBook book;

	/**
	 * Live widgets keyed by boxed page position; instantiateItem adds entries and destroyItem
	 * drops them.
	 */
	private Map widgets;
	
	private ChapterRequestListener chapterListener;
	
	private ReaderPageListener pageListener;

	public ReaderPagerAdapter(Context context) {
		this.context = context;
		widgets = new HashMap();
	}
	
	public void setBook(OfflineBook book) {
		this.book = book;
		notifyDataSetChanged();
	}
	
	public void setChapterListener(ChapterRequestListener chapterListener) {
		this.chapterListener = chapterListener;
	}
	
	public void setPageListener(ReaderPageListener pageListener){
		this.pageListener = pageListener;
	}

	@Override
	public int getCount() {
		// Zero pages until a book is set, so the pager shows nothing before setBook.
		return book != null ? book.getChapters().getCount() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Reuses a widget still held for this position; the chapter-edge indicator is set only
		// when a widget is created.
		ZLAndroidWidget view = (ZLAndroidWidget) widgets.get(position);
		if(view == null) {
			view = new ZLAndroidWidget(context);
			widgets.put(position, view);
			// With 5 chapters, page 0 gets FistChapter and page 4 gets LastChapter; with one
			// chapter, page 0 gets only FistChapter because of the else.
			if (position==0){
				view.setIndicator(ChapterEdge.FistChapter);
			}else if(position==getCount()-1){
				view.setIndicator(ChapterEdge.LastChapter);
			}
		}
		container.addView(view);
		return view;
	}
	
	public void notifyPageSelected(int position) {
		if(pageListener != null) {
			pageListener.onPageSelected(position);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) widgets.get(position));
		widgets.remove(position);
		System.gc();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	/**
	 * pageIndex is passed to the opened model and also used as the map key; if that page's widget
	 * is not held, nothing shows the model.
	 */
	public void showPageContent(int pageIndex, Chapter loaded) {
		BookOpener opener = new BookOpener();
		org.geometerplus.fbreader.a.d bookModel = opener.openBook(loaded);
		bookModel.a(pageIndex);

		ZLAndroidWidget widget = (ZLAndroidWidget) widgets.get(pageIndex);
		if (widget != null){
			widget.a(bookModel);
		}
	}

	public void onPageShown(int index) {
		notifyPageSelected(index);
		requestChapter(index);
	}

	public void requestChapter(int index) {
		if(chapterListener != null) {
			// Needs a book set and an index within its chapters; the first and last arguments are
			// 0 and null here.
			long chapterId = book.getChapters().get(index).getId();
			chapterListener.onChapterRequested(0, chapterId, null);
		}
	}

	public ZLAndroidWidget getWidget(int index) {
		return (ZLAndroidWidget) widgets.get(index);
	}

	public void refreshWidgets() {
		Collection items = widgets.values();
		Iterator iterator = items.iterator();
		while(iterator.hasNext()) {
			ZLAndroidWidget widget = (ZLAndroidWidget) iterator.next();
			widget.h();
			widget.b();
		}
	}
}
