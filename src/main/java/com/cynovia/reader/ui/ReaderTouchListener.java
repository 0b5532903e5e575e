/*
 * Passes taps on the reading page straight to ReaderActivity and keeps no state of its own.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.view.ReaderTapListener;

//阅读中点击屏幕事件
class ReaderTouchListener implements ReaderTapListener {
	final ReaderActivity activity;//记录当前的阅读界面

	ReaderTouchListener(ReaderActivity activity) {
		this.activity = activity;//阅读中初始化
	}

    @Override
	public void onReaderTap() {//点击阅读界面
		activity.toggleReaderOptions();//切换阅读选项的显示状态
	}
}
