/*
 * Passes the chapter batch dialog's two choices on: confirming goes to the reader engine, and
 * recharging opens the recharge screen from the reading activity.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.view.ChapterBatchCallback;

//阅读界面的书籍显示事件
class ChapterBatchListener implements ChapterBatchCallback {
	final ReaderActivity activity;//记录当前的阅读界面

	ChapterBatchListener(ReaderActivity activity) {//使用阅读界面实例化自身
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.readerEngine.confirm();//确定
	}

	@Override
	public void onRecharge() {
		MainActivity.openRecharge(activity);//打开充值界面
	}
}
