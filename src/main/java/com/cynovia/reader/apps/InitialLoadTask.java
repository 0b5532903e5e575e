/*
 * Fetches the first 20 apps into fragment.apps off the main thread and posts InitialResultTask in
 * finally. It then clears initialThread so another load may start.
 */
package com.cynovia.reader.apps;

import com.cynovia.reader.util.UiUtil;

class InitialLoadTask implements Runnable {
	final AppListFragment fragment;

	InitialLoadTask(AppListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.apps = fragment.dataSource.loadApps(0, 20);
		} catch (Exception e) {
		} finally {
			UiUtil.getMainHandler().post(fragment.initialResult);
		}
		fragment.initialThread = null;
	}
}
