/*
 * Reacts to page changes in the reader engine. A selected page shows the loading view until its
 * content arrives. A shown page updates the chapter list highlight and saves the reading record
 * for the book.
 */
package com.cynovia.reader.ui;

import android.text.TextUtils;
import android.view.View;

import com.cynovia.reader.engine.ReaderPageListener;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.model.ReadRecord;

//阅读引擎的页面监听器
class ReaderEngineListener implements ReaderPageListener {

	final ReaderActivity activity;//记录当前阅读界面

	ReaderEngineListener(ReaderActivity activity) {
		this.activity = activity;//记录阅读界面
	}

	@Override
	public void onPageSelected(int position) {
		activity.loadingView.setVisibility(View.VISIBLE);//显示加载
		activity.errorView.setVisibility(View.GONE);//不显示加载失败
		activity.noMoreView.setVisibility(View.GONE);
	}

	//当页面更新完毕
	@Override
	public void onPageUpdated(int position, Chapter page) {
		activity.loadingView.setVisibility(View.GONE);
	}

	//当页面显示好了
	@Override
	public void onPageShown(int position) {
		activity.chapterListView.setSelection(activity.readerEngine.getCurrentChapterIndex());//在目录中选中当前章节
		activity.chapterAdapter.setSelectedIndex(activity.readerEngine.getCurrentChapterIndex());//标记当前章节
		// The record is keyed by book id. It is created on the first shown page and updated only
		// when the chapter id changes. When the same chapter is shown again it is left alone, so
		// its read time is not refreshed.
		if (activity.book != null) {
			ReadRecord record = activity.readRecordRepository.getRecord(activity.book
					.getId());//首先去检查最近阅读记录
			// The engine's position is used as the chapter index into the book's table of
			// contents.
			TocEntry chapter = activity.book
					.getChapter(position);//然后记录下该章节信息
			if (record == null) {//如果最近阅读记录为空
				record = new ReadRecord();//准备一个最新阅读记录
				record.setBookId(activity.book.getId());//记录下书籍id
				record.setBookName(activity.book.getMetadata().getName());
				record.setChapterId(chapter.getId());//记录下章id
				record.setChapterName(chapter.getName());//记录下章节标题
				record.setReadTime(System.currentTimeMillis());//记录下阅读的当前时间
				String coverage = activity.book.getMetadata().getCover();
				// An empty cover is skipped, so an updated record keeps its earlier cover.
				if (!TextUtils.isEmpty(coverage)) {
					record.setCover(coverage);//如果不为空，那么记录一下
				}
				activity.readRecordRepository.insertRecord(record);//添加最近阅读记录
			} else if (record.getChapterId() != chapter.getId()) {//如果已有阅读记录，而且记录的章节id不对
				record.setChapterId(chapter.getId());//记录当前章的id
				record.setChapterName(chapter.getName());
				record.setReadTime(System.currentTimeMillis());//时间记录下
				String coverage = activity.book.getMetadata().getCover();
				if (!TextUtils.isEmpty(coverage)) {
					record.setCover(coverage);
				}
				activity.readRecordRepository.updateRecord(record);//当前书籍信息更新一下
			}
		}
	}
}
