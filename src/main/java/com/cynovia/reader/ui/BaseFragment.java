/*
 * Base fragment with helpers shared by the app's screens: a context that stays available after the
 * fragment detaches, a cast to MainActivity, a feedback launcher, and a hook that hands the
 * fragment to MainActivity for recycling once it is no longer visible to the user.
 */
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
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	// 获取上下文
	protected Context getAppContext() {
		// When getActivity() returns null, this falls back to the ApplicationContextHolder context.
		if (getActivity() != null)
			return getActivity();
		else
			return ApplicationContextHolder.getContext();
	}

	/**
	 * Throws ClassCastException if the host activity is not a MainActivity, and returns null while
	 * the fragment is detached.
	 */
	protected MainActivity getMainActivity() {
		return (MainActivity) getActivity();
	}

	// 启动用户反馈
	void startFeedback(Context context) {
		FeedbackAgent fb = new FeedbackAgent(context);
		fb.startFeedbackActivity();
	}

	// 回收Fragment
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser) {
			// The static instance may be null, and then the fragment is not recycled.
			MainActivity activity = MainActivity.getInstance();
			if (activity != null)
				activity.recycleFragment(this);
		}
	}

}
