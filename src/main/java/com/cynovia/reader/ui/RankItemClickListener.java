/*
 * Opens the book list for the tapped category by handing MainActivity a new RankListFragment built
 * from the bound RankItem.
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.model.RankItem;

class RankItemClickListener implements View.OnClickListener {//热门分类列表项目的点击事件

	final RankGridAdapter adapter;
	final RankItem item;

	RankItemClickListener(RankGridAdapter adapter, RankItem item) {//由热门分类配置器和项目初始化
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		MainActivity.showFragment(RankListFragment.newInstance(item));
	}
}
