package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cynovia.reader.R;

import java.util.List;

class RankLoadMoreTask extends AsyncTask<Void, Void, List> {

	final RankListFragment fragment;

	RankLoadMoreTask(RankListFragment fragment) {
		this.fragment = fragment;
	}

	//加载页面
	@Override
	protected List doInBackground(Void... params) {
		List result = null;
		// The caught exception is dropped, so a failure returns null and is handled like an empty
		// page.
		if (fragment.rankItem != null) {
			try {
				result = fragment.rankRepository.getRankBooks(fragment.rankItem.getId(),
						fragment.page);
			} catch (org.geometerplus.zlibrary.a.k.b e) {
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
		// page advances only on a non-empty page. Otherwise the footer is hidden, and the
		// all-loaded message appears only if the list already has items.
		if (rankItems != null && !rankItems.isEmpty()) {//如果能正确的加载出新的排行榜列表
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
