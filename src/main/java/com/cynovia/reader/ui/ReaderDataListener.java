/*
 * Turns chapter loading events into changes in the reader's views. Ready, loaded and error events
 * are acted on only for the chapter the reader engine currently shows. Updates for any chapter are
 * added to the book and passed to the engine.
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.task.ChapterListener;

//阅读界面的数据监听器
class ReaderDataListener implements ChapterListener{

	final ReaderActivity activity;

	ReaderDataListener(ReaderActivity activity) {//记录下阅读界面
		this.activity = activity;
	}

	//章节加载完成
	@Override
	public void onChapterLoaded(long bookId, int index, boolean hasMore) {
		if (index == activity.readerEngine.getCurrentChapterIndex()) {//如果当前打开的章节是正在阅读的章节
			// With hasMore set, the batch dialog is shown; otherwise, if the engine is still
			// waiting for this chapter, the error view replaces the loading view.
			if (hasMore) {
				activity.showChapterBatchDialog();
			} else if (activity.readerEngine.isWaitingForChapter()) {
				activity.errorView.setVisibility(View.VISIBLE);
				activity.loadingView.setVisibility(View.GONE);
			}
		}
	}

	//更新章节内容
	@Override
	public void onChapterUpdate(Chapter chapter) {
		// Not filtered by index, so chapters loaded for other positions are kept too.
		activity.book.addPage(chapter);
		activity.readerEngine.updateChapter(chapter);
	}

	//当加载有错误
	@Override
	public void onChapterError(long bookId, int index) {
		if (index == activity.readerEngine.getCurrentChapterIndex()) {
			activity.errorView.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
		}
	}

	//当章节数据准备好了的时候
	@Override
	public void onChapterReady(long bookId, int index) {
		if (index == activity.readerEngine.getCurrentChapterIndex()) {//当正在阅读
			activity.showChapter();
		}
	}

}
