/*
 * Fetches the 20 apps after those already shown and posts LoadMoreResultTask in finally. It then
 * clears loadMoreThread so another page may be requested.
 */
package com.cynovia.reader.apps;

import com.cynovia.reader.util.UiUtil;

class LoadMoreTask implements Runnable {
	final AppListFragment fragment;
	LoadMoreTask(AppListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void run() {
		try {
			fragment.apps = fragment.dataSource.loadApps(fragment.getLoadOffset(), 20);
		} catch (Exception e) {
		} finally {
			UiUtil.getMainHandler().post(fragment.loadMoreResult);
		}
		fragment.loadMoreThread = null;
	}
	

}
