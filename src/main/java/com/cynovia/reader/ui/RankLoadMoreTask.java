package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cynovia.reader.R;

import java.util.List;

class RankLoadMoreTask extends AsyncTask<Void, Void, List> {

	final RankListFragment fragment;

	private boolean loadFailed = false;

	RankLoadMoreTask(RankListFragment fragment) {
		this.fragment = fragment;
	}

	//加载页面
	@Override
	protected List doInBackground(Void... params) {
		List result = null;
		// Only a caught failure sets loadFailed; it is told apart from an empty page.
		if (fragment.rankItem != null) {
			try {
				result = fragment.rankRepository.getRankBooks(fragment.rankItem.getId(),
						fragment.page);
			} catch (org.geometerplus.zlibrary.a.k.b e) {
				loadFailed = true;
			}
		}
		return result;
	}

	//加载后输出
	@Override
	protected void onPostExecute(List rankItems) {
		appendResults(rankItems);
	}

	//添加结果
	protected void appendResults(List rankItems) {
		// page advances only on a non-empty page. A failure says so and keeps the footer, which
		// asks again when it is shown next. Otherwise the footer is hidden, and the all-loaded
		// message appears only if the list already has items.
		if (loadFailed) {
			Toast.makeText(fragment.context, fragment.getString(R.string.network_error),
					Toast.LENGTH_SHORT).show();
		} else if (rankItems != null && !rankItems.isEmpty()) {//如果能正确的加载出新的排行榜列表
			fragment.adapter.addItems(rankItems);//添加
			fragment.page++;
		} else {
			fragment.adapter.hideFooter();
			if (fragment.adapter.getItemCount() > 0) {
				Toast.makeText(fragment.context, fragment.getString(R.string.book_list_load_all),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
