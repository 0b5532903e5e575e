/*
 * Loads page 1 of a ranking's books for RankListFragment and replaces the list with it; it serves
 * the first load, retry and pull to refresh.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

class RankLoadTask extends AsyncTask<Void, Void, List> {
	final RankListFragment fragment;
	
	public RankLoadTask(RankListFragment rankListFragment) {
		fragment=rankListFragment;
	}

	private boolean loadFailed = false;

	@Override
	protected List doInBackground(Void... params) {
		List result = null;
		// Resetting here makes every run start at page 1, and a successful run leaves page at 2
		// for RankLoadMoreTask.
		fragment.page = 1;//由1开始
		if (fragment.rankItem != null) {
			try {
				result = fragment.rankRepository
						.getRankBooks(fragment.rankItem.getId(), fragment.page);
			} catch (org.geometerplus.zlibrary.a.k.b e) {
				loadFailed = true;
			}
		}
		return result;
	}

	//加载结束后显示书籍
	@Override
	protected void onPostExecute(List rankItems) {
		showResult(rankItems);
	}

	//显示结果
	protected void showResult(List rankItems) {
		fragment.loadingBar.setVisibility(View.GONE);//先去加载圈

		if (fragment.listView.isRefreshing()) {//如果列表正在刷新
			fragment.listView.onRefreshComplete();//刷新完毕
		}
		// A failure or an empty first page shows the empty layout only when nothing is listed; if
		// items are already shown, they stay as they were.
		if (loadFailed && fragment.adapter.getCount() == 0) {//如果加载失败然后书籍列表为空
			fragment.emptyLayout.setVisibility(View.VISIBLE);//错误显示
		} else if (rankItems != null &&rankItems.isEmpty()
				&& fragment.adapter.getCount() == 0) {
			fragment.emptyLayout.setVisibility(View.VISIBLE);//错误显示
		} else if (rankItems != null && !rankItems.isEmpty()) {//成功加载了
			fragment.adapter.clearItems();//清除当前书籍列表
			fragment.adapter.addItems(rankItems);//添加排行榜内容
			// Load more is switched on only after a non-empty first page.
			fragment.adapter.setLoadMoreListener(fragment);//设置加载更多监听
			fragment.page++;//页数累加1
		}
	}
}
