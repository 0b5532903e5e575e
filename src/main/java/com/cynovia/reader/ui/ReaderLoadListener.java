package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.task.LoadListener;

//阅读时候的加载器
class ReaderLoadListener implements LoadListener {

	private long position;//最后的阅读位置
	final ReaderActivity activity;//记录当前的阅读加载屏幕

	ReaderLoadListener(ReaderActivity activity, long position) {//使用阅读加载屏幕类和最后的阅读位置初始化自己
		this.activity=activity;//记录当前的阅读屏幕类
		this.position=position;//记录最后的阅读位置
	}

	@Override
	public void onBookLoaded(OfflineBook book) {
		ReaderActivity.applyBook(activity, book);
		//获得当前书籍信息
		TableOfContents chapterList = book.getChapters();//分章的目录
		activity.chapterAdapter.setChapters(chapterList);//添加章节目录
		int size = 0;//最后阅读的章数
		// A position of 0 means no saved chapter, so reading starts at chapter 0. Otherwise
		// indexOfById maps the saved position (a chapter id) to a chapter index.
		if (position != 0) {//如果最后阅读的位置不为0，那么直接搜寻
			size = chapterList.indexOfById(position);
		}
		// The same index drives the engine, the list selection and the highlight, so all three
		// agree.
		activity.readerEngine.openChapter(size);//前往该章
		activity.chapterListView.setSelection(size);//当前的阅读就是该章
		activity.chapterAdapter.setSelectedIndex(size);//标记当前章节
	}

	@Override
	public void onProgressChanged(long current) {
		// The loading view is hidden only while the engine is waiting for a chapter.
		if (activity.readerEngine.isWaitingForChapter())
			activity.loadingView.setVisibility(View.GONE);//加载框不可见
	}
}
