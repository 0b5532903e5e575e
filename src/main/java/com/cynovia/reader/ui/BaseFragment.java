package com.cynovia.reader.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.cynovia.reader.ApplicationContextHolder;
import com.umeng.fb.FeedbackAgent;

/**
 * Fragment 基类
 *
 */
public class BaseFragment extends Fragment {

	@Override
	public void p() {
		super.p();
	}

	@Override
	public void q() {
		super.q();
	}

	// 获取上下文
	protected Context getAppContext() {
		// When h() returns null, this falls back to the ApplicationContextHolder context.
		if (h() != null)
			return h();
		else
			return ApplicationContextHolder.getContext();
	}

	// 启动用户反馈
	void startFeedback(Context context) {
		FeedbackAgent fb = new FeedbackAgent(context);
		fb.startFeedbackActivity();
	}

	// 回收Fragment
	@Override
	public void b(boolean isVisibleToUser) {
		// Only a false argument hands this fragment to MainActivity for recycling. Nothing happens
		// if no MainActivity instance exists.
		if (!isVisibleToUser) {
			MainActivity activity = MainActivity.getInstance();
			if (activity != null)
				activity.recycleFragment(this);
		}
	}

}
